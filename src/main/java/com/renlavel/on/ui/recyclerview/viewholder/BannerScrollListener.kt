/*
 * Applies a parallax effect to banner pages while a RecyclerView scrolls. On every scroll callback
 * it measures each attached child's offset from the start padding in units of that child's width.
 * For children less than one page to the left or at most one page to the right, it shifts the back
 * and front layers of their BannerSquareAdapter view holder by different fractions of the list
 * width.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.recyclerview.widget.RecyclerView

class BannerScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val childCount = recyclerView.childCount
        val recyclerViewWidth = recyclerView.width
        val recyclerViewX = recyclerView.paddingStart
        for (count in 0..<childCount) {
            val view = recyclerView.getChildAt(count)
            val childX = view.left - recyclerViewX
            // The offset is measured in page widths. For example, a 1000px child whose left edge
            // is 500px past the padding gives 0.5.
            val position: Float = (childX.toFloat() / view.width.toFloat())
            // The range is (-1, 1]. A child exactly one page to the right (1) is shifted, but one
            // exactly one page to the left (-1) is not.
            val rightToLeft = position <= 1 && position > -1

            when(rightToLeft) {
                // Children within one page of the start get a parallax shift
                true -> {
                    val viewHolder = (recyclerView.getChildViewHolder(view) as BannerSquareAdapter.BannerSquareViewHolder)
                    // The front layer moves width/1.8 per page and the back layer width/3, so they
                    // separate. For example, with a width of 900 and a position of 0.5, the back
                    // layer moves 150 and the front layer 250.
                    viewHolder.binding.parallaxBackView
                        .translationX = ((recyclerViewWidth / 3.0f) * position)
                    viewHolder.binding.parallaxFrontView
                        .translationX = (recyclerViewWidth / 1.8f) * position
                }
                false -> {}
            }
        }
    }
}
