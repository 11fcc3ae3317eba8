/*
 * Clips this view to its bounds with every corner rounded by a radius given in dp.
 */
package app.util2

import android.view.View

fun View.setRoundedCorners(radiusDp: Int) {
    val radiusPx = context.dpToPx(radiusDp).toFloat()
    clipToOutline = true
    outlineProvider = RoundedOutlineProvider(radiusPx)
}
