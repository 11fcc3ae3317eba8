/*
 * Measures a looping banner pager at a fixed height chosen by viewType: 64dp for small, 140dp for
 * mid and 246dp for big banner types. Any other type, including the default "empty" or null, keeps
 * the height spec given by the parent.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager
import app.util.DeviceUtils as DimensionUtil

class ImageBannerViewPager(context: Context, attrs: AttributeSet) :
    LoopViewPager(context, attrs) {
    val heightOfBigBanner = DimensionUtil.dpToPx(context, 246f).toInt()
    val heightOfMidBanner = DimensionUtil.dpToPx(context, 140f).toInt()
    val heightOfSmallBanner = DimensionUtil.dpToPx(context, 64f).toInt()

    /**
     * EXACTLY specs, built once at construction, pin the height passed to super.onMeasure.
     */
    val heightMeasureSpecOfBigBanner = MeasureSpec.makeMeasureSpec(heightOfBigBanner, MeasureSpec.EXACTLY)
    val heightMeasureSpecOfMidBanner = MeasureSpec.makeMeasureSpec(heightOfMidBanner, MeasureSpec.EXACTLY)
    val heightMeasureSpecOfSmallBanner = MeasureSpec.makeMeasureSpec(heightOfSmallBanner, MeasureSpec.EXACTLY)

    var viewType: String? = "empty"

    /**
     * Returns a ready measure spec rather than a pixel height, or null for types that match no
     * case.
     */
    fun getBannerHeight(): Int? {
        return when (viewType) {
            "small_image_one_no_radius", "small_image_one" -> heightMeasureSpecOfSmallBanner
            "mid_image_multi", "mid_image_multi_loop_disable", "mid_image_text_multi", "mid_image_one" -> heightMeasureSpecOfMidBanner
            "big_image_text_one", "big_image_one", "big_image_multi" -> heightMeasureSpecOfBigBanner
            else -> null
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measurement = getBannerHeight() ?: heightMeasureSpec

        super.onMeasure(widthMeasureSpec, measurement)
    }
}
