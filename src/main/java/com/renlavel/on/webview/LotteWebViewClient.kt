/*
 * Routes every navigation in a WebView: outside a product-detail screen and outside mall "9",
 * product links open the native product screen through Mover, or stay in the WebView when the
 * premium-brand check says so. PDF links go to an external viewer. tel, mailto, intent and other
 * custom-scheme links go to other apps, and http(s) links are reloaded in place with session
 * headers added only for the app's own server. Both shouldOverrideUrlLoading overloads share this
 * routing through goDetail and handleUri. The page callbacks hide the progress indicator, publish
 * a page-finished event and, when mIsTriggerForClearHistory is set, wipe the WebView's stored data
 * once.
 */
package com.renlavel.on.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.config.Constants
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.eventBus.RxBus
import com.renlavel.on.eventBus.RxEvent
import app.di2.ConfigPrefStore as ConfigValue
import app.di2.LoginManager as UserSession
import com.renlavel.on.location.CustomFusedLocationRequest
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import server.ServerUrlProvider


/**
 * checkIsProductPremiumBrand receives pdNo, spdNo, sitmNo and mallNo plus a callback told whether
 * the product is premium. goDetail depends on that answer to choose between the native screen and
 * the WebView. webBridge.adClickIdForSearch marks the next product tap as an ad.
 */
