package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a horizontal list: horizontalSpacing between neighbouring items, paddingSpacing
 * before the first item and after the last.
 */
class ItemSpacingDecoration(
    var horizontalSpacing: Int,
    var paddingSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = state.itemCount
        if (itemCount == 0) return

        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) paddingSpacing else horizontalSpacing
        outRect.right = if (position == itemCount - 1) paddingSpacing else 0
    }
}
