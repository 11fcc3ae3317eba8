package extensions

import android.graphics.drawable.GradientDrawable
import android.view.View

/** Fills the view's background with one colour, its corners rounded by radiusPx pixels. */
fun View.setRoundedBackground(color: Int, radiusPx: Int) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radiusPx.toFloat()
    }
}
