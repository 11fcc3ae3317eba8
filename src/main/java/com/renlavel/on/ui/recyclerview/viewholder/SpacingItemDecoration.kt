/*
 * Separates items horizontally by giving each one spacing on both sides except none before the
 * first and none after the last; with spacing 8 and three items the offsets are (0,8), (8,8),
 * (8,0).
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val itemCount = state.itemCount
        if (itemCount == 0) {
            return
        }

        val position = parent.getChildAdapterPosition(view)
        // Views that are not bound to an adapter position get no added offset.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // 현재 아이템이 첫 번째인지 확인
        outRect.left = if (position == 0) 0 else spacing

        // 현재 아이템이 마지막인지 확인
        outRect.right = if (position == itemCount - 1) 0 else spacing
    }
}
