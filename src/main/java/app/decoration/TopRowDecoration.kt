/*
 * Gives each item sideSpacing on both sides and topSpacing above, except the first firstRowCount
 * positions, which get no top offset.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TopRowDecoration(
    var firstRowCount: Int,
    var sideSpacing: Int,
    var topSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (state.itemCount == 0) return
        outRect.top = topSpacing
        val position = parent.getChildAdapterPosition(view)
        outRect.right = sideSpacing
        outRect.left = sideSpacing
        // With firstRowCount 3, positions 0 to 2 get 0 and positions from 3 onward get topSpacing.
        outRect.top = if (position < firstRowCount) 0 else topSpacing
    }
}
