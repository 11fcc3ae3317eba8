/*
 * Surrounds each item with spacing above and below, except the last item, whose bottom offset is a
 * fixed 20 dp instead.
 */
package app.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LastItemBottomDecoration(var spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = state.itemCount
        if (itemCount == 0) return

        val position = parent.getChildAdapterPosition(view)
        outRect.top = spacing
        if (position == itemCount - 1) {
            // The dp value is scaled by the system display density and truncated, so a density of
            // 2.75 gives 55 pixels.
            outRect.bottom = (20f * Resources.getSystem().displayMetrics.density).toInt()
        } else {
            outRect.bottom = spacing
        }
    }
}
