/*
 * Gives each item leftSpacing on its left, adds middleSpacing to the first item's left, and gives
 * the last item leftSpacing plus rightSpacing on its right.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LeadingSpacingDecoration(
    var leftSpacing: Int = 0,
    var middleSpacing: Int = 0,
    var rightSpacing: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var itemCount = state.itemCount
        if (itemCount == 0) return

        outRect.left = leftSpacing
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.left += middleSpacing
        } else if (position == --itemCount) {
            outRect.right = leftSpacing + rightSpacing
        }
    }
}
