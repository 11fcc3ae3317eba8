/*
 * Extends a looping view pager so that touch pauses auto rolling while a finger is down or moving,
 * and restarts it on release or cancel. A manual toggle flips the configBlockAutoRolling flag. An
 * optional page transformer slides each page's title and subtitle at different rates, giving a
 * parallax effect.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.renlavel.R
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager

/**
 *
 * @type BannerSquareSwipeViewPager.kt
 * @desc 이미지+안내문구 배너 의 커스텀 뷰페이저 클래스
 */

class BannerSquareSwipeViewPager constructor(
    context: Context, attrs: AttributeSet?
) : LoopViewPager(context, attrs) {

    /**
     * Pauses or restarts rolling first, then passes every event on, so the pager still handles the
     * swipe.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                setBlockAutoRolling(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setBlockAutoRolling(false)
                startAutoRolling()
            }
            MotionEvent.ACTION_MOVE -> {
                setBlockAutoRolling(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 배너 auto rolling 을 activate/deactivate
     */
    fun toggleAutoRolling(): Boolean {
        // Returns the new flag value: true means rolling is now blocked.
        if (configBlockAutoRolling) {
            configBlockAutoRolling = false
            startAutoRolling()
        } else {
            configBlockAutoRolling = true
        }
        return configBlockAutoRolling
    }

    /**
     * 텍스트 뷰의 변환 애니메이션을 정의하는 도우미
     */
    fun applyPageTransformer() {
        setPageTransformer(false) { page, position -> transformPage(this, page, position) }
    }

    companion object {
        /**
         * 텍스트 뷰의 변환 애니메이션을 정의.
         */
        @JvmStatic
        fun transformPage(pager: BannerSquareSwipeViewPager, page: View, position: Float) {
            // Only pages within one width of centre are shifted. For example, at position 0.5 on a
            // 900px pager, the title moves 150px and the subtitle 250px.
            if (position <= 1 && position > -1) {
                val width = pager.width

                val title = page.findViewById<TextView>(R.id.titleText)
                val subTitle = page.findViewById<TextView>(R.id.subTitleText)

                title?.translationX = width / 3f * position

                subTitle?.translationX = width / 1.8f * position
            }
        }
    }
}
