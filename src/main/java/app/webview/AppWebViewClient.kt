/*
 * Routes WebView navigations and reports page and error events back to the hosting context. Both
 * shouldOverrideUrlLoading overloads first check isWebViewActivityAlive. They send PDF links to an
 * external viewer and pass everything else to handleUri2. handleUri2 decides whether the WebView
 * loads a URL itself, reloads it with session headers from buildRequestHeaders, or hands it to
 * another app or native screen. Page callbacks notify the context when it is a BaseWebViewActivity
 * or UrlListener. Error callbacks forward to errorCallback and, for ProductWebView, to throttled
 * crash logs.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.getCrashlytics
import app.eventbus.EventBus
import app.list.isWebViewActivityAlive
import app.location.LocationTracker
import app.logging.Log2
import app.logging.ThrowableUtils
import app.mover.web.ObreToNavigator
import app.ui.decor.runSafely
import app.util.AppHelpers
import com.renlavel.on.eventBus.BusEvent
import link.LinkType
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.ui.view.ProductWebView
import com.renlavel.on.webview.BaseWebViewActivity
import com.renlavel.on.webview.WebBridge
import app.di2.ConfigPrefStore
import app.di2.LoginManager as UserSession
import java.net.URISyntaxException

class AppWebViewClient(
    private val appContext: Context,
    private val userSession: UserSession?,
    private val webBridge: WebBridge?
) : WebViewClient() {
    /**
     * 웹뷰에서 발생한 에러를 처리할 콜백
     */
    var errorCallback: ((view: WebView?, request: WebResourceRequest?, error: WebResourceError?) -> Unit)? =
        null
    /**
     * Created lazily on the first ProductWebView error and then reused, so the 500 ms throttle
     * spans all later errors.
     */
    private var errorLogger: ((WebResourceError) -> Unit)? = null
    /**
     * Built once from the first HTTP error's response. Later errors reuse it and pass their own
     * response to invoke.
     */
    private var httpErrorLogger: ((WebResourceResponse) -> Unit)? = null
    /**
     * Holds the URL blocked for location permission, so the LocationTracker callback can reload it
     * later.
     */
    private var lastUrl: String = ""

    fun getLastUrl(): String {
        return lastUrl
    }

    /**
     * 결제 URL 확인
     */
    private fun isPaymentUrl(url: String): Boolean {
        // Plain substring tests, so a match anywhere in the URL counts, including inside a query
        // string.
        return url.contains("tosspayments.com")
                || url.contains("order/cart/viewCart")
                || url.contains("pay.naver.com")
                || url.contains("nid.naver.com")
                || url.contains("apis.naver.com")
                || url.contains("payment/tossPgResult")
                || url.contains("payment/tossPgFail")
                || url.contains("order/complete")
                || url.contains("order/orderComplete")
                || url.contains("order/fail")
                || url.contains("order/orderFail")
                || url.contains("orderSheet/orders")
    }

    /**
     * With a non-empty session id, sends it as X-Auth-Token plus the login cookie (empty if null).
     * Without one, sends "-1" and an empty cookie. Logs mask the id and print only the header
     * keys.
     */
    private fun buildRequestHeaders(): Map<String, String> {
        val requestHeaders = mutableMapOf<String, String>()
        val sessionId = userSession?.getOnSid()
        if (!sessionId.isNullOrEmpty()) {
            Log2.logger.debug("${AppWebViewClient::class.java.simpleName}, userSession.sessionId = ****")

            requestHeaders["X-Auth-Token"] = sessionId
            requestHeaders["X-Cookie"] = userSession?.getLoginCookie() ?: ""
        } else {
            Log2.logger.debug("${AppWebViewClient::class.java.simpleName}, userSession.sessionId = -1")
            requestHeaders["X-Auth-Token"] = "-1"
            requestHeaders["X-Cookie"] = ""
        }
        Log2.logger.debug("${AppWebViewClient::class.java.simpleName}, requestHeader header = ${requestHeaders.keys}")
        return requestHeaders
    }

    /**
     * Returning false lets the WebView load the URI itself. Returning true means the URI was
     * handled here or dropped. Branches are tried in order, so the payment check comes before tel,
     * mailto, and http(s) handling.
     */
    private fun handleUri2(view: WebView?, uri: Uri): Boolean {
        Log2.logger.debug("shouldOverrideUrlLoading(), Uri : $uri")
        val host = uri.host
        val scheme = uri.scheme
        val url = uri.toString()

        Log2.logger.debug("handleUri(), scheme : $scheme / host : $host / url : $url")

        // 대상 URI Scheme 미 존재 다음으로 이동
        if (scheme != null) {
            when {
                // Payment pages with a non-intent scheme load in the WebView unchanged, without
                // the header reload used for same-host links.
                !scheme.equals("intent", true) && isPaymentUrl(url) -> {
                    Log2.logger.error("return url : $url")
                    return false
                }

                url.startsWith("tel:") -> {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    try {
                        appContext.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Log2.logger.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(e))
                    }
                }

                url.startsWith("mailto:") -> {
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(MailTo.parse(url).to))
                    }

                    appContext.startActivity(intent)
                }

                // other urls
                scheme.equals("http", true) || scheme.equals("https", true)
                    -> {
                    if (host != null && host.equals(Uri.parse(view?.url ?: "").host, true)) {
                        view?.loadUrl(url, buildRequestHeaders())
                    } else {
                        return false
                    }
                }

                // Handled before isNativeScreenUri, so this scheme's webview host never reaches
                // the native-screen branch.
                scheme == "onlotte" && host == "webview" -> {

                    val newUrl = extractWebUrl(uri)
                    val mainProperty =
                        if (appContext is BaseWebViewActivity) appContext.mainProperty else null
                    // The URL is loaded in this WebView only if ObreToNavigator does not open it.
                    // An empty extracted URL returns false.
                    if (!ObreToNavigator.openObreToFromUrl(appContext, mainProperty, newUrl)) {
                        if (newUrl.isNotEmpty()) {
                            view?.loadUrl(newUrl, buildRequestHeaders())
                        } else {
                            return false
                        }
                    }
                }

                isNativeScreenUri(uri) -> {
                    handleNativeScreen(uri)
                }

                else -> {
                    // Any remaining scheme, such as intent: or another app's scheme, is passed to
                    // other apps.
                    launchIntentUrl(url)
                }
            }
        }
        return true
    }

    /**
     * For intent: URLs, if no activity resolves and a package is named, the store details page
     * opens; otherwise the intent's data string is viewed. Other schemes are launched as browsable
     * intents. If no activity is found, a store search is tried with the value WebUrls maps to the
     * full URL.
     */
    private fun launchIntentUrl(url: String) {
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            val lowerUrl = url.lowercase()

            if (lowerUrl.startsWith("intent")) {
                val existPackage =
                    appContext.packageManager.resolveActivity(intent, 0)
                val packageName = intent.getPackage()
                if (existPackage == null && null != packageName) {
                    val marketIntent = Intent(Intent.ACTION_VIEW)
                    marketIntent.data = Uri.parse("market://details?id=$packageName")
                    appContext.startActivity(marketIntent)
                } else {
                    val retvalIntent = Intent(Intent.ACTION_VIEW, Uri.parse(intent.dataString))
                    appContext.startActivity(retvalIntent)
                }
            } else {
                // Clears the component, the selector, and the four URI-grant flags, keeping other
                // flag bits. A page-supplied URL therefore reaches only browsable activities and
                // passes no URI permissions.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION
                        or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                appContext.startActivity(intent)
                Log2.logger.debug("intent getDataString : " + intent.dataString)
            }
        } catch (e: ActivityNotFoundException) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("market://search?q=" + WebUrls.INSTANCE.getAppSchemes()[url])
                appContext.startActivity(intent)
            } catch (e: URISyntaxException) {
                Log2.logger.logKeyValue(
                    "EXCEPTION", ThrowableUtils.getStackTraceString(e)
                )
            } catch (e: Exception) {
                Log2.logger.logKeyValue(
                    "EXCEPTION",
                    ThrowableUtils.getStackTraceString(e)
                )
            }
        } catch (e: Exception) {
            Log2.logger.logKeyValue(
                "EXCEPTION",
                ThrowableUtils.getStackTraceString(e)
            )
        }
    }

    /**
     * Screen values other than the two listed are ignored. isNativeScreenUri already limits
     * callers to these two.
     */
    private fun handleNativeScreen(uri: Uri) {
        uri.getQueryParameter("screen")?.let {
            when (it) {
                "notificationSetting" -> AppHelpers.openNotificationSettings(appContext)
                "setting" -> {
                    Mover.openLanding(
                        Mover.Params(
                            appContext, LinkType.SETTING
                        )
                    )
                }
            }
        }
    }

    private fun extractWebUrl(uri: Uri): String {
        val urlDelimiter = "webview?url="
        val webViewUrl = uri.toString()
        val split = webViewUrl.indexOf(urlDelimiter)
        if (split < 0) return ""
        return uri.toString().substring(split + urlDelimiter.length, webViewUrl.length)
    }

    private fun openInBrowser(uri: Uri) {
        Intent(Intent.ACTION_VIEW).run {
            data = uri
            appContext.startActivity(this)
        }
    }

    private fun isNativeScreenUri(uri: Uri): Boolean {
        // check query '?'
        val parameterNames = runSafely(this) { uri.queryParameterNames } ?: return false
        return if ((uri.scheme == "onlotte" || uri.scheme == "ellotte") && uri.host == "native") {
            if (parameterNames.contains("screen")) {
                when (uri.getQueryParameter("screen")) {
                    "setting", "notificationSetting" -> true
                    else -> false
                }
            } else {
                return false
            }
        } else false
    }

    /**
     * onPageFinished also calls onWebViewReady, so it can run twice for one page.
     */
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        val isAlive = isWebViewActivityAlive(appContext, view)
        if (isAlive) {
            (appContext as? BaseWebViewActivity)?.onWebViewReady()
        } else {
            return
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        Log2.logger.error("onPageFinished url : $url")

        // Posted before the liveness check, so subscribers get it on every page finish.
        EventBus.post(BusEvent.PageFinished(true))
        val isAlive = isWebViewActivityAlive(appContext, view)
        if (isAlive) {
            (appContext as? BaseWebViewActivity)?.onWebViewReady()
        } else {
            return
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Log2.logger.debug("onPageStarted(), url : $url")
        val isAlive = isWebViewActivityAlive(appContext, view)
        if (isAlive) {
            // Only a context that implements UrlListener is told the new URL.
            if (appContext is UrlListener) {
                appContext.onUrlChanged(url)
            }
        } else {
            return
        }
    }

    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        Log2.logger.debug("onReceivedError() error = ${error?.errorCode}, ${error?.description}")

        // Invoked for every error and every WebView type, before the ProductWebView-only logging.
        errorCallback?.invoke(view, request, error)

        if (view is ProductWebView) {
            if (errorLogger == null) {
                this.errorLogger =
                    AppHelpers.throttleAction<WebResourceError>(wait = 500L, action = WebErrorLogger)
            }
            // A null error returns here, skipping the liveness check below.
            errorLogger?.invoke(error ?: return)
        }

        isWebViewActivityAlive(appContext, view)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, response)
        if (view is ProductWebView) {
            if (httpErrorLogger == null) {
                this.httpErrorLogger =
                    AppHelpers.throttleAction<WebResourceResponse>(
                        wait = 500L,
                        action = WebHttpErrorLogger(response)
                    )
            }
            httpErrorLogger?.invoke(response ?: return)
        }

        isWebViewActivityAlive(appContext, view)
    }

    override fun onReceivedSslError(
        view: WebView?, handler: SslErrorHandler?, error: SslError?
    ) {
        super.onReceivedSslError(view, handler, error)
        isWebViewActivityAlive(appContext, view)
    }

    /**
     * Legacy overload. Like the request overload, it returns true (blocking the load) when the
     * activity is not alive or the URL is null. Any URL containing ".pdf" anywhere opens
     * externally.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val isAlive = isWebViewActivityAlive(appContext, view)
        if (isAlive) {
            if (url == null) {
                return true
            }
            if (url.contains(".pdf")) {
                val uri = Uri.parse(url)
                openInBrowser(uri)
                return true
            }
            return handleUri2(view, Uri.parse(url))
        } else {
            return true
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val isAlive = isWebViewActivityAlive(appContext, view)
        if (isAlive) {
            if (request == null) {
                return true
            }
            Log2.logger.debug("${AppWebViewClient::class.java.simpleName}, WebResourceRequest header = ${request.requestHeaders}")

            //위치 권한 체크 (need to permission)
            if (request.url.toString().contains("offlinestore/offLineStoreInfo") && !LocationTracker(appContext).hasLocationPermission()) {
                lastUrl = request.url.toString()
                val configPrefStore = ConfigPrefStore(appContext)
                LocationTracker(appContext, configPrefStore) {
                    view?.loadUrl(getLastUrl())
                }
                view?.loadUrl("about:blank")
                return false
            }

            return if (request.url.toString().contains(".pdf")) {
                openInBrowser(request.url)
                true
            } else {
                handleUri2(view, request.url)
            }
        } else {
            return true
        }
    }

    /**
     * Used only through the throttled wrapper in onReceivedError, so rapid error bursts are logged
     * at most as the throttle allows.
     */
    object WebErrorLogger : (WebResourceError) -> Unit {
        override fun invoke(error: WebResourceError) {
            getCrashlytics().log("ProductWebView error = ${error.errorCode}, ${error.description}")
        }
    }

    /**
     * Logs the status and reason of the response passed to invoke, not the constructor's response.
     */
    class WebHttpErrorLogger(val response: WebResourceResponse?) : (WebResourceResponse) -> Unit {
        override fun invoke(error: WebResourceResponse) {
            getCrashlytics().log("ProductWebView HttpError = ${error.statusCode}, ${error.reasonPhrase}")
        }
    }
}
