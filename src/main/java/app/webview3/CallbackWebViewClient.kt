/*
 * Routes WebView navigation events to optional caller-supplied lambdas for URL override decisions,
 * page start, page finish and load errors. Each lambda is nullable, and when one is absent the
 * WebViewClient base behaviour decides or nothing extra happens. Errors are first logged by
 * constant name, then the no-argument error lambda runs.
 */
package app.webview3

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util2.Logger

class CallbackWebViewClient(
    private val onPageStarted: ((url: String) -> Unit)?,
    private val onShouldOverrideUrl: ((url: String) -> Boolean)?,
    private val onPageFinished: ((String) -> Unit)?,
    private val onReceivedError: (() -> Unit)?
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // The request-based overload forwards the URL text to the String overload, and only
        // consults the base implementation when that overload answers false.
        return shouldOverrideUrlLoading(view, request.url.toString()) || super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // A null lambda hands the decision back to the base class, while a present lambda's answer
        // is used as is, true meaning the WebView must not load the URL itself.
        return onShouldOverrideUrl?.invoke(url) ?: super.shouldOverrideUrlLoading(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStarted?.invoke(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        onPageFinished?.invoke(url)
    }

    /**
     * Maps a WebViewClient error constant to its name in the log, and any code outside the listed
     * constants is logged as "OK".
     */
    fun logErrorCode(errorCode: Int) {
        when (errorCode) {
            WebViewClient.ERROR_AUTHENTICATION -> Logger.log("!ERROR_AUTHENTICATION")
            WebViewClient.ERROR_BAD_URL -> Logger.log("!ERROR_BAD_URL")
            WebViewClient.ERROR_CONNECT -> Logger.log("!ERROR_CONNECT")
            WebViewClient.ERROR_FAILED_SSL_HANDSHAKE -> Logger.log("!ERROR_FAILED_SSL_HANDSHAKE")
            WebViewClient.ERROR_FILE -> Logger.log("!ERROR_FILE")
            WebViewClient.ERROR_FILE_NOT_FOUND -> Logger.log("!ERROR_FILE_NOT_FOUND")
            WebViewClient.ERROR_HOST_LOOKUP -> Logger.log("!ERROR_HOST_LOOKUP")
            WebViewClient.ERROR_IO -> Logger.log("!ERROR_IO")
            WebViewClient.ERROR_PROXY_AUTHENTICATION -> Logger.log("!ERROR_PROXY_AUTHENTICATION")
            WebViewClient.ERROR_REDIRECT_LOOP -> Logger.log("!ERROR_REDIRECT_LOOP")
            WebViewClient.ERROR_TIMEOUT -> Logger.log("!ERROR_TIMEOUT")
            WebViewClient.ERROR_TOO_MANY_REQUESTS -> Logger.log("!ERROR_TOO_MANY_REQUESTS")
            WebViewClient.ERROR_UNKNOWN -> Logger.log("!ERROR_UNKNOWN")
            WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME -> Logger.log("!ERROR_UNSUPPORTED_AUTH_SCHEME")
            WebViewClient.ERROR_UNSUPPORTED_SCHEME -> Logger.log("!ERROR_UNSUPPORTED_SCHEME")
            else -> Logger.log("OK")
        }
    }

    /**
     * Only this integer-code overload is overridden, so the error lambda fires just for errors
     * delivered through it, and it receives no code, description or URL.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        logErrorCode(errorCode)
        onReceivedError?.invoke()
    }
}
