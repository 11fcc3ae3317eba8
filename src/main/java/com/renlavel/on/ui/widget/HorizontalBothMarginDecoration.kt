package com.renlavel.on.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal list: margin between neighbouring items and the same
 * leftRightEdgeSpace before the first item and after the last. All values are pixels.
 */
class HorizontalBothMarginDecoration(
    private val margin: Int = 0,
    private val leftRightEdgeSpace: Int = margin,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) leftRightEdgeSpace else 0
        outRect.right = if (position == last) leftRightEdgeSpace else margin
    }
}
