/*
 * Extends WebView so that its over-scroll and scroll-change callbacks run the base class first and
 * then pass the same values to one optional listener, and so that horizontal scrolling is reported
 * as possible in every direction.
 */
package com.renlavel.on.webviewfragment

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import webview.WebViewScrollChangeListener

class HorizontalScrollEnableWebView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attributeSet, defStyleAttr) {
    /**
     * Holds at most one listener; until the setter runs both callbacks reach no one, and each
     * later call replaces the earlier listener.
     */
    private var scrollChangeListener: WebViewScrollChangeListener? = null

    override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean
    ) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)

        scrollChangeListener?.onOverScrolled(
            view = this,
            scrollX = scrollX,
            scrollY = scrollY,
            clampedX = clampedX,
            clampedY = clampedY
        )
    }
    override fun onScrollChanged(
        l: Int,
        t: Int,
        oldl: Int,
        oldt: Int
    ) {
        super.onScrollChanged(l, t, oldl, oldt)

        // l and t are the new scroll offsets, oldl and oldt the previous ones, passed through
        // unchanged.
        scrollChangeListener?.onScrollChanged(
            view = this,
            left = l,
            top = t,
            oldLeft = oldl,
            oldTop = oldt
        )
    }

    fun setOnCustomWebViewScrollChangeListener(
        listener: WebViewScrollChangeListener
    ) {
        this.scrollChangeListener = listener
    }

    // 가로 스크롤은 방향과 관계없이 항상 가능한 것으로 처리
    override fun canScrollHorizontally(direction: Int): Boolean = true

}
