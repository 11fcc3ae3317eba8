/*
 * Extends LoopViewPager with a swipeEnabled flag: while it is false, canScrollHorizontally reports
 * false for both directions; otherwise the parent class decides.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager

@StabilityInferred(parameters = 0)
class PopularKeywordViewPager(context: Context, attr: AttributeSet?) :
    LoopViewPager(context, attr) {

    @JvmField
    var swipeEnabled = true

    override fun canScrollHorizontally(direction: Int): Boolean =
        swipeEnabled && super.canScrollHorizontally(direction)

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }
}
