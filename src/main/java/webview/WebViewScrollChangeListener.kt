package webview

import android.webkit.WebView

/** Told by a web view of its scroll changes and of an over-scroll at an edge. */
interface WebViewScrollChangeListener {
    fun onScrollChanged(view: WebView, left: Int, top: Int, oldLeft: Int, oldTop: Int)

    fun onOverScrolled(view: WebView, scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean)
}
