/*
 * Wraps a supplied WebView. Construction reads app-level mall properties, installs the client
 * classes, settings, user agent and JavaScript interfaces, then fixes the mall_no fragment. Pages
 * are loaded through loadUrl, loadUrlWithHeaders or loadPost. Each of these first checks
 * connectivity and otherwise only calls the empty onNetworkUnavailable hook. The two GET paths
 * send session headers from userSession, and loadUrl may also rewrite the URL with cid, mall and
 * channel query parameters. loadPost instead carries the session id in the URL as authToken.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebSettings
import android.webkit.WebView
import app.analytics.RemoteConfigManager
import app.di2.AppLaunchState
import app.di2.LoginManager
import app.di2.UserAgentFactory
import app.link.UrlCallType
import app.link.UrlUtils
import app.webview.WebUrls.INSTANCE as WebUrls
import app.logging.Log2
import app.ui.decor.runSafely
import co.ab180.airbridge.Airbridge
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.product.retrofit.model.CouponInitData
import com.renlavel.on.webview.BaseWebViewActivity
import com.renlavel.on.webview.WebBridge
import com.tms.sdk.common.util.TMSUtil
import mall.config.MallConfig

class WebViewManager(
    private val context: Context,
    private val webView: WebView,
    private val isFileAccessAllowed: Boolean = true,
    private val userSession: LoginManager?,
    private val couponPopupData: CouponInitData? = null,
    private var isLoadUrlUsed: Boolean = false,
    private val isZoomEnabled: Boolean = true,
    val onGeolocationPermissionsShowPrompt: ((String?, GeolocationPermissions.Callback?) -> Unit)? = null,
    private val isDisplayZoomControls: Boolean = true,
) {
    /**
     * Set once in init; stays null when the application object is not LotteOnApplication.
     */
    private var mallProperty: AppLaunchState? = null
    /**
     * Only created when the context is a BaseWebViewActivity; when null, setBridgeEnabled does
     * nothing and the clients receive null.
     */
    private var webBridge : WebBridge? = null

    private var extraData: String? = null
    private var webViewClient: AppWebViewClient? = null
    private var chromeClient: DialogWebChromeClient? = null

    /**
     * Checked in appendMallParams by whole-string equality against the URL after cid has been
     * added.
     */
    private val premiumUrls = listOf(WebUrls.premiumUrl)
    private val urlExceptionList = listOf<String>("matube","qr","affl","ad","mkmail","event")

    /**
     * Built in init from mallProperty, e.g. mallNo 2 gives "mall_no=2". appendMallParams may later
     * replace it with "mall_no=3", and that change persists for this instance.
     */
    private var mallNoForAdd: String = ""

    /**
     * The offline branch of every load method; as written, nothing is loaded and nothing is shown.
     */
    fun onNetworkUnavailable() {}

    /**
     * Order matters: configureWebView reads mallProperty to pick the Airbridge token, and
     * initMallNoForAdd reads it for mall_no, so initMallProperty must run first.
     */
    init {
        initMallProperty()
        configureWebView()
        initMallNoForAdd()
    }

    fun getExtraData(): String? = extraData

    fun setExtraData(data: String) {
        extraData = data
    }

    /**
     * Sends the URL unchanged, with the same headers as loadUrl but without the mall parameters.
     */
    fun loadUrlWithHeaders(url: String) {
        if (isNetworkAvailable(context)) {
            val requestHeader = mutableMapOf<String, String>()
            // A non-empty session id gives X-Auth-Token = id and X-Cookie = loginCookie or "". An
            // empty id, a null id or a null userSession all give "-1" and "".
            userSession?.onSid?.let { nn ->
                if (nn.isNotEmpty()) {
                    Log2.Logger.d("${WebViewManager::class.java.simpleName}, userSession.sessionId = ***")
                    requestHeader["X-Auth-Token"] = nn
                    requestHeader["X-Cookie"] = userSession?.loginCookie ?: ""
                } else {
                    requestHeader["X-Auth-Token"] = "-1"
                    requestHeader["X-Cookie"] = ""
                }
            } ?: kotlin.run {
                requestHeader["X-Auth-Token"] = "-1"
                requestHeader["X-Cookie"] = ""
            }

            requestHeader["Firebase-Remote-Config"] = RemoteConfigManager.getRemoteConfigHeader()
            // Only the key set is logged, so token and cookie values stay out of the log.
            Log2.Logger.d("${WebViewManager::class.java.simpleName}, requestHeader header = ${requestHeader.keys}")

            UrlCallType.getCallType(url)

            webView.loadUrl(url, requestHeader)
        } else {
            onNetworkUnavailable()
        }
    }

    /**
     * Passes the flag to WebBridge.setCookiesIfLoggedIn; a no-op without a bridge.
     */
    fun setBridgeEnabled(bSet: Boolean) {
        webBridge?.setCookiesIfLoggedIn(bSet)
    }

    /**
     * Writes the setting only when it differs from the current value.
     */
    fun setJavaScript(bSet:Boolean) {
        if(webView.settings.javaScriptEnabled != bSet) {
            webView.settings.javaScriptEnabled = bSet
        }
    }

    /**
     * True only when an active network exists and reports connected; no active network yields
     * false.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun isNetworkAvailable(context: Context): Boolean {

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo?.isConnected == true
    }

    // 방문 기록 삭제
    fun clearHistory() {
        webView.clearHistory()
    }

    // POST 방식으로 load
    fun loadPost(url: String, data: String) {
        Log2.Logger.d("loadPost url = $url, data = $data")
        if (isNetworkAvailable(context)) {
            // Adds the session id as an authToken query parameter when it is non-empty.
            val authenticatedUrl = appendAuthToken(url)
            // The body is sent as UTF-8 bytes through WebView.postUrl, and no custom headers are
            // attached on this path.
            val postDate = data.toByteArray(Charsets.UTF_8)
            webView.postUrl(authenticatedUrl, postDate)
        } else {
            onNetworkUnavailable()
        }
    }

    private fun getApplicationIdentifier(): String {
        // Empty string when the application is not LotteOnApplication or it has no adId.
        val application = context.applicationContext as? LotteOnApplication
        return application?.configValue?.adId.orEmpty()

    }

    private fun getDeviceUuid(): String {
        return TMSUtil.getUUID(context)
    }


    private fun initMallNoForAdd() {
        mallNoForAdd = "mall_no=${mallProperty?.mall?.mallNo}"
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {

        // WebBridge is built with the activity itself, so it is only available when hosted in
        // BaseWebViewActivity.
        if (context is BaseWebViewActivity) {
            webBridge = WebBridge(context )
        } else {
            Log2.Logger.e("context is Not Activty")
        }

        webViewClient = AppWebViewClient(context, userSession, webBridge)
        webView.webViewClient = webViewClient as AppWebViewClient

        // The anonymous subclass runs the base prompt handling first, then forwards origin and
        // callback to the constructor lambda when one is given.
        chromeClient = object : DialogWebChromeClient(context, userSession, webBridge) {
            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                super.onGeolocationPermissionsShowPrompt(origin, callback)
                onGeolocationPermissionsShowPrompt?.invoke(origin, callback)
            }
        }
        webView.webChromeClient = chromeClient

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Zoom flags come from the constructor. textZoom 100 keeps the page text at 100 percent
        // whatever the system font scale. Wide viewport with overview mode lays pages out to the
        // screen width.
        webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            builtInZoomControls = isZoomEnabled
            setSupportZoom(isZoomEnabled)
            displayZoomControls = isDisplayZoomControls
            cacheMode = WebSettings.LOAD_DEFAULT
            defaultTextEncodingName = "UTF-8"
            loadWithOverviewMode = true
            useWideViewPort = true
            textZoom = 100
            domStorageEnabled = true
            loadsImagesAutomatically = true
            supportMultipleWindows()
            setSupportMultipleWindows(true)
        }

        Log2.Logger.logTiming("DEEPLINK", "WebManager ${mallProperty?.mall?.mallNm} = ${getAirbridgeWebToken(mallProperty?.mall?.mallNm)}")
        // The token depends on the mall name from mallProperty; a null property falls through to
        // the default token.
        Airbridge.setJavascriptInterface(webView, getAirbridgeWebToken(mallProperty?.mall?.mallNm))


        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE


        // Keeps the WebView's default agent and appends the factory's app string after a space;
        // appInstanceId2 may be null.
        val userAgent = webView.settings.userAgentString
        val appKey = getApplicationIdentifier()
        val tmsId = getDeviceUuid()
        val appInstanceId = userSession?.appInstanceId2
        webView.settings.userAgentString = "$userAgent ${UserAgentFactory.createWebViewUserAgent(context, appKey, tmsId, appInstanceId)}"
        Log2.Logger.d("useagent${webView.settings.userAgentString}")

        // When the flag is false, allowFileAccess is left at the WebView default; when true, the
        // cache directory is created first if it is missing.
        if (isFileAccessAllowed) {
            val cachePath = context.cacheDir
            if (!cachePath.exists()) {
                cachePath.mkdirs()
            }
            webView.settings.apply {
                allowFileAccess = true
            }
        }

        // Registers a new WebBridge, separate from the webBridge field, under the page-side name
        // "LotteON".
        webView.addJavascriptInterface(WebBridge(context), "LotteON")


        // In loggable builds the final user agent is logged and also shown in a dialog.
        if (Log2.Logger.isLoggable()) {
            Log2.Logger.infoIfEnabled(webView.settings.userAgentString)
            Log2.Logger.showDialog(
                context,
                "User Agent",
                webView.settings.userAgentString
            )
        }
    }

    /**
     * Maps the mall display name to a string resource; two names share one resource, and null or
     * any unknown name uses the default token.
     */
    private fun getAirbridgeWebToken(mallNm: String?): String {
        return when(mallNm) {
            "롯데ON" -> context.getString(R.string.airbridge_sdk_lotteon_web_token)
            "토이저러스" -> context.getString(R.string.airbridge_sdk_toy_web_token)
            "롯데마트" -> context.getString(R.string.airbridge_sdk_mart_web_token)
            "롯데백화점몰" -> context.getString(R.string.airbridge_sdk_ellotte_web_token)
            "엘롯데프리미엄몰" -> context.getString(R.string.airbridge_sdk_ellotte_web_token)
            else -> context.getString(R.string.airbridge_sdk_web_token)
        }
    }

    private fun initMallProperty() {
        val application = context.applicationContext as? LotteOnApplication
        mallProperty = application?.mainProperty
    }

    @SuppressLint("DefaultLocale")
    fun loadUrl(url: String, isRefresh: Boolean = false) {
        if (isNetworkAvailable(context)) {
            val requestHeader = mutableMapOf<String, String>()
            userSession?.onSid?.let { nn ->
                if (nn.isNotEmpty()) {
                    Log2.Logger.d("${WebViewManager::class.java.simpleName}, userSession.sessionId = ***")
                    requestHeader["X-Auth-Token"] = nn
                    requestHeader["X-Cookie"] = userSession?.loginCookie ?: ""
                } else {
                    requestHeader["X-Auth-Token"] = "-1"
                    requestHeader["X-Cookie"] = ""
                }
            } ?: kotlin.run {
                requestHeader["X-Auth-Token"] = "-1"
                requestHeader["X-Cookie"] = ""
            }

            requestHeader["Firebase-Remote-Config"] = RemoteConfigManager.getRemoteConfigHeader()
            Log2.Logger.d("${WebViewManager::class.java.simpleName}, requestHeader header = ${requestHeader.keys}")

            // The URL is sent as given when isLoadUrlUsed is set, when it is a javascript: URL, or
            // when UrlUtils says to skip mall parameters; otherwise appendMallParams rewrites it.
            if (isLoadUrlUsed || url.startsWith("javascript:") || UrlUtils.shouldSkipMallParams(url)) {
                Log2.Logger.d("${WebViewManager::class.java.simpleName}, webView.loadUrl = $url")
                webView.loadUrl(url, requestHeader)
            } else {
                Log2.Logger.d("${WebViewManager::class.java.simpleName}, webView.loadUrl = $url")
                webView.loadUrl(appendMallParams(url), requestHeader)
            }
        } else {
            onNetworkUnavailable()
        }
    }


    /**
     * Steps run in this order: add cid, return early for premium URLs, then add mall_no, ch_no,
     * ch_dtl_no and launcher_app_cd where each is missing. Example: "/p" with cid "abc" and
     * "mall_no=1" becomes "/p?cid=abc&mall_no=1&ch_no=…&ch_dtl_no=…&launcher_app_cd=…". The
     * separator is "?" only while the string has none yet.
     */
    private fun appendMallParams(initUrl: String): String {
        var url: String = initUrl
        var maily = userSession?.appInstanceId2 ?: ""
        if (maily.isNotEmpty()) {
            url += if (url.contains("?")) {
                "&cid=$maily"
            } else {
                "?cid=$maily"
            }
        }

        // 프리미엄 URL은 몰 파라미터 없이 반환
        if (premiumUrls.contains(url)) {
            return url
        }


        val app = (context.applicationContext as? LotteOnApplication)
        var isNewPremiumMall = app?.configValue?.premiumElLotte ?: false

        // With the premium config flag on, mall 2 is rewritten to 3 in the field, so later calls
        // keep using 3.
        if (mallNoForAdd == "mall_no=2" && isNewPremiumMall) {
            mallNoForAdd = "mall_no=3"
        }

        // This is a substring test, so any existing "mall_no=" text prevents adding it.
        if (!url.contains("mall_no=")) {
            url += if (url.contains("?")) {
                "&$mallNoForAdd"
            } else {
                "?$mallNoForAdd"
            }
        }

        // This cast is unchecked, so a context whose application is not LotteOnApplication throws
        // here.
        val serviceEntrance = (context.applicationContext as LotteOnApplication).serviceEntranceCode
        // If parsing fails, runSafely yields null and the URL is returned with only cid and
        // mall_no added.
        val queryParamNames =
            runSafely { Uri.parse(url).queryParameterNames } ?: return url // queryParameterNames 호출 시도 , null일 경우 빠져 나감
        // The three checks use parameter names read before these additions, and each one appends
        // with "&" once a "?" exists.
        if (!queryParamNames.contains("ch_no")) {
            url += if (url.contains("?")) {
                "&ch_no=" + serviceEntrance.siteNo
            } else {
                "?ch_no=" + serviceEntrance.siteNo
            }
        }
        if (!queryParamNames.contains("ch_dtl_no")) {
            url += if (url.contains("?")) {
                "&ch_dtl_no=" + serviceEntrance.affiliateNo
            } else {
                "?ch_dtl_no=" + serviceEntrance.affiliateNo
            }
        }
        if (!queryParamNames.contains("launcher_app_cd")) {
            url += if (url.contains("?")) {
                "&launcher_app_cd=" + MallConfig.defaultMallType
            } else {
                "?launcher_app_cd=" + MallConfig.defaultMallType
            }
        }
        return url
    }

    /**
     * add AuthToken in url
     */
    private fun appendAuthToken(url: String): String {
        // Unchanged when there is no session or the id is empty; otherwise the Uri builder appends
        // an encoded authToken parameter.
        var tempUrl = url
        userSession?.onSid?.let { nn ->
            if (nn.isNotEmpty()) {
                tempUrl = Uri.parse(tempUrl).buildUpon()
                    .appendQueryParameter("authToken", userSession?.onSid).build().toString()
            }
        }
        return tempUrl
    }
}
