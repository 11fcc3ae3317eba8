/*
 * Receives JSON messages that web pages post into a WebView through the callApp JavaScript
 * interface. Gson decodes each message into a JSInterfaceModel, and the bridge routes it first by
 * its function field and then by its action field to a private handler. A handler may pass
 * navigation to Mover with a LandingType and filled-in params, start a system intent or another
 * app, send an event through the web analytics builder, or call the hosting screen through
 * WebViewFragmentBridgeCallback. callAppEx is a second entry point that returns the current
 * session id to the page. The bridge holds only the constructor's context, optional session and
 * callback, and it reads the session each time a call needs it.
 */
package com.renlavel.on.webviewfragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.charlotte.ChatParams
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.link.EventO4OStoreInfo
import app.di2.LoginManager as UserSession
import app.webview2.WebViewBridgeCallback as WebViewFragmentBridgeCallback
import app.header.MallType
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.retrofit.model.CouponInitData
import com.renlavel.on.retrofit.BaseUrl
import app.util.AppLauncher
import com.renlavel.on.webview.JSInterfaceDataModel
import com.renlavel.on.webview.JSInterfaceModel
import com.renlavel.on.webview.UserProperties
import org.json.JSONException

/**
 * The context is used for every Mover.move, Toast and startActivity call. The userSession may be
 * null: callAppEx then returns an empty string and analytics events carry a null member number.
 * The callback is var, so the host can replace it after construction, and the reload and offline
 * store search actions read it at the moment they run.
 */
class WebViewFragmentBridge(val context:Context, val userSession: UserSession? = null, var callback: WebViewFragmentBridgeCallback) {

