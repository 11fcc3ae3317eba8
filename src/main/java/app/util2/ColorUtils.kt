package app.util2

import android.graphics.Color

/** Colour helpers of the offerwall views. */
object ColorUtils {
    /** The colour at [alphaPercent] percent opacity (0..100, clamped), keeping its red, green and blue. */
    fun withAlpha(color: Int, alphaPercent: Int): Int {
        val alpha = alphaPercent.coerceIn(0, 100) * 255 / 100
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }
}
