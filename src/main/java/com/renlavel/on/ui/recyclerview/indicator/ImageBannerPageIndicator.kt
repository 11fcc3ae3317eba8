/*
 * Shows a circle page indicator only when the pager has more than one page; otherwise it hides
 * itself and detaches from any pager.
 */
package com.renlavel.on.ui.recyclerview.indicator

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.renlavel.on.core.ui.loopviewpager.indicator.CirclePageIndicator

class ImageBannerPageIndicator constructor(
    context: Context, attrs: AttributeSet?
) : CirclePageIndicator(context, attrs) {

    fun attachViewPager(viewPager: ViewPager) {
        // A null adapter counts as zero pages, so the indicator is hidden.
        if (viewPager.adapter?.count ?: 0 > 1) {
            visibility = VISIBLE
            super.setViewPager(viewPager)
        } else {
            visibility = GONE
            super.setViewPager(null)
        }
    }
}
