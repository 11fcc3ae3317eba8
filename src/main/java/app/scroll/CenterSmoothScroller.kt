package app.scroll

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that stops with the target item centred in the list, inside the list's extent
 * shortened by beginOffset at its start and endOffset at its end (pixels).
 */
class CenterSmoothScroller(
    context: Context,
    private val isHorizontal: Boolean,
    private val beginOffset: Int = 0,
    private val endOffset: Int = 0,
) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        val boxCenter = (boxStart + beginOffset) + ((boxEnd - endOffset) - (boxStart + beginOffset)) / 2
        val viewCenter = viewStart + (viewEnd - viewStart) / 2
        return boxCenter - viewCenter
    }

    override fun getHorizontalSnapPreference(): Int = if (isHorizontal) SNAP_TO_START else SNAP_TO_ANY

    override fun getVerticalSnapPreference(): Int = if (isHorizontal) SNAP_TO_ANY else SNAP_TO_START
}