    // 웹에서 json 객체를 받아오기 위해서 사용
    @JavascriptInterface
    @Throws(JSONException::class)
    fun callApp(msg: String) {
        // The whole message is one JSON object whose function, action and values fields drive the
        // dispatch below. If msg is not valid JSON, Gson throws here and nothing is dispatched.
        val data = Gson().fromJson(msg, JSInterfaceModel::class.java)
        // Logs the raw message together with its parsed function, action and values, so a page
        // call can be matched to the branch it took.
        Logger.e("WebVewFragmentBridge", ">>>>>>>>>>>>>>>>>>>>>> FROM WEB >>>>>>>>>>>>>>>>>>>>>>>>")
        Logger.d("WebVewFragmentBridge", "FUNCTION : ${data.function}, ACTION : ${data.action}, VALUES : ${data.values}")
        Logger.e("WebVewFragmentBridge", "WEB-DATA : $msg")
        Logger.e("WebVewFragmentBridge", "<<<<<<<<<<<<<<<<<<<<<< FROM WEB <<<<<<<<<<<<<<<<<<<<<<<<")

        // Dispatch has two levels: function picks a group and action picks the handler inside it.
        // None of these when blocks has an else branch, so an unknown function or action returns
        // without doing anything or logging anything.
        when(data.function) {
            // *------------------------------------------------------------
            // * [reader]
            // *------------------------------------------------------------
            "reader" -> {
                // The reader function and the search group's openQrBarcode action both end in
                // openQrBarCode, so either message produces the same result.
                openQrBarCode()
            }
            // *------------------------------------------------------------
            // * [cart]
            // *------------------------------------------------------------
            "cart" -> {
                when(data.action) {
                    "updatePickInfo" -> updatePickInfo()
                    "updateCartInfo" -> updateCartInfo()
                }
            }
            // *------------------------------------------------------------
            // * [sso]
            // *------------------------------------------------------------
            "sso" -> {
                // Both values are optional in the model. appMartSso returns early unless isOwnLgn
                // is present and non-empty, and a missing targetUrl becomes an empty target.
                appMartSso(target = data.values?.targetUrl, isOwnLgn = data.values?.isOwnLgn)
            }
            // *------------------------------------------------------------
            // * [ui]
            // *------------------------------------------------------------
            "ui" -> {
                // Nearly all page-driven navigation and UI requests come through here, and most
                // read their arguments from data.values, which is null when the page sends no
                // values object.
                when(data.action) {
                    "appVelriTo" -> { appVelriTo() }
                    "appUpdateBrowserQuit" -> { updateProfileImage() }
                    "getImageExpandInfo" -> { getImageExpandInfo() }
                    "setStatusBarColor" -> { setStatusBarColor(data.values?.mall_no) }
                    "setting" -> { setting() }

                    "appBrowserQuit",
                    "windowFinish" -> {
                        // These two action names share a single handler, so the page can send
                        // either one.
                        windowFinish()
                    }
                    "goChat" -> {
                        goChat(data.values?.targetUrl)
                    }
                    "goLink" -> {
                        goLink(data.values?.path)
                    }
                    "openBrowser" -> {
                        openBrowser(data.values?.targetUrl)
                    }
                    "hideTopBar" -> {
                        hideTopBar()
                    }
                    "getPushAgreeValue" -> {
                        getPushAgreeValue()
                    }
                    "gomain" -> {
                        goMain()
                    }
                    "goWebviewReload" -> {
                        // Reloading is not done here; the hosting screen does it through the
                        // callback.
                        callback.onReload()
                    }
                    "goSearchLayer" -> {
                        goSearchLayer()
                    }
                    "goSearchOfflineStore" -> {
                        // Offline store search is also handed to the callback, and no values from
                        // the message are passed along.
                        callback.openOfflineStoreSearch()
                    }
                    "getClickId" -> {
                        getClickId()
                    }
                    "getGallery" -> {
                        getGallery()
                    }
                    "checkPermission" -> {
                        checkPermission(
                            data.values?.type as? MutableList<String>,
                            data.values?.notReturnDeniedPermission ?: false
                        )
                    }
                    "appLtfsDvShopNo" -> {
                        updateShippingPoint(data.values?.strNm,
                            data.values?.strCd,
                            true
                        )
                    }
                    "goAppRun" -> {
                        // goAppRun passes installUrl into launchOtherApp's third parameter, while
                        // appMoveMallSSO further down passes targetUrl into that same slot. When
                        // values is missing, nothing is launched.
                        data.values?.let { launchOtherApp(it.packageName, it.scheme, it.installUrl) }
                    }
                    "goWebviewPage" -> {
                        // Opens the url in a new webview landing. A missing url leaves webUrl as
                        // an empty string rather than skipping the move.
                        Mover.move(
                            Mover.Params(context, LandingType.WEBVIEW).apply {
                                webUrl = data.values?.url ?: ""
                                // requestCode is set to 400 only when the url contains one of the
                                // three offlinestore path fragments. For example,
                                // ".../offlinestore/storeInfoPopup?id=1" gets 400, while
                                // ".../offlinestore/list" keeps the Params default.
                                if(data.values?.url?.contains("offlinestore/storeModifyInfoPopup") == true ||
                                    data.values?.url?.contains("offlinestore/storeInfoPopup") == true ||
                                    data.values?.url?.contains("offlinestore/offLineStoreDetailInfo") == true)   requestCode = 400
                            }
                        )
                    }
                    "goHome" -> {
                        // Passes only mall_no, so goHome uses its default shop number, and a null
                        // mall_no makes goHome return without moving.
                        goHome(data.values?.mall_no)
                    }
                    "goMainTab" -> {
                        // Same home landing as goHome above, but the page can also choose dshopNo.
                        // A null dshopNo becomes an empty string inside goHome.
                        goHome(data.values?.mall_no, data.values?.dshopNo)
                    }
                    "goProductDetail" -> {
                        goDetail(data.values?.pdNo)
                    }
                    "appHistoryback" -> {
                        appHistoryback()
                    }
                    "appMoveMallSSO" -> {
                        launchOtherApp(data.values?.packageName,data.values?.scheme,data.values?.targetUrl)
                    }
                    "appMoveMall" -> {
                        // Only a mall_no equal to the string "3" takes the first branch. Every
                        // other value, including null, goes to goHome, which returns early when
                        // the value is null.
                        if (data.values?.mall_no == "3") {
                            moveToElLottePremium()
                        } else {
                            goHome(data.values?.mall_no)
                        }
                    }
                    "openCharlotte" -> {
                        // All ten chat fields are forwarded as they are, nulls included.
                        // openCharlotte decides per field whether to attach it.
                        openCharlotte(data.values?.chatFlag,
                            data.values?.sitmNo,
                            data.values?.trNo,
                            data.values?.lrtrNo,
                            data.values?.odNo,
                            data.values?.odSeq,
                            data.values?.procSeq,
                            data.values?.pmallNo,
                            data.values?.sstrCd,
                            data.values?.strNm)
                    }
                    "regularPlaceResist" -> {
                        setRegularStore(data.currentRegularPlace)
                    }
                    "showBottomBar" -> {
                        setEnableBottomBar(true)
                    }
                    "hideBottomBar" -> {
                        setEnableBottomBar(false)
                    }
                    "sharingApp" -> {
                        // When values is missing, this return leaves callApp entirely instead of
                        // only this branch, so no share landing is opened.
                        showShareDialog(data.values ?: return)
                    }
                    "appSetting" -> {
                        appSetting()
                    }
                    "selectStrCd" -> {
                        updateShippingPoint(data.values?.strNm,
                            data.values?.strCd,
                            false
                        )
                    }
                    "appOpenOcr" -> {
                        openOcr()
                    }
                    "appOpenOcrCardHide" -> {
                        openOcrCardHide()
                    }
                    "appOpenSign" -> {
                        appOpenSign(data.values?.pmtMthdNm ?: "", data.values?.pmtMthdId ?: "")
                    }
                    "scanOfo" -> {
                        scanOfo(data.values?.strInf)
                    }
                }
            }
            // *------------------------------------------------------------
            // * [login]
            // *------------------------------------------------------------
            "login" -> {
                when(data.action) {
                    "loginSuccess" -> {
                        data.values?.let { loginSuccess(it) }
                    }
                    "loginPageLoaded" -> {
                        loginPageLoaded()
                    }
                }
            }
            // *------------------------------------------------------------
            // * [search]
            // *------------------------------------------------------------
            "search" -> {
                when(data.action) {
                    "openQrBarcode" -> {
                        openQrBarCode()
                    }
                    "setAdClickId" -> {
                        setAdClickId(data.values?.adclickid)
                    }
                    "openImage" -> {
                        openImage()
                    }
                }
            }
            // *------------------------------------------------------------
            // * [share]
            // *------------------------------------------------------------
            "share" -> {
                // The share function reads its content from values.sharingContent, which is a
                // separate field from the title, desc, image and url fields used by sharingApp.
                shareMoreApp(data.values?.sharingContent)
            }
            // *------------------------------------------------------------
            // * [contact]
            // *------------------------------------------------------------
            "contact" -> {
                selectContact()
            }
            // *------------------------------------------------------------
            // * [authority]
            // *------------------------------------------------------------
            "authority" -> {
                // The authority function opens the same system app-details screen as the ui
                // group's setting action.
                setting()
            }
            // *------------------------------------------------------------
            // * [product]
            // *------------------------------------------------------------
            "product" -> {
                when(data.action) {
                    "showInnerWebViewInProductDetail" -> {
                        showInnerWebViewInProductDetail(data.values?.innerLinkUrl)
                    }
                    "showInnerWebLinkWithNoHistory" -> {
                        showInnerWebLinkWithNoHistory(data.values?.innerLinkUrl)
                    }
                    "setAuthResult" -> {
                        setAuthResult(data.values?.authResult)
                    }
                    "moveTabInCouponPage" -> {
                        moveTabInCouponPage(data.values?.couponCode)
                    }
                    "initPriceBenefitParams" -> {
                        initPriceBenefitParams()
                    }
                }
            }
            // *------------------------------------------------------------
            // * [bioAuth]
            // *------------------------------------------------------------
            "bioAuth" -> {
                when(data.action) {
                    "reqBioAuth" -> {
                        reqBioAuth()
                    }
                    "reqBioAuthToggle" -> {
                        reqBioAuthToggle(data.values?.type as? String)
                    }
                    "updateAuthToggle" -> {
                        data.values?.let { updateAuthToggle(it) }
                    }
                    "bioCert" -> {
                        bioCert(data.values?.type as? String)
                    }
                }
            }
            // *------------------------------------------------------------
            // * [logEvent]
            // *------------------------------------------------------------
            "logEvent" -> {
                when(data.action) {
                    "webview_event" -> {
                        // Both analytics actions go to one method and differ only in the last
                        // flag, which is false here and true for af_event. event_name, params and
                        // userProperties all pass through even when null.
                        webFromAppCallFA(data.values?.event_name, data.values?.params, data.values?.userProperties, false)
                    }
                    "af_event" -> {
                        webFromAppCallFA(data.values?.event_name, data.values?.params, data.values?.userProperties, true)
                    }
                }
            }
        }
    }

