/*
 * Adds horizontal spacing to each item, with extra space before the first item and after the last,
 * and a top offset on every second position.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ColumnAlternatingDecoration(
    var leftSpacing: Int = 0,
    var firstItemExtra: Int = 0,
    var lastItemExtra: Int = 0,
    var topSpacing: Int = 0
) : RecyclerView.ItemDecoration() {
    /**
     * Decided by position alone: (position + 1) % 2 is 0 for positions 1, 3, 5 and so on, so only
     * those get topSpacing.
     */
    fun isOddPosition(rect: Rect, position: Int): Boolean = (position + 1) % 2 == 0
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var itemCount = state.itemCount
        if (itemCount == 0) return

        outRect.left = leftSpacing
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.left += firstItemExtra
        } else if (position == --itemCount) {
            outRect.right = leftSpacing + lastItemExtra
        }
        outRect.top = if (isOddPosition(outRect, parent.getChildAdapterPosition(view))) {
            topSpacing
        } else {
            0
        }
    }
}
