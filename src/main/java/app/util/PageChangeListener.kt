/*
 * Forwards ViewPager page events to optional lambdas and adds whether a selection came from a user
 * drag. onPageScrollStateChanged sets the wasDrag flag, and onPageSelected reads it and then
 * clears it.
 */
package app.util

import androidx.viewpager.widget.ViewPager

/**
 * 함수형 ViewPager 리스너.
 *
 * 사용 예:
 * viewPager.addOnPageChangeListener(PageChangeListener(
 *     onScrolled = { pos, offset, offsetPx -> /* no-op or log */ },
 *     onSelected = { pos, userDrag -> /* update tabs / config / analytics */ }
 * ))
 */
class PageChangeListener(
    private val onScrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? = null,
    private val onSelected: ((position: Int, wasInteractive: Boolean) -> Unit)? = null,
    private val onScrollStateChanged: ((state: Int) -> Unit)? = null,
) : ViewPager.OnPageChangeListener {
    /**
     * Set when dragging starts. It is cleared on the next selection or on IDLE, so a selection
     * made in code without a drag reports false.
     */
    private var wasDrag = false

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        onScrolled?.invoke(
            position,
            positionOffset,
            positionOffsetPixels
        )
    }

    override fun onPageSelected(position: Int) {
        onSelected?.invoke(position, wasDrag)
        // The reset keeps one drag from marking later selections as interactive.
        wasDrag = false
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) wasDrag = true
        else if (state == ViewPager.SCROLL_STATE_IDLE) wasDrag = false
        onScrollStateChanged?.invoke(state)
    }
}
