/*
 * Gives every item a bottom offset of bottomSpacing, and sets nothing while the adapter state
 * reports no items.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(var bottomSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (state.itemCount == 0) return
        outRect.bottom = bottomSpacing
    }
}
