package com.renlavel.on.ui.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.renlavel.on.core.ui.loopviewpager.indicator.CirclePageIndicator

/**
 * The page dots under the event popup's image pager; attachTo or bindViewPager joins it to the
 * pager, and a listener set here hears that pager's page changes.
 */
class ImageEventIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CirclePageIndicator(context, attrs) {

    private var boundPager: ViewPager? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    fun bindViewPager(pager: ViewPager) {
        attachTo(pager)
        boundPager = pager
        pageChangeListener?.let(pager::addOnPageChangeListener)
    }

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        pageChangeListener?.let { boundPager?.removeOnPageChangeListener(it) }
        pageChangeListener = listener
        boundPager?.addOnPageChangeListener(listener)
    }
}
