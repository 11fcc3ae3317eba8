package com.renlavel.on.core.ui.loopviewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 위아래로 끝없이 넘어가는 뷰페이저 (rolling text banners, keyword tickers).
 *
 * A [LoopViewPager] whose pages move vertically: a page transformer cancels the horizontal shift
 * and moves each page by its height instead, and touch events are handed to the pager with x and
 * y swapped, so a vertical swipe pages.
 */
open class VerticalLoopViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LoopViewPager(context, attrs) {

    /** Time between two rolled pages, in ms (same as [rollingInterval]). */
    @set:JvmName("updateInterval")
    var interval: Long
        get() = rollingInterval
        set(value) {
            rollingInterval = value
        }

    init {
        setPageTransformer(true, VerticalPageTransformer())
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun setInterval(interval: Long) {
        rollingInterval = interval
    }

    fun setScrollInterval(interval: Long) {
        rollingInterval = interval
    }

    /** Same as [startAutoRolling]. */
    fun start() = startAutoRolling()

    /** Same as [startAutoRolling]. */
    fun startAutoScroll() = startAutoRolling()

    /** Same as [startAutoRolling]. */
    fun resumeTimer() = startAutoRolling()

    /** Same as [setResumed]: rolling runs only while enabled. */
    fun setAutoScrollEnabled(enabled: Boolean) = setResumed(enabled)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        // Gives the event back as it came, for the children.
        swapXY(ev)
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(swapXY(ev))
    }

    /** Maps a vertical move onto the horizontal axis the pager works on, in place. */
    private fun swapXY(ev: MotionEvent): MotionEvent {
        val width = width.toFloat()
        val height = height.toFloat()
        if (width == 0f || height == 0f) return ev
        val newX = ev.y / height * width
        val newY = ev.x / width * height
        ev.setLocation(newX, newY)
        return ev
    }

    /**
     * At position 0.5 a page is moved back by half its width (cancelling the pager's shift) and
     * down by half its height. Pages beyond one page away are hidden.
     */
    class VerticalPageTransformer : PageTransformer {
        override fun transformPage(page: View, position: Float) {
            if (position < -1f || position > 1f) {
                page.alpha = 0f
            } else {
                page.alpha = 1f
                page.translationX = page.width * -position
                page.translationY = page.height * position
            }
        }
    }
}