class LotteWebViewClient(
    val context: Context,
    val userSession: UserSession?,
    val checkIsProductPremiumBrand: ((String, String?, String, String, (Boolean) -> Unit) -> Unit)?,
    val isProductDetailWebView: Boolean,
    val webBridge: WebBridge?
) : WebViewClient() {
    // True when the current mall or the given mall number is "9"
    private fun isToyOrSo(mallNo: String? = null): Boolean {
        // The safe-call chain ends in == true, so a missing activity, mall type or current mall
        // number yields false, even when the mallNo argument is "9".
        return (context as? BaseWebViewActivity)?.mainProperty?.curMallType?.mallNo?.let {
            it == "9" || mallNo == "9"
        } == true
    }

    /**
     * Returns true, blocking the WebView's own load, on every path except the handleUri
     * delegation, whose result is passed back. A null url is also answered with true.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.let {
            val app = Uri.parse(it).getQueryParameter("app")
            val mallNo = Uri.parse(it).getQueryParameter("mall_no")
            val isProduct = Uri.parse(it).path?.contains("/m/product/") == true
            // Product links (path containing /m/product/) are intercepted only when this client is
            // not already a product-detail screen and the mall is not "9".
            if (!isProductDetailWebView && !isToyOrSo(mallNo) && isProduct) {
                // A product link flagged for the web stays out of the native screen: either
                // "webview" appears anywhere in the URL, or app equals prdDetailWebview
                // case-sensitively.
                if (it.contains("webview") || app.equals("prdDetailWebview", false)) {
                    if (it.contains(".pdf")) {
                        showOtherAppsForPdf(Uri.parse(it))
                    } else {
                        return handleUri(view, Uri.parse(url))
                    }
                } else {
                    // The ad flag is read from the bridge and then cleared, so it marks only this
                    // one product navigation.
                    goDetail(view, it, !webBridge?.adClickIdForSearch.isNullOrEmpty())
                    webBridge?.adClickIdForSearch = null
                }
                return true
            }
            // The test is a plain substring check, so ".pdf" inside a query value also sends the
            // link to an external viewer.
            if (it.contains(".pdf")) {
                showOtherAppsForPdf(Uri.parse(it))
            } else {
                return handleUri(view, Uri.parse(it))
            }
        }
        return true
    }

    /**
     * Same routing as the String overload, except that the offline-store page waits for location
     * permission and a flagged product PDF falls through to the final return true.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.let { aReq ->
            Logger.d(LotteWebViewClient::class.java.simpleName + ", WebResourceRequest header = " + aReq.requestHeaders)
            if (aReq.url.toString().contains("offlinestore/offLineStoreInfo") && !CustomFusedLocationRequest(context).checkLocationPermissionIfNeeded()) {
                // Without location permission the URL is kept in mBranchGuideUrl and the
                // permission helper's callback reloads it. Meanwhile about:blank is shown and
                // false is returned.
                mBranchGuideUrl = aReq.url.toString()
                CustomFusedLocationRequest(context, ConfigValue(context)) {
                    view?.loadUrl(mBranchGuideUrl)
                }
                view?.loadUrl("about:blank")
                return false
            }
            val app = aReq.url.getQueryParameter("app")
            val mallNo = aReq.url.getQueryParameter("mall_no")
            val isProduct = aReq.url.path?.contains("/m/product/") == true
            if (!isProductDetailWebView && !isToyOrSo(mallNo) && isProduct) {
                if (aReq.url.toString().contains("webview") || app.equals("prdDetailWebview", false)) {
                    if (aReq.url.toString().contains(".pdf")) {
                        showOtherAppsForPdf(aReq.url)
                    } else {
                        return handleUri(view, aReq.url)
                    }
                } else {
                    goDetail(view, aReq.url.toString(), !webBridge?.adClickIdForSearch.isNullOrEmpty())
                    webBridge?.adClickIdForSearch = null
                    return true
                }
            } else if (aReq.url.toString().contains(".pdf")) {
                showOtherAppsForPdf(aReq.url)
            } else {
                return handleUri(view, aReq.url)
            }
        }
        return true
    }

    /**
     * Hands the URI to whichever app answers ACTION_VIEW; this WebView never loads it.
     */
    private fun showOtherAppsForPdf(uri: Uri?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        context.startActivity(intent)
    }

    private fun goDetail(view: WebView?, product: String, isAdProduct: Boolean) {
        // Example: ".../m/product/bundle/LO1?mall_no=2&sitmNo=S" gives pdNo "LO1", sitmNo "S",
        // mallNo "2", spdNo "LO1" and slTypCd "BNDL". Missing query values become "".
        val pdNo = Uri.parse(product).lastPathSegment ?: ""
        val mall_no = Uri.parse(product)
        val sitmNo = Uri.parse(product).getQueryParameter("sitmNo") ?: ""
        val mallNo = mall_no.getQueryParameter("mall_no") ?: ""
        val dpInfw = Uri.parse(product).getQueryParameter("dp_infw_cd") ?: ""
        var spdNo: String? = null
        // An entryPoint listed in PRODUCT_SPD_CHECK_LIST makes the last path segment double as
        // spdNo.
        if (Constants.PRODUCT_SPD_CHECK_LIST.contains(Uri.parse(product).getQueryParameter("entryPoint"))) {
            spdNo = pdNo
        }
        val areaCode = Uri.parse(product).getQueryParameter("areaCode") ?: ""
        var slTypCd: String? = ""
        if (Uri.parse(product).pathSegments.contains("bundle")) {
            slTypCd = "BNDL"
            spdNo = pdNo
        }
        // Navigation happens only inside this callback, so a null checker opens nothing.
        checkIsProductPremiumBrand?.invoke(pdNo, spdNo, sitmNo, mallNo) { isPremiumBrand ->
            if (isPremiumBrand) {
                // Premium products load in this WebView through handleUri instead of the native
                // screen.
                handleUri(view, Uri.parse(product))
                // 앱 외부 프리미엄 브랜드 상품이라면 하단바를 숨김
                (context as? BaseWebViewActivity)?.setEnableBottomBar(false)
            } else {
                val app = context.applicationContext
                if (app is LotteOnApplication) {
                    // The area code is stored on the application before Mover opens the native
                    // product screen.
                    app.serviceEntranceCode?.setAreaCode(areaCode)
                }
                val params = Mover.Params(context, LandingType.PRODUCT_DETAIL).apply {
                    this.pdNo = pdNo
                    this.spdNo = spdNo ?: ""
                    this.sitmNo = sitmNo
                    this.mallNo = mallNo
                    this.dpInfwCd = dpInfw
                    this.transitionAnimation = true
                    // entryPoint is "ad" only when the bridge held an ad click id at tap time.
                    this.entryPoint = if (isAdProduct) "ad" else null
                    this.slTypCd = slTypCd
                }
                Mover.move(params)
            }
        }
    }

    private fun handleUri(view: WebView?, url: Uri): Boolean {
        Logger.d("shouldOverrideUrlLoading(), Uri : $url")
        val host: String? = url.host
        val scheme: String? = url.scheme
        val strUri = url.toString()
        Logger.d("handleUri(), scheme : $scheme / host : $host / url : $strUri")


        // A URI without a scheme is ignored but still reported as handled.
        scheme?.run {
            if (strUri.startsWith("tel:")) {
                // 전화 걸기
                Intent(Intent.ACTION_DIAL, Uri.parse(strUri)).also {
                    context.startActivity(it)
                }
            } else if (strUri.startsWith("mailto:")) {
                Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse(strUri)
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(strUri.removePrefix("mailto:").substringBefore("?")))
                }.also {
                    context.startActivity(it)
                }
            } else if ("http".equals(scheme, true) || "https".equals(scheme, true)) {
                // Reloading through loadUrl lets headers be attached; the own server gets the
                // session headers and any other host an empty map.
                view?.loadUrl(strUri, if (isOwnServer(url)) requestHeader else emptyMap())

                return true
            } else if (scheme == "onlotte" && host == "webview") {
                // The embedded target is taken as raw text, so it may be empty and is not
                // URL-decoded.
                val urlWeb = moveToUrl(url)
                if (urlWeb.isEmpty()) {
                    return false
                }
                view?.loadUrl(urlWeb, if (isOwnServer(Uri.parse(urlWeb))) requestHeader else emptyMap())

                return true
            } else {
                // Any remaining scheme, intent: included, goes to launchOtherApp.
                launchOtherApp(strUri)
                return true
            }
        }
        return true
    }

    private fun moveToUrl(uri: Uri): String {
        val url = uri.toString()
        // The last occurrence is used, so a target URL that itself contains "webview?url=" is cut
        // at its inner copy.
        val lastIdx = url.lastIndexOf("webview?url=")
        if (lastIdx < 0) {
            return ""
        }
        val firstIdx = lastIdx + 12
        return uri.toString().substring(firstIdx, url.length)
    }

    // The session headers go only to the app's own web server, never to another or a cleartext host.
    private fun isOwnServer(url: Uri): Boolean {
        val own = Uri.parse(ServerUrlProvider.getBaseUrl())
        return url.scheme.equals(own.scheme, true) && url.host.equals(own.host, true) && url.port == own.port
    }

    private val requestHeader: Map<String, String>
        get() {
            // Built fresh on each read, so it reflects the current session.
            val requestHeader: MutableMap<String, String> = mutableMapOf()
            if (!userSession?.getSessionId().isNullOrEmpty()) {
                Logger.d(LotteWebViewClient::class.java.simpleName + ", userSession.sessionId is set")
                requestHeader["X-Auth-Token"] = userSession?.getSessionId()!!
                requestHeader["X-Cookie"] = userSession?.getXCookie() ?: ""
            } else {
                // Without a session id, "-1" is sent as the token and the cookie is empty.
                requestHeader["X-Auth-Token"] = "-1"
                requestHeader["X-Cookie"] = ""
            }
            // Only the header names are logged, not their values.
            Logger.d(LotteWebViewClient::class.java.simpleName + ", requestHeader header = " + requestHeader.keys)
            return requestHeader
        }


    private fun launchOtherApp(url: String?) {
        try {
            // URI_INTENT_SCHEME parses intent: URIs into explicit intents; other strings become a
            // VIEW intent on that URI.
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            if (url!!.lowercase().startsWith("intent")) {
                // An intent with nothing to resolve it but with a package name opens that
                // package's store page instead.
                if (context.packageManager.resolveActivity(intent, 0) == null) {
                    if (intent.getPackage() != null) {
                        Intent(Intent.ACTION_VIEW).also {
                            it.data = Uri.parse("market://details?id=${intent.getPackage()}")
                            context.startActivity(it)
                        }
                        return
                    }
                }

                // Otherwise only the intent's data string is opened, as a plain VIEW intent.
                val uri: Uri = Uri.parse(intent.dataString)
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } else {
                context.startActivity(intent)
                Logger.d("intent getDataString : ${intent.dataString}")
            }

        } catch (e: ActivityNotFoundException) {
            try {
                Intent(Intent.ACTION_VIEW).also {
                    // The store search term is looked up in PAYMENT_PACKAGE_MAP by the full URL
                    // string.
                    it.data = Uri.parse("market://search?q=${WebConfig.PAYMENT_PACKAGE_MAP[url]}")
                    context.startActivity(it)
                }
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
            }
        } catch (e: Exception) {
            // Any other failure, such as a parse error from parseUri, is only printed.
            e.printStackTrace()
        }
    }


    /**
     * Set from outside; onPageStarted clears it after wiping the WebView.
     */
    var mIsTriggerForClearHistory = false

    /**
     * Reads mIsTriggerForClearHistory together with a comparison of two string literals.
     */
    fun isClearHistoryByLogOut() : Boolean {
        return "com.renlavel" == "com.lottemart.toysrus" && mIsTriggerForClearHistory
    }

    /**
     * Holds the offline-store URL until the location permission callback reloads it.
     */
    var mBranchGuideUrl = ""

    private fun setStatusBarColorForToysrus() {
        (context as? BaseWebViewActivity)?.setStatusBarColor(R.color.white1, true)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger.d("onPageStarted(), url : $url")
        // Runs on every page start, so the white status bar is reapplied on each navigation within
        // mall "9".
        if (isToyOrSo()) setStatusBarColorForToysrus()

        if (isClearHistoryByLogOut()) {
            // History, form data, SSL choices, find matches and cache are cleared together, then
            // the flag is reset so this happens only once.
            view?.clearHistory()
            view?.clearFormData()
            view?.clearSslPreferences()
            view?.clearMatches()
            view?.clearCache(true)
            mIsTriggerForClearHistory = false
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Subscribers of RxBus learn that a page finished. hideProgress may already have run from
        // onPageCommitVisible.
        RxBus.publish(RxEvent.PageFinished(true))
        (context as? BaseWebViewActivity)?.hideProgress()
    }

    // Hides the progress once the page is first drawn
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        (context as? BaseWebViewActivity)?.hideProgress()
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Only delegates to the default WebViewClient, which cancels the load on an SSL error.
        super.onReceivedSslError(view, handler, error)
    }

    /**
     * The WebResourceError overload is only called from API 23 on; here it just logs the
     * description.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        Logger.d("onReceivedError() error = " + error?.description)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        // Only logs the reason phrase; the WebView keeps showing whatever the server returned.
        super.onReceivedHttpError(view, request, errorResponse)
        Logger.d("onReceivedHttpError() errorResponse = " + errorResponse?.reasonPhrase)
    }
}
