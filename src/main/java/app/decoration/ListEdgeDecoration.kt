/*
 * Gives list items startSpacing on both sides, except that the last real item gets endSpacing on
 * its right; with an AdBannerAdapter, the count comes from its getRealItemCount instead of the
 * layout state.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.injection.AdBannerAdapter

class ListEdgeDecoration(
    var startSpacing: Int = 0,
    var endSpacing: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.getAdapter()
        val itemCount = if (adapter is AdBannerAdapter) adapter.getRealItemCount() else state.itemCount
        if (itemCount == 0) return

        // Positions may run past the real item count, so wrap them
        val index = parent.getChildAdapterPosition(view) % itemCount
        // Checked first because a single item's index 0 also equals itemCount - 1, which would
        // otherwise give it endSpacing.
        if (itemCount == 1) {
            outRect.right = startSpacing
            outRect.left = startSpacing
        } else if (index == itemCount - 1) {
            outRect.left = startSpacing
            outRect.right = endSpacing
        } else {
            outRect.right = startSpacing
            outRect.left = startSpacing
        }
    }
}
