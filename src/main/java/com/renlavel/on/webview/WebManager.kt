/*
 * Sets up a WebView with clients, JavaScript bridges, settings and an extended user agent, then
 * loads pages with auth headers and extra query parameters. The init block fixes the order:
 * initConfig reads mainProperty first, because initWebView and initMallNoParam both depend on it.
 * loadUrl checks the network and builds the X-Auth-Token and X-Cookie headers. It then either
 * loads the URL in the WebView, with or without getUrlWithSpecificParam, or hands product-detail
 * URLs to goDetail. goDetail asks the checkIsProductPremiumBrand callback whether to stay in the
 * WebView or open the native product screen.
 */
package com.renlavel.on.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.config.MallInfo
import com.renlavel.on.core.utils.Logger
import app.di2.AppLaunchState as MainProperty
import com.renlavel.on.internal.di.module.QrServiceEntranceCode
import app.di2.LoginManager as UserSession
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.retrofit.model.CouponInitData
import com.renlavel.on.product.util.UrlUtil
import com.tms.sdk.common.util.TMSUtil

/**
 * The checkIsProductPremiumBrand callback decides what goDetail does. If it is null, a
 * product-detail URL sent through loadUrl is neither loaded nor navigated, because the safe-call
 * invoke does nothing. Setting useOriginUrl makes loadUrl skip the extra query parameters.
 */
