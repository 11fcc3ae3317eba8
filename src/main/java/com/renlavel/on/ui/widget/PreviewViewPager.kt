package com.renlavel.on.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import app.util.DeviceUtils

class PreviewViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    fun setPagePadding(betweenDp: Float, leftDp: Float, rightDp: Float) {
        // Turning clipping off lets neighbouring pages show inside the side padding.
        clipToPadding = false
        pageMargin = DeviceUtils.dpToPx(context, betweenDp).toInt()
        setPadding(
            DeviceUtils.dpToPx(context, leftDp).toInt(),
            0,
            DeviceUtils.dpToPx(context, rightDp).toInt(),
            0,
        )
    }

    fun setPageTransform(pageCnt: Int, firstDp: Float, lastDp: Float) {
        // The offset depends on currentItem, not on each page's position, so every page shifts
        // together. On the first item they shift left by firstDp, on the last right by lastDp.
        // With one page, the first branch wins.
        setPageTransformer(false) { page, _ ->
            page.translationX = when (currentItem) {
                0 -> -DeviceUtils.dpToPx(context, firstDp)
                pageCnt - 1 -> DeviceUtils.dpToPx(context, lastDp)
                else -> 0f
            }
        }
    }

    /** Same as [setPagePadding], for values in dp of any number type. */
    fun setMargin(betweenDp: Number, leftDp: Number, rightDp: Number) =
        setPagePadding(betweenDp.toFloat(), leftDp.toFloat(), rightDp.toFloat())

    /** Same as [setPagePadding]. */
    fun setCarouselStyle(betweenDp: Number, leftDp: Number, rightDp: Number) =
        setMargin(betweenDp, leftDp, rightDp)

    /** Same as [setPagePadding]. */
    fun applyPageMargins(betweenDp: Number, leftDp: Number, rightDp: Number) =
        setMargin(betweenDp, leftDp, rightDp)

    /** Same as [setPageTransform]. */
    fun setPageTransformer(pageCnt: Int, firstDp: Number, lastDp: Number) =
        setPageTransform(pageCnt, firstDp.toFloat(), lastDp.toFloat())

    /** Same as [setPageTransform]: the page count and the shifts of the first and last pages. */
    fun setItemCount(pageCnt: Int, firstDp: Number, lastDp: Number) =
        setPageTransformer(pageCnt, firstDp, lastDp)
}
