/*
 * Places items on a grid by position, giving spacing on both sides, edgeSpacing on the outer
 * columns and on the last item, and topSpacing above every row after the first.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridInsetDecoration(
    var spanCount: Int,
    var spacing: Int,
    var topSpacing: Int,
    var edgeSpacing: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var itemCount = state.itemCount
        if (itemCount == 0) return

        val position = parent.getChildAdapterPosition(view)
        val row = position / spanCount
        val column = position % spanCount
        var spanLastIndex = spanCount
        // Both values become last indices here: spanLastIndex for the columns and itemCount for
        // the items.
        spanLastIndex--
        itemCount--

        outRect.right = spacing
        outRect.left = spacing

        // An edgeSpacing of 0 leaves plain spacing on every column, including the outer ones.
        if (edgeSpacing != 0) {
            if (column == 0) outRect.left = edgeSpacing
            // With spanCount 3 and 7 items, position 6 sits in column 0 of row 2 and is the last
            // item, so it gets edgeSpacing on both sides.
            if (column == spanLastIndex || position == itemCount) outRect.right = edgeSpacing
        }
        if (row > 0) outRect.top = topSpacing
    }
}
