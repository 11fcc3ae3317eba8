package extensions

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Brings the item at position to the list's start, offset pixels in from it (a negative offset
 * lets the item start before the edge); smooth animates the move. Lists without a
 * LinearLayoutManager do not move.
 */
fun RecyclerView.scrollToPositionWithOffset(position: Int, smooth: Boolean, offset: Int) {
    val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
    if (!smooth) {
        linearLayoutManager.scrollToPositionWithOffset(position, offset)
        return
    }
    val scroller = object : LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
            boxStart - viewStart + offset

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
            MILLISECONDS_PER_INCH / displayMetrics.densityDpi
    }
    scroller.targetPosition = position
    linearLayoutManager.startSmoothScroll(scroller)
}

private const val MILLISECONDS_PER_INCH = 50f
