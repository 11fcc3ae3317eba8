package com.renlavel.on.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls so the item at position sits in the middle of the list, moved by limitDx pixels (a
 * negative value shifts it toward the start). A negative position does nothing; a list without a
 * LinearLayoutManager just scrolls the item into view.
 */
fun RecyclerView.scrollToPositionInCenter(position: Int, smooth: Boolean, limitDx: Int = 0) {
    if (position < 0) return
    val manager = layoutManager as? LinearLayoutManager ?: run {
        if (smooth) smoothScrollToPosition(position) else scrollToPosition(position)
        return
    }
    val horizontal = manager.orientation == RecyclerView.HORIZONTAL
    if (smooth) {
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2) + limitDx
        }
        scroller.targetPosition = position
        manager.startSmoothScroll(scroller)
    } else {
        val size = if (horizontal) width else height
        manager.scrollToPositionWithOffset(position, size / 2 + limitDx)
        // The item's own size is known only once it is laid out.
        post {
            manager.findViewByPosition(position)?.let { item ->
                val itemSize = if (horizontal) item.width else item.height
                manager.scrollToPositionWithOffset(position, (size - itemSize) / 2 + limitDx)
            }
        }
    }
}
