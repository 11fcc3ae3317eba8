/*
 * Splits spacing across the left and right of each item, uses edgeSpacing for the first and last
 * spanCount positions, and puts bottomSpacing only under every spanCount-th position.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridEdgeSpacingDecoration(
    var spanCount: Int,
    var spacing: Int,
    var edgeSpacing: Int,
    var bottomSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = state.itemCount
        if (itemCount == 0) return
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position get no offsets.
        if (position == RecyclerView.NO_POSITION) return

        // Integer halving: a spacing of 5 gives 2 on each side, so the combined gap between
        // neighbours is 4.
        outRect.left = spacing / 2
        outRect.right = spacing / 2

        if (position < spanCount) outRect.left = edgeSpacing
        if (position >= itemCount - spanCount) outRect.right = edgeSpacing
        // Positions 0, spanCount, 2 * spanCount and so on get bottomSpacing; with a span count of
        // 1 or less, no item does.
        if (spanCount <= 1 || position % spanCount != 0) {
            outRect.top = 0
            outRect.bottom = 0
        } else {
            outRect.top = 0
            outRect.bottom = bottomSpacing
        }
    }
}
