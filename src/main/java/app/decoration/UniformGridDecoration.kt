/*
 * Gives each item spacing on its right and bottom, and adds spacing on the left of every
 * spanCount-th position and above the first spanCount positions.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UniformGridDecoration(var spanCount: Int, var spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (state.itemCount == 0) return
        val position = parent.getChildAdapterPosition(view)
        // With spanCount 3, positions 0, 3 and 6 get the left offset.
        if (position % spanCount == 0) outRect.left = spacing
        if (position < spanCount) outRect.top = spacing

        outRect.right = spacing
        outRect.bottom = spacing
    }
}
