/*
 * Puts sideSpacing on both sides of each item, but uses edgeSpacing on the left of the first item
 * and on the right of the last.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EndPaddingDecoration(
    var sideSpacing: Int = 0,
    var edgeSpacing: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var itemCount = state.itemCount
        if (itemCount == 0) return

        outRect.right = sideSpacing
        outRect.left = sideSpacing
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.left = edgeSpacing
        } else if (position == --itemCount) {
            outRect.right = edgeSpacing
        }
    }
}
