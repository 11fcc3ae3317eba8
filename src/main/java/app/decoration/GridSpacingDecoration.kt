/*
 * Sets per-position grid offsets: outerSpacing on the left of the first spanCount positions and
 * innerSpacing elsewhere, rightSpacing on the last group of items, and topSpacing on items that
 * don't start a group.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    var spanCount: Int,
    var innerSpacing: Int = 0,
    var outerSpacing: Int = 0,
    var rightSpacing: Int = 0,
    var topSpacing: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = state.itemCount
        if (itemCount == 0) return
        // A full last row holds spanCount items, not zero
        val lastRowCount = (itemCount % spanCount).let { if (it == 0) spanCount else it }
        val position = parent.getChildAdapterPosition(view)

        outRect.left = if (position < spanCount) outerSpacing else innerSpacing
        // With 7 items and spanCount 3, only position 6 gets rightSpacing; with 6 items, positions
        // 3 to 5 do.
        outRect.right = if (position >= itemCount - lastRowCount) rightSpacing else 0
        // Positions divisible by spanCount, and every item when spanCount is 1, get no top offset.
        outRect.top = if (spanCount == 1 || position % spanCount == 0) 0 else topSpacing
    }
}