    /**
     * 웹 호출 시 SessionId 전달
     * */
    @JavascriptInterface
    fun callAppEx():String {
        // Returns the session id when a session object exists and has one; otherwise, including
        // when no session was given to the constructor, it returns an empty string.
        return userSession?.sessionId ?: ""
    }

    private fun setAuthResult(authResult: Boolean?) {
        Logger.e("WebVewFragmentBridge setAuthResult not implement!!")
    }

    private fun loginPageLoaded() {
        Logger.e("WebVewFragmentBridge loginPageLoaded not implement!!")
    }

    private fun moveTabInCouponPage(couponCode: String?) {
        Logger.e("WebVewFragmentBridge moveTabInCouponPage not implement!!")
    }

    private fun initPriceBenefitParams() {
        Logger.e("WebVewFragmentBridge initPriceBenefitParams not implement!!")
    }

    /**
     * Builds a web analytics object from the context and a WebFAParam. The WebFAParam holds the
     * event name, the member number read from the session at call time, the raw JSON params and
     * the user properties. The method then sends the event through that same object.
     */
    private fun webFromAppCallFA(eventName: String?, jsonData: JsonObject?, userProperty: List<UserProperties>?, isAppsFlyer: Boolean) {
        val lotteScreenFA = LotteScreenFA.Builder()
            .setContextForBuilder(context)
            .setWebFAParam(
                LotteScreenFA.WebFAParam(
                    eventName,
                    userSession?.memberBasicInfo?.mbNo,
                    jsonData,
                    userProperty
                )
            )
            .buildForWeb()
        // The send call reads its arguments back from the webFAParam stored on the built object,
        // not from this method's parameters, so the builder is what decides which values are sent.
        lotteScreenFA.apply {
            sendWebFromAppLogEvent(
                webFAParam?.eventName,
                webFAParam?.foMno,
                webFAParam?.jsonObj,
                webFAParam?.userProperty
            )
        }
    }

