/*
 * A LoopViewPager with a fixed height and the same touch handling as the other banner pagers:
 * blockAutoRolling is set on down and move, and cleared with a startAutoRolling call on up or
 * cancel. The height spec is built from DeviceUtils at construction, and applyPageMargins sets
 * page spacing and side padding.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.util.DeviceUtils
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager

class ImageBannerBigTypeSwipeViewPager(context: Context, attrs: AttributeSet?) : LoopViewPager(
    context, attrs
) {

    val heightOfMidBanner = DeviceUtils.scaleWidthUnit(280)
    /**
     * Built once at construction with EXACTLY, so the height stays fixed for this view's lifetime.
     */
    val bannerHeight = MeasureSpec.makeMeasureSpec(
        DeviceUtils.dpToPx(context, heightOfMidBanner.toFloat()).toInt(), MeasureSpec.EXACTLY
    )

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when(ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    blockAutoRolling = true
                }
                MotionEvent.ACTION_MOVE -> {
                    blockAutoRolling = true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    blockAutoRolling = false
                    startAutoRolling()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun toggleBlockAutoRolling(): Boolean {
        if(configBlockAutoRolling){
            configBlockAutoRolling = false
            startAutoRolling()
        } else {
            configBlockAutoRolling = true
        }
        return configBlockAutoRolling
    }

    fun applyPageMargins(betweenDp: Float, leftDp: Float, rightDp: Float) {
        // Turning off clipping lets pages draw into the side padding, so the edges of neighbouring
        // pages stay visible.
        clipToPadding = false
        pageMargin = DeviceUtils.dpToPx(context, betweenDp).toInt()
        setPadding(
            DeviceUtils.dpToPx(context, leftDp).toInt(), 0,
            DeviceUtils.dpToPx(context, rightDp).toInt(), 0
        )
    }

    fun applyPageCount(pageCnt: Int, firstDp: Float, lastDp: Float) {}

    /**
     * The parent's height spec is ignored; every measure uses bannerHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, bannerHeight)
    }
}
