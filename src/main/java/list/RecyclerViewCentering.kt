package list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls so the item at position sits in the middle of the list (a selected tab in a horizontal
 * tab row). A negative position does nothing; a list without a LinearLayoutManager just scrolls the
 * item into view.
 */
fun RecyclerView.scrollToPositionCentered(position: Int, smooth: Boolean) {
    if (position < 0) return
    val manager = layoutManager as? LinearLayoutManager ?: run {
        if (smooth) smoothScrollToPosition(position) else scrollToPosition(position)
        return
    }
    if (smooth) {
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
        scroller.targetPosition = position
        manager.startSmoothScroll(scroller)
    } else {
        manager.scrollToPositionWithOffset(position, width / 2)
        // The item's own width is known only once it is laid out.
        post {
            manager.findViewByPosition(position)?.let { item ->
                manager.scrollToPositionWithOffset(position, (width - item.width) / 2)
            }
        }
    }
}