    private fun setPriceBenefitParams(couponInitData: CouponInitData?) {
        Logger.e("WebVewFragmentBridge initPriceBenefitParams not implement!!")
    }

    private fun showInnerWebViewInProductDetail(linkUrl: String?) {
        Logger.e("WebVewFragmentBridge showInnerWebViewInProductDetail not implement!!")
    }

    private fun showInnerWebLinkWithNoHistory(linkUrl: String?) {
        // A missing link makes the call do nothing, and windowFinish is not reached either.
        if (linkUrl == null) return

        // Opens the link as a new webview landing first, and only then calls windowFinish, so the
        // move is issued before the finish step runs.
        Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply {
            webUrl = linkUrl
        })

        windowFinish()
    }

    private fun loginSuccess(values: JSInterfaceDataModel) {
        Logger.e("WebVewFragmentBridge loginSuccess not implement!!")
    }

    private fun saveLoginUserSession(values: JSInterfaceDataModel) {
        Logger.e("WebVewFragmentBridge saveLoginUserSession not implement!!")
    }

    private fun setInstallInfo() {
        Logger.e("WebVewFragmentBridge setInstallInfo not implement!!")
    }

    private fun registerBioLogin() {
        Logger.e("WebVewFragmentBridge registerBioLogin not implement!!")
    }

    private fun reqBioAuth() {
        Logger.e("WebVewFragmentBridge reqBioAuth not implement!!")
    }

    private fun reqBioAuthToggle(type: String?) {
        Logger.e("WebVewFragmentBridge reqBioAuthToggle not implement!!")
    }

    private fun updateAuthToggle(values: JSInterfaceDataModel) {
        Logger.e("WebVewFragmentBridge updateAuthToggle not implement!!")
    }

    private fun bioCert(type: String?) {
        Logger.e("WebVewFragmentBridge bioCert not implement!!")
    }

    private fun goMain() {
        Logger.e("WebVewFragmentBridge goMain not implement!!")
        // Moves to the web app landing with the base URL turned into a string through the
        // template, not to a URL taken from the page.
        Mover.move(Mover.Params(context, LandingType.WEB_APP).apply {
            webUrl = "${BaseUrl.getBaseUrl()}"
        })
    }

    private fun appHistoryback() {
        Logger.e("WebVewFragmentBridge appHistoryback not implement!!")
    }

    private fun windowFinish() {
        Logger.e("WebVewFragmentBridge windowFinish not implement!!")
    }

    private fun setRegularStore(data: EventO4OStoreInfo?) {
        Logger.e("WebVewFragmentBridge setRegularStore not implement!!")
    }

    private fun selectContact() {
        Logger.e("WebVewFragmentBridge selectContact not implement!!")
    }

    private fun openOcr() {
        Logger.e("WebVewFragmentBridge openOcr not implement!!")
    }

    private fun openOcrCardHide() {
        Logger.e("WebVewFragmentBridge openOcrCardHide not implement!!")
    }

    private fun openBrowser(targetUrl: String?) {
        // ACTION_VIEW with the page's URL lets the system pick the app that handles that URI, for
        // example a browser for an https link.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(targetUrl)
        context.startActivity(intent)
    }

    private fun hideTopBar() {
        // Only shows a short toast with a fixed text. No view or callback state is changed here.
        Toast.makeText(context, "상단헤더숨김", Toast.LENGTH_SHORT).show()
    }

    private fun appVelriTo() {
        // Moves to a fixed landing with a fixed header type. Nothing from the message is used.
        Mover.move(Mover.Params(context, LandingType.MY_LOTTE).apply {
            headerType = MallType.EL_LOTTE_PREMIUM
        })
    }

    private fun setEnableBottomBar(enable: Boolean) {
        Logger.e("WebVewFragmentBridge setEnableBottomBar not implement!!")
    }

    private fun getGallery() {
        Logger.e("WebVewFragmentBridge getGallery not implement!!")
    }

    /**
     * Both parameters default to an empty string, so only an explicit null mall number stops the
     * move. For example, goHome("1", null) moves with mallNo "1" and dshopNo "".
     */
    private fun goHome(no: String? = "", shopNo: String? = "") {
        if (no == null) return

        Mover.move(Mover.Params(context, LandingType.HOME).apply {
            mallNo = no
            // A null shop number from the page is turned into an empty string, so the params
            // always get a non-null dshopNo.
            dshopNo = shopNo ?: ""
        })
    }

    private fun setStatusBarColor(mallNo: String?) {
        Logger.e("WebVewFragmentBridge setStatusBarColor not implement!!")
    }

    private fun goChat(linkUrl: String?) {
        // A null link means no move. Otherwise the chat page opens as a plain webview landing with
        // that URL.
        if (linkUrl == null) return

        Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply {
            webUrl = linkUrl
        })
    }

    private fun goLink(page: String?) {
        // Shows the page value as a toast text; it does not navigate.
        Toast.makeText(context, page, Toast.LENGTH_SHORT).show()
    }

    private fun goDetail(path: String?) {
        // The value passed here is the pdNo from the goProductDetail action, and it is placed in
        // the params' imageUrl field before the product-detail landing opens.
        Mover.move(Mover.Params(context, LandingType.PRODUCT_DETAIL).apply {
            imageUrl = path
        })
    }

    fun openQrBarCode() {
        Logger.e("WebVewFragmentBridge openQrBarCode not implement!!")
    }

    fun openImage() {
        Logger.e("WebVewFragmentBridge openImage not implement!!")
    }

    private fun appSetting() {
        // This opens the app's own settings landing through Mover, unlike setting(), which opens
        // the system screen for this app.
        Mover.move(Mover.Params(context, LandingType.SETTING))
    }

    private fun setting() {
        // A "package:" URI with this app's package name makes the system open the details page for
        // this app, where its permissions can be changed.
        val intent = Intent( Settings.ACTION_APPLICATION_DETAILS_SETTINGS )
            .setData( Uri.parse( "package:${context.packageName}" ) )
        context.startActivity( intent )
    }

    private fun appMartSso(target: String?, isOwnLgn: String?) {
        // A null or empty isOwnLgn ends the call with nothing launched, and the launcher is never
        // called.
        if (isOwnLgn.isNullOrEmpty()) { return }

        // Launches a fixed package with named arguments. A null target is sent as an empty string,
        // and isOwnLgn is known to be non-empty at this point.
        AppLauncher.launchAppWithScheme(
            context,
            "com.lottemart.shopping",
            target = target ?: "",
            isOwnLgn = isOwnLgn
        )
    }

    private fun shareMoreApp(sharingContent: String?) {
        Logger.e("WebVewFragmentBridge shareMoreApp not implement!!")
    }

    private fun appOpenSign(pmtMthdNm: String?, pmtMthdId: String?) {
        Logger.e("WebVewFragmentBridge appOpenSign not implement!!")
    }

    private fun openCharlotte(chatFlag: String?,
                              sitmNo: String?,
                              trNo: String?,
                              lrtrNo: String?,
                              odNo: String?,
                              odSeq: String?,
                              procSeq: String?,
                              pmallNo: String?,
                              sstrCd: String?,
                              strNm: String?) {
        // The chat landing is always opened with type Secure and with from set to chatFlag, even
        // when chatFlag is null.
        Mover.move(
            Mover.Params(context, LandingType.CHARLOTTE_AI_CHAT).apply {
                charlotteParams.from = chatFlag
                charlotteParams.type = ChatParams.Type.Secure
                // Each non-null field is added under a key equal to its own parameter name, and
                // each null field is skipped. For example, sitmNo "A1" with every other field null
                // adds exactly one entry, sitmNo=A1.
                sitmNo?.let { charlotteParams.addData("sitmNo", it) }
                trNo?.let { charlotteParams.addData("trNo", it) }
                lrtrNo?.let { charlotteParams.addData("lrtrNo", it) }
                odNo?.let { charlotteParams.addData("odNo", it) }
                odSeq?.let { charlotteParams.addData("odSeq", it) }
                procSeq?.let { charlotteParams.addData("procSeq", it) }
                pmallNo?.let { charlotteParams.addData("pmallNo", it) }
                sstrCd?.let { charlotteParams.addData("sstrCd", it) }
                strNm?.let { charlotteParams.addData("strNm", it) }
            }
        )
    }

    private fun updateShippingPoint(strNm: String?, strCd: String?, isDeliveryPoint: Boolean) {
        Logger.e("WebVewFragmentBridge updateShippingPoint not implement!!")
    }

    private fun getPushAgreeValue() {
        Logger.e("WebVewFragmentBridge getPushAgreeValue not implement!!")
    }

    private fun checkPermission(type: MutableList<String>?, notReturnDeniedPermission: Boolean = false) {
        Logger.e("WebVewFragmentBridge checkPermission not implement!!")
    }

    private fun updateCartInfo() {}

    private fun updatePickInfo() {}

    private fun updateProfileImage() {
        Logger.e("WebVewFragmentBridge updateProfileImage not implement!!")
    }

    private fun scanOfo(strInf: String?) {}

    private fun launchOtherApp(packageName: String?, scheme: String?, targetUrl: String?) {
        // Logs all three arguments before the null check, so calls that are dropped still leave a
        // trace.
        Logger.d("WebVewFragmentBridge launchOtherApp packageName : $packageName, scheme : $scheme, targetUrl : $targetUrl")
        // The launch happens only when all three values are present. Since goAppRun and
        // appMoveMallSSO fill the third slot from different fields, each of them needs its own
        // field to be set.
        if (packageName == null || scheme == null || targetUrl == null) return

        context.apply {
            // Inside apply, this is the bridge's context, which is passed as the launcher's first
            // argument.
            AppLauncher.launchAppWithScheme(this, packageName, scheme, targetUrl)
        }
    }

    private fun showShareDialog(values: JSInterfaceDataModel) {
        // Maps the page's share fields onto the sharing landing: title and desc are copied
        // directly, image goes to imageUrl and url goes to url. fromSharingWeb is set to true on
        // every call from this path.
        Mover.move(Mover.Params(context, LandingType.SHARING).apply {
            title = values.title
            desc = values.desc
            imageUrl = values.image
            url = values.url
            fromSharingWeb = true
        })
    }

    private fun setAdClickId(clickId: String?) {
        Logger.e("WebVewFragmentBridge setAdClickId not implement!!")
    }

    private fun getClickId() {
        Logger.e("WebVewFragmentBridge getClickId not implement!!")
    }

    private fun moveToElLottePremium() {
        Logger.e("WebVewFragmentBridge moveToElLottePremium not implement!!")
    }

    private fun moveToToysrus(context: Context, url: String?) {
        Logger.e("WebVewFragmentBridge moveToToysrus not implement!!")
    }

    private fun getImageExpandInfo() {
        Logger.e("WebVewFragmentBridge getImageExpandInfo not implement!!")
    }

    fun setImageExpandInfo(info: String) {
        Logger.e("WebVewFragmentBridge setImageExpandInfo not implement!!")
    }

    private fun goSearchLayer() {
        // Opens the search main landing with no query or other parameters from the page.
        Mover.move(Mover.Params(context, LandingType.SEARCH_MAIN))
    }
}
