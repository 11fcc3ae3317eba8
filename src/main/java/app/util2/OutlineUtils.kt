/*
 * Clips this view to a rounded outline whose bottom corners fall below the view.
 */
package app.util2

import android.view.View

fun View.setRoundedOutline(radius: Float) {
    clipToOutline = true
    outlineProvider = OverflowRoundOutlineProvider(radius)
}
