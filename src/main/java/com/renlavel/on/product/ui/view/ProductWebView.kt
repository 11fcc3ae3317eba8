/*
 * A WebView that caps its measured height and sends page loads through a WebViewManager.
 * initWebClient must run before any load, because every load path does nothing while webClient is
 * null. The overridden loadUrl loads only once unless fullWebView is set. loadCallWeb,
 * loadCallWebAndRun, loadWebUrl and runScript skip that one-time guard.
 */
package com.renlavel.on.product.ui.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

import app.di2.LoginManager as UserSession
import app.logging.Log2
import app.webview.WebViewManager

class ProductWebView(context: Context, attr: AttributeSet) : WebView(context, attr) {

    private var webClient: WebViewManager? = null
    private var lastUrl: String? = null
    /**
     * When true, loadUrl accepts every URL, including empty and repeated ones.
     */
    var fullWebView: Boolean = false

    /**
     * Tallest the page may be measured (the viewport left under the header), so the nested
     * scroll parent can hand scrolling over to the page; -1 means no cap.
     */
    var maxHeight: Int = -1
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        var heightSpec = heightMeasureSpec
        // Example with maxHeight 800: EXACTLY 1200 and UNSPECIFIED both become AT_MOST 800, while
        // smaller limits are kept.
        if (maxHeight >= 0 && (mode == MeasureSpec.UNSPECIFIED || size > maxHeight)) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    override fun loadUrl(url: String) {
        // Unless in full web view mode, only the first non-empty URL is loaded
        if (!fullWebView && (url.isEmpty() || lastUrl != null)) {
            return
        }
        webClient?.let {
            // Recorded only once a client exists, so calls made before initWebClient do not use up
            // the single load.
            lastUrl = url
            it.loadUrl(url)
        }
    }

    fun runScript(url: String?) {
        if (url != null && webClient != null) {
            webClient?.loadUrlWithHeaders(url)
        }
    }

    fun initWebClient(userSession: UserSession, displayZoomControlsEnabled: Boolean) {
        webClient = WebViewManager(
            context = context,
            webView = this,
            isFileAccessAllowed = true,
            userSession = userSession,
            isLoadUrlUsed = false,
            isZoomEnabled = displayZoomControlsEnabled
        )
    }

    fun loadCallWeb(url: String?) {
        // Stops on both null and empty, because the safe call gives null for a null url and null
        // is not false.
        if (url?.isEmpty() != false) {
            return
        }

        webClient?.let {
            Log2.logger.log("${this.javaClass.simpleName}, loadCallWeb = $url")
            it.loadUrl(url)
        }
    }

    fun loadCallWebAndRun(url: String?) {
        if (url?.isEmpty() != false) {
            return
        }

        webClient?.let {
            Log2.logger.log("${this.javaClass.simpleName}, loadCallWeb = $url")
            // Same as loadCallWeb except that true is passed as the second argument to the
            // manager's loadUrl.
            it.loadUrl(url, true)
        }
    }

    fun loadWebUrl(url: String?) {
        if (url != null && webClient != null) {
            webClient?.loadUrl(url)
        }
    }

}
