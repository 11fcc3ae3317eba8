/*
 * Shows a circle page indicator only for pagers with at least two pages.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.renlavel.on.core.ui.loopviewpager.indicator.CirclePageIndicator

class ImageBannerPageIndicator(context: Context, attrs: AttributeSet) :
    CirclePageIndicator(context, attrs) {

    fun setupWithViewPager(viewPager: ViewPager) {
        val adapter = viewPager.adapter

        // A null adapter counts as zero pages, and the indicator is then hidden and detached from
        // any pager.
        if ((adapter?.count ?: 0) < 2) {
            visibility = GONE
            setViewPager(null)
        } else {
            visibility = VISIBLE
            setViewPager(viewPager)
        }
    }
}
