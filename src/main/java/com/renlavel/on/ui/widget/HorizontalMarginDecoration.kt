package com.renlavel.on.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal list: margin between neighbouring items, leftMarginEdge before the
 * first item and rightMarginEdge after the last. All values are pixels.
 */
class HorizontalMarginDecoration(
    private var margin: Int = 0,
    private var leftMarginEdge: Int = margin,
    private var rightMarginEdge: Int = margin,
) : RecyclerView.ItemDecoration() {

    /**
     * The gap between items; setting it (pixels) gives the same gap before the first and after
     * the last item too. Takes effect at the next layout.
     */
    var itemMargin: Int
        get() = margin
        set(value) {
            margin = value
            leftMarginEdge = value
            rightMarginEdge = value
        }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) leftMarginEdge else 0
        outRect.right = if (position == last) rightMarginEdge else margin
    }
}
