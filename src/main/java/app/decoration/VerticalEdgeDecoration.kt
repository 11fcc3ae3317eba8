/*
 * Sets only vertical offsets: the first item gets spacing below, the last item spacing above, and
 * every other item spacing on both sides.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalEdgeDecoration(var spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var itemCount = state.itemCount
        if (itemCount == 0) return

        outRect.left = 0
        outRect.right = 0
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.top = 0
            outRect.bottom = spacing
        } else if (position == --itemCount) {
            outRect.top = spacing
            outRect.bottom = 0
        } else {
            outRect.bottom = spacing
            outRect.top = spacing
        }
    }
}
