/*
 * Appends each view to a group in list order, and tints a GradientDrawable background from a color
 * string, leaving other backgrounds untouched.
 */
package app.list

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

fun ViewGroup.addViews(views: List<View>) {
    views.forEach(::addView)
}

fun View.applyGradientColor(colorString: String?, fallbackColor: Int) {
    val drawable = background
    if (drawable is GradientDrawable) {
        // Mutating first keeps the tint off other drawables sharing this state.
        drawable.mutate()
        runCatching {
            drawable.setColor(Color.parseColor(colorString))
        }.onFailure {
            // Any string that parseColor rejects falls back to fallbackColor.
            drawable.setColor(fallbackColor)
        }
    }
}
