/*
 * Keeps the banner counter of ProductSlideViewHolder in step with the page the PagerSnapHelper
 * currently snaps to.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class SnapPageScrollListener(
    private val helper: PagerSnapHelper,
    private val holder: ProductSlideViewHolder
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        // Goes from the snapped view to its adapter position, then to getRealPosition plus one, so
        // a real position of 2 shows "3". With no snap view, the text stays unchanged.
        helper.findSnapView(recyclerView.layoutManager)
            ?.let { view ->
                recyclerView.layoutManager?.getPosition(view)
            }
            ?.let { index ->
                holder.binding.countText.text = holder.adapter.getRealPosition(index).plus(1).toString()
            }
    }
}