class WebManager constructor(
    val context: Context,
    private val webView: WebView,
    private val useCache: Boolean = true,
    val userSession: UserSession?,
    val couponInitData: CouponInitData? = null,
    val checkIsProductPremiumBrand: ((pdNo: String, spdNo: String?, sitmNo: String, mallNo: String, callback: (isPremium: Boolean) -> Unit) -> Unit)? = null,
    var useOriginUrl: Boolean = false,
) {

    /**
     * Held so callers can reach the client; the same instance is assigned as webViewClient.
     */
    var mWebClient: LotteWebViewClient? = null
    private var mainProperty: MainProperty? = null

    /**
     * Only non-null when context is a BaseWebViewActivity, so setThirdPartyCookies does nothing in
     * other contexts.
     */
    private var webBridge: WebBridge? = null

    /**
     * getUrlWithSpecificParam returns early only when the URL, after any cid is appended, exactly
     * equals an entry here.
     */
    private val urlWithMallNoList = listOf(WebConfig.URL_EL_LOTTE_PREMIUM)
    /**
     * entryPoint values for which goDetail reuses pdNo as spdNo.
     */
    private val spdCheckList = listOf("matube", "qr", "affl", "ad", "mkmail", "event")

    private var zoomEnabled = true

    /**
     * Built once in initMallNoParam; getUrlWithSpecificParam may switch it from 2 to 3, and it
     * then stays 3 for later loads.
     */
    private var paramMallNo: String = ""

    private var imageExpandInfo : String? = null


    constructor(
        context: Context,
        webView: WebView,
        useCache: Boolean,
        zoomEnabled: Boolean,
        userSession: UserSession?
    ) : this(context, webView, useCache, userSession) {
        this.zoomEnabled = zoomEnabled
    }

    constructor(
        context: Context,
        webView: WebView,
        useCache: Boolean,
        zoomEnabled: Boolean,
        userSession: UserSession?,
        couponInitData: CouponInitData?,
        checkIsProductPremiumBrand: (pdNo: String, spdNo: String?, sitmNo: String, mallNo: String, callback: (isPremium: Boolean) -> Unit) -> Unit,
        useOriginUrl: Boolean,
    ) : this(context, webView, useCache, userSession, couponInitData, checkIsProductPremiumBrand, useOriginUrl) {
        this.zoomEnabled = zoomEnabled
    }

    init {
        initConfig()
        initWebView()
        initMallNoParam()
    }

    private fun initConfig() {
        mainProperty = (context.applicationContext as? LotteOnApplication)?.mainProperty
    }

    /**
     * Bind WebView and it's configuration
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // The same webBridge instance is shared by both clients below.
        if (context is BaseWebViewActivity) {
            webBridge = WebBridge(context as BaseWebViewActivity)
        }
        mWebClient = LotteWebViewClient(
            context,
            userSession,
            checkIsProductPremiumBrand,
            mainProperty?.isProductDetailWebView() ?: false,
            webBridge
        )
        webView.webViewClient = mWebClient as LotteWebViewClient
        webView.webChromeClient =
            LotteWebChromeClient(
                context,
                userSession,
                checkIsProductPremiumBrand,
                mainProperty?.isProductDetailWebView() ?: false,
                webBridge
            )

        // Renders the WebView on a hardware layer.
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)

        val ws: WebSettings = webView.settings
        ws.javaScriptEnabled = true
        ws.javaScriptCanOpenWindowsAutomatically = true
        ws.builtInZoomControls = zoomEnabled
        ws.setSupportZoom(zoomEnabled)
        ws.displayZoomControls = true
        ws.setAppCacheEnabled(true)
        ws.cacheMode = WebSettings.LOAD_DEFAULT
        ws.defaultTextEncodingName = "UTF-8"
        ws.loadWithOverviewMode = true
        ws.useWideViewPort = true
        ws.setTextZoom(100)
        ws.domStorageEnabled = true
        ws.loadsImagesAutomatically = true
        // The first call only reads the current value; the next line is the one that enables
        // multiple windows.
        ws.supportMultipleWindows()
        ws.setSupportMultipleWindows(true)
        ws.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        val userAgent: String = ws.userAgentString
        // The result is the original agent, a space, the "com.renlavel" AGENT_MAP entry (or
        // nothing), versionName, "|VERNUMBER:" with the dots removed, then the package-specific
        // tail. For version "1.2.3" this gives "...1.2.3|VERNUMBER:123|ADID:...".
        ws.userAgentString = userAgent + " " + (WebConfig.AGENT_MAP["com.renlavel"] ?: "") + getVersion() + "|VERNUMBER:" + getVersionNumber() + getTailString()
        Logger.d("useagent" + ws.userAgentString)

        // The app cache path and file access are only configured when caching is requested; the
        // cache is enabled regardless.
        if (useCache) {
            val path = context.cacheDir
            if (!path.exists()) path.mkdirs()

            ws.setAppCachePath(path.path)
            ws.allowFileAccess = true
        }

        // Registers a new WebBridge built from the plain context under the JavaScript name
        // "LotteON", separate from the webBridge field.
        webView.addJavascriptInterface(WebBridge(context), "LotteON")
    }

    private fun initMallNoParam() {
        // A Kotlin template renders a missing mainProperty or curMallType as "mall_no=null".
        paramMallNo = "mall_no=${mainProperty?.curMallType?.mallNo}"
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun enableWebBridge(enable: Boolean) {
        // Only writes the setting when it differs from the current value.
        if (webView.settings.javaScriptEnabled != enable) {
            webView.settings.javaScriptEnabled = enable
        }
    }

    private fun getVersion(): String {
        // Looks up this app's own package, so the package is expected to be found.
        return context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA).versionName
    }

    private fun getVersionNumber(): String {
        // Strips every dot, so "10.4.1" becomes "1041".
        val regex = Regex("[.]")
        return regex.replace(getVersion(), "")
    }

    private fun getTailString(): String {
        // Selects the app brand and device-code tags by package name. Unknown packages get a
        // shorter tail without the CD and MODEL fields.
        return when (context.packageName) {
            "com.renlavel" -> "|ADID:${getAdId()}|UUID:${getUUId()}|ABB:lotteon_android|CD:APP_DVS_CD-LTON|MODEL:${android.os.Build.MODEL})"
            "com.lottemart.shopping" -> "|ADID:${getAdId()}|UUID:${getUUId()}}|ABB:lottemart_android|CD:APP_DVS_CD-LTMT|MODEL:${android.os.Build.MODEL})"
            "com.renlavel.ellotte" -> "|ADID:${getAdId()}|UUID:${getUUId()}}|ABB:lotteel_android|CD:APP_DVS_CD-ELLT|MODEL:${android.os.Build.MODEL})"
            "com.lottesuper.mobile" -> "|ADID:${getAdId()}|UUID:${getUUId()}}|ABB:lottefresh|CD:APP_DVS_CD-LTFS|MODEL:${android.os.Build.MODEL})"
            "kr.co.lohbs.app.android" -> "|ADID:${getAdId()}|UUID:${getUUId()}}|ABB:lottelohbs_android|CD:APP_DVS_CD-LOHB|MODEL:${android.os.Build.MODEL})"
            "com.lottemart.toysrus" -> "|ADID:${getAdId()}|UUID:${getUUId()}}|ABB:lottetoy_android|CD:APP_DVS_CD-TOYS|MODEL:${android.os.Build.MODEL})"
            else -> "|ADID:${getAdId()}|UUID:${getUUId()}|ABB:lotteso_android)"
        }
    }

    private fun getAdId(): String {
        // Empty when the application is not a LotteOnApplication or has no adId.
        return (context.applicationContext as? LotteOnApplication)?.configValue?.adId ?: ""
    }

    private fun getUUId(): String {
        return TMSUtil.getUUID(context)
    }

    /**
     * Returns true only when an active network exists and reports connected.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = cm!!.activeNetworkInfo
        // if no network is available networkInfo will be null otherwise check if we are connected
        return if (networkInfo != null && networkInfo.isConnected) {
            true
        } else false
    }

    private fun showNetworkError() {
    }

    private fun getUrlWithSpecificParam(url: String): String {
        var newUrl = url
        val cid = userSession?.faInstanceID ?: ""
        if (cid.isNotEmpty()) {
            newUrl += if (newUrl.contains("?")) "&cid=" else "?cid="
            newUrl += cid
        }
        if (urlWithMallNoList.contains(newUrl)) {
            return newUrl
        }

        val isPremiumElLotte = (context.applicationContext as? LotteOnApplication)?.configValue?.isPremiumElLotteMode() ?: false
        // In premium mode a mall 2 value is rewritten to mall 3 before it is appended.
        if (paramMallNo == "mall_no=2" && isPremiumElLotte) {
            paramMallNo = "mall_no=3"
        }

        // A plain substring check, so any "mall_no=" already in the URL keeps its own value.
        if (!newUrl.contains("mall_no=")) {
            newUrl += if (newUrl.contains("?")) "&" else "?"
            newUrl += paramMallNo
        }

        // An unchecked cast: the application context must be a LotteOnApplication here.
        val serviceEntranceCode = (context.applicationContext as LotteOnApplication).serviceEntranceCode
        val uri: Uri
        val queryParameterNames: Set<String?>
        // If parsing fails, the URL is returned with only cid and mall_no added.
        try {
            uri = Uri.parse(newUrl)
            queryParameterNames = uri.queryParameterNames
        } catch (e: Exception) {
            e.printStackTrace()
            return newUrl
        }

        // queryParameterNames was parsed once above. The "?" check uses the growing string, so
        // parameters appended earlier switch later ones to "&".
        if (!queryParameterNames.contains("ch_no")) {
            newUrl += if (newUrl.contains("?")) "&ch_no=${serviceEntranceCode.getChannelNo()}" else "?ch_no=${serviceEntranceCode.getChannelNo()}"
        }

        if (!queryParameterNames.contains("ch_dtl_no")) {
            newUrl += if (newUrl.contains("?")) "&ch_dtl_no=${serviceEntranceCode.getChannelDetailNo()}" else "?ch_dtl_no=${serviceEntranceCode.getChannelDetailNo()}"
        }

        if (!queryParameterNames.contains("launcher_app_cd")) {
            newUrl += if (newUrl.contains("?")) "&launcher_app_cd=${MallInfo.MALL_CD}" else "?launcher_app_cd=${MallInfo.MALL_CD}"
        }

        return newUrl
    }

    /**
     * When the session has a sessionId, it is sent as X-Auth-Token with X-Cookie (empty if null).
     * Otherwise the token is "-1" and the cookie is empty.
     */
    fun loadUrl(url: String) {
        if (isNetworkAvailable(context)) {
            val header = mutableMapOf<String, String>()
            if(!userSession?.sessionId.isNullOrEmpty()) {
                Logger.d("${WebManager::class.java.simpleName}, userSession.sessionId present")
                header["X-Auth-Token"] = userSession?.sessionId!!
                header["X-Cookie"] = userSession?.xCookie.orEmpty()
            } else {
                header["X-Auth-Token"] = "-1"
                header["X-Cookie"] = ""
            }

            Logger.d("${WebManager::class.java.simpleName}, requestHeader header = ${header.keys}")

            var isWithQueryUrl = UrlUtil.isAppQueryParam(url)
            var uri = Uri.parse(url)
            // Elvis binds tighter than &&. The URL counts as product detail when its path contains
            // "/m/product/" and this app is not in product-detail-WebView mode.
            val isProductDetailUrl =  uri.path?.contains("/m/product/") ?: false && (mainProperty?.isProductDetailWebView() ?: false).not()

            // Non-product URLs load here. So do product URLs that contain "webview" or carry the
            // "prdDetailWebview" app query value.
            if(!isProductDetailUrl || url.contains("webview") || isWithQueryUrl == "prdDetailWebview") {
                if(useOriginUrl){
                    Logger.d("${WebManager::class.java.simpleName}, webView.loadUrl = $url")
                    webView.loadUrl(url, header)
                } else {
                    Logger.d("${WebManager::class.java.simpleName}, webView.loadUrl = $url")
                    webView.loadUrl(getUrlWithSpecificParam(url), header)
                }
            } else {
                goDetail(url, header)
            }
        } else {
            showNetworkError()
        }
    }

    /**
     * Pulls the product identifiers from the URL. pdNo is the last path segment; the others come
     * from query parameters, with missing ones becoming empty strings or null.
     */
    private fun goDetail(product: String, requestHeader: MutableMap<String, String>) {
        val uri = Uri.parse(product)
        val pdNo = uri.lastPathSegment ?: ""
        val sitmNo = uri.getQueryParameter("sitmNo") ?: ""
        val mallNo = uri.getQueryParameter("mall_no") ?: ""
        val dpInfwCd = uri.getQueryParameter("dp_infw_cd") ?: ""

        var serviceEntranceCode = uri.getQueryParameter("ch_no")
        var channelDetailNo = uri.getQueryParameter("ch_dtl_no")
        var cid = uri.getQueryParameter("cid")
        var entshpNo = uri.getQueryParameter("entshpNo")
        // spdNo is pdNo when entryPoint is one of spdCheckList, otherwise null.
        var spdNo = uri.getQueryParameter("entryPoint")?.let {
            if (it in spdCheckList) {
                pdNo
            } else null
        }
        var supEntprzNo = uri.getQueryParameter("supEntprzNo")
        var areaCode = uri.getQueryParameter("areaCode") ?: ""
        var entryPoint = uri.getQueryParameter("entryPoint")
        var slTypCd = ""
        // A "bundle" path segment marks a bundle sale type and always forces spdNo to pdNo.
        if (uri.pathSegments.contains("bundle")) {
            slTypCd = "BNDL"
            spdNo = pdNo
        }

            // On a true result, the page loads in this WebView with the extra parameters and the
            // bottom bar is disabled. On false, the activity finishes, the area code is stored,
            // and the native product-detail screen opens.
            checkIsProductPremiumBrand?.invoke(
                pdNo, spdNo, sitmNo, mallNo, {
                    if (it) {
                        // 바로 페이지를 로드
                        webView.loadUrl(getUrlWithSpecificParam(product), requestHeader)
                        (context as? BaseWebViewActivity)?.setEnableBottomBar(false)
                    } else {
                        (context as? BaseWebViewActivity)?.finish()
                        (context.applicationContext as? LotteOnApplication)?.serviceEntranceCode?.setAreaCode(areaCode)
                        // Missing sitmNo, mallNo and dpInfwCd are passed as empty strings; a null
                        // spdNo is passed as empty.
                        Mover.move(
                            Mover.Params(context, LandingType.PRODUCT_DETAIL).apply {
                                setPdNo(pdNo)
                                setSpdNo(spdNo.orEmpty())
                                setSitmNo(sitmNo)
                                setMallNo(mallNo)
                                setDpInfwCd(dpInfwCd)
                                setTransitionAnimation(true)
                                setSlTypCd(slTypCd)
                                // Only QR entries carry their channel, cid, entshpNo and
                                // supEntprzNo values into the detail screen.
                                if (entryPoint == "qr") {
                                    val qrServiceEntranceCode = QrServiceEntranceCode(
                                        serviceEntranceCode.orEmpty(),
                                        channelDetailNo.orEmpty(),
                                        cid.orEmpty(),
                                        entshpNo.orEmpty(),
                                        supEntprzNo.orEmpty()
                                    )
                                    setServiceEntranceCodeFromQr(qrServiceEntranceCode)
                                }
                                setEntryPoint(entryPoint);
                            }
                        )
                    }
                })
    }

    /**
     * Posts the string's bytes in the platform default charset, without headers or extra query
     * parameters.
     */
    fun loadPostUrl(url: String, data: String) {
        Logger.d("loadPost url = $url, data = $data")
        if (isNetworkAvailable(context)) {
            webView.postUrl(url, data.toByteArray())
        } else {
            showNetworkError()
        }
    }

    /**
     * A plain holder; WebManager itself never reads this value.
     */
    fun setImageExpandInfo(data: String) {
        imageExpandInfo = data
    }

    fun getImageExpandInfo(): String? {
        return imageExpandInfo
    }

    fun clearHistory() {
        webView.clearHistory()
    }

    /**
     * Forwards to the activity bridge; does nothing when webBridge is null.
     */
    fun setThirdPartyCookies(accept: Boolean) {
        webBridge?.retainThirdPartyCookies(accept)
    }
}
