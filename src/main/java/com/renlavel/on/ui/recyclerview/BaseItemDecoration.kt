package com.renlavel.on.ui.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.injection.ItemAdapter
import kotlin.math.roundToInt

/**
 * Spacing of a list of BaseItem rows: each row gets its own side, top and bottom margins (in dp).
 * Rows of other adapters get none.
 */
class BaseItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val item = (parent.adapter as? ItemAdapter)?.currentList?.getOrNull(position) ?: return
        val density = view.resources.displayMetrics.density
        fun px(dp: Int) = (dp * density).roundToInt()
        outRect.set(px(item.sideMargin), px(item.topMargin), px(item.sideMargin), px(item.bottomMargin))
    }
}
