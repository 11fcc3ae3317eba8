/*
 * Pads every item with sideSpacing and verticalSpacing, then uses edgeSpacing instead on the left
 * of the first spanCount positions and on the right of the last spanCount positions.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(
    var spanCount: Int,
    var sideSpacing: Int,
    var verticalSpacing: Int,
    var edgeSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = state.itemCount
        if (itemCount == 0) return
        outRect.left = sideSpacing
        outRect.top = verticalSpacing
        outRect.right = sideSpacing
        outRect.bottom = verticalSpacing

        val position = parent.getChildAdapterPosition(view)
        if (position < spanCount) outRect.left = edgeSpacing
        // With 10 items and spanCount 2, positions 8 and 9 get the right edge; when there are
        // fewer items than spanCount, every item gets both edges.
        if (position >= (itemCount - spanCount)) outRect.right = edgeSpacing
    }
}
