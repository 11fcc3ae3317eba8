package com.renlavel.on.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid (GridLayoutManager, either orientation; any other manager counts as one
 * span): itemMargin between neighbours, firstItemMargin before the first line, lastItemMargin after
 * the last line, and topMargin above the first item of each line across. All values are pixels.
 */
class GridMarginDecoration : RecyclerView.ItemDecoration() {

    private var itemMargin = 0
    private var firstItemMargin = 0
    private var lastItemMargin = 0
    private var topMargin = 0

    fun setItemMargin(margin: Int) {
        itemMargin = margin
    }

    fun setFirstItemMargin(margin: Int) {
        firstItemMargin = margin
    }

    fun setLastItemMargin(margin: Int) {
        lastItemMargin = margin
    }

    fun setTopMargin(margin: Int) {
        topMargin = margin
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val spanCount = layoutManager?.spanCount ?: 1
        val count = parent.adapter?.itemCount ?: 0
        // Items fill one line across the spans, then the next line.
        val line = position / spanCount
        val lastLine = (count - 1) / spanCount
        val firstInLine = position % spanCount == 0
        if (layoutManager?.orientation == RecyclerView.HORIZONTAL) {
            outRect.left = if (line == 0) firstItemMargin else itemMargin
            outRect.right = if (line == lastLine) lastItemMargin else 0
            outRect.top = if (firstInLine) topMargin else itemMargin
        } else {
            outRect.top = if (line == 0) topMargin else itemMargin
            outRect.left = if (firstInLine) firstItemMargin else itemMargin
            outRect.bottom = if (line == lastLine) lastItemMargin else 0
        }
    }
}
