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
}
