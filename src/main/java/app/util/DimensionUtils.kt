package app.util

import kotlin.math.roundToInt

/**
 * Pixel sizes that the callers have already scaled by the display density (for example
 * 144 * density), rounded to whole pixels for layout params and offsets.
 */
object DimensionUtils {

    /** The density-scaled size as whole pixels: 288.4f gives 288, 288.5f gives 289. */
    fun dpToPx(scaledDp: Float): Int = scaledDp.roundToInt()

    fun round(scaledDp: Float): Int = scaledDp.roundToInt()

    fun roundToInt(scaledDp: Float): Int = scaledDp.roundToInt()
}

/** This many dp as whole pixels at the system display density (truncated): 8 at density 2.75 gives 22. */
fun Int.dpToPx(): Int = (this * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
