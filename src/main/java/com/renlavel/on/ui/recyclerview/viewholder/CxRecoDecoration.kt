package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Spacing of a horizontal recommendation list: spacingDp (display density) before the first item
 * and after every item.
 */
class CxRecoDecoration(spacingDp: Float) : RecyclerView.ItemDecoration() {
    private val spacing = (spacingDp * Resources.getSystem().displayMetrics.density).roundToInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) spacing else 0
        outRect.right = spacing
    }
}
