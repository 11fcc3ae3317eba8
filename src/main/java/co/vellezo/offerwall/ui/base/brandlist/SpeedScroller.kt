/*
 * Smooth scroller whose per-pixel time is the given milliseconds-per-inch divided by the screen's
 * density in dpi.
 */
package co.vellezo.offerwall.ui.base.brandlist

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SpeedScroller(private val speed: Float, context: Context) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return speed / displayMetrics.densityDpi
    }

}
