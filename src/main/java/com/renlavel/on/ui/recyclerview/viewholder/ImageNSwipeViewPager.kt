/*
 * A LoopViewPager of fixed height whose applyPageMargins overloads set the gap between pages and
 * the left and right padding, with clipping turned off so side pages show. It adds no touch
 * handling of its own.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import app.util.DeviceUtils
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager

class ImageNSwipeViewPager(context: Context, attrs: AttributeSet?) : LoopViewPager(context, attrs) {

    private val bannerHeightDp: Float = DeviceUtils.scaleWidthUnit(86).toFloat()
    /**
     * A getter, so the spec is rebuilt from bannerHeightDp on every measure pass.
     */
    private val bannerHeight: Int? get() = MeasureSpec.makeMeasureSpec(
        DeviceUtils.dpToPx(context, bannerHeightDp).toInt(), MeasureSpec.EXACTLY
    )

    fun applyPageMargins(betweenDp: Float, leftDp: Float, rightDp: Float) {
        clipToPadding = false
        pageMargin = DeviceUtils.dpToPx(context, betweenDp).toInt()
        setPadding(
            DeviceUtils.dpToPx(context, leftDp).toInt(), 0,
            DeviceUtils.dpToPx(context, rightDp).toInt(), 0
        )
    }

    /** The same margins given as whole dp, as DeviceUtils.scaleWidthUnit gives them. */
    fun applyPageMargins(betweenDp: Int, leftDp: Int, rightDp: Int) =
        applyPageMargins(betweenDp.toFloat(), leftDp.toFloat(), rightDp.toFloat())

    /**
     * The parent's height spec is replaced by an EXACTLY spec for the banner height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, bannerHeight ?: heightMeasureSpec)
    }
}
