/*
 * Gives smooth scrolls to a position a fixed duration instead of one scaled by distance. Each call
 * builds a new linear smooth scroller aimed at the target and starts it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CustomSpeedLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private var scrollDuration = 150
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val smoothScroller: RecyclerView.SmoothScroller =
            object : LinearSmoothScroller(recyclerView.context) {
                // Returns 150 ms for any dx, so a 100px step and a 2000px step take the same time.
                override fun calculateTimeForScrolling(dx: Int): Int {
                    // 이동하는 시간을 변경한다.
                    return scrollDuration
                }
            }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
