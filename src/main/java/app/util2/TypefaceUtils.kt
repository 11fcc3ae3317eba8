package app.util2

import android.graphics.Typeface
import android.os.Build
import android.widget.TextView

/** Font weight helpers of the offerwall views. */
object TypefaceUtils {
    /**
     * Draws the text in the given weight (100..1000). Before Android 9 only regular and bold
     * exist, so 600 and above become bold there.
     */
    fun setFontWeight(view: TextView, weight: Int) {
        val base = view.typeface ?: Typeface.DEFAULT
        view.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(base, weight.coerceIn(1, 1000), false)
        } else {
            Typeface.create(base, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}

/** Receiver form of [TypefaceUtils.setFontWeight], as the offerwall list rows call it. */
fun TextView.TypefaceBold(weight: Int) = TypefaceUtils.setFontWeight(this, weight)
