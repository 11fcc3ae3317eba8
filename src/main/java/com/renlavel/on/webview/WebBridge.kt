/*
 * Links a page shown in a BaseWebViewActivity with the native app in both directions. Pages call
 * callApp with one JSON message: its function and action fields pick a handler, and its values
 * field carries that handler's arguments. callAppEx returns the session id straight to the page.
 * Handlers read or change the activity, its user session and config, and the application's shared
 * main state. They also post EventBus events or start screens through Mover. Answers go back to
 * the page as javascript: URLs or evaluated script on the WebView, launched on the main dispatcher
 * because JavascriptInterface calls arrive off the UI thread.
 */
package com.renlavel.on.webview

import app.permission.PermissionHelper
import contact.openContact
import app.logging.Log2.Logger
import app.logging.getPackageInfoCompat
import app.eventbus.EventBus
import link.LinkType as MoveType
import app.mover.web.ObreToNavigator
import com.renlavel.on.util.MallColorUtil
import app.header.MallType
import app.push.PushManager
import app.search.RecentSearchRepository
import app.review.ReviewRequester
import app.di2.LoginManager as UserSession
import app.webview.WebUrls as StoreLinkMap
import analytics.AnalyticsEvent
import app.util.AppHelpers
import app.util.AppLauncher
import app.util.DateUtils
import app.util.DeviceUtils
import app.webview.CardType
import app.webview.PaymentMethod
import app.webview.WebUrls.INSTANCE as WebUrls
import app.wish.ProductWishManager
import com.braze.Braze
import com.braze.ui.inappmessage.InAppMessageOperation
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.braze.BrazeManager
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.link.EventO4OStoreInfo
import com.renlavel.on.link.LinkForO4oData
import com.renlavel.on.monitor.data.OnSidHistoryData
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.sub.PostParam
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.product.retrofit.model.CouponInitData
import com.renlavel.on.retrofit.converter.converters.operate.MarketingEventAgree
import com.renlavel.on.search.LotteSearchMainActivity
import com.renlavel.on.search.data.RecentSearchData
import com.renlavel.on.ui.helper.BackgroundRes
import com.renlavel.on.webview.screen.CartActivity
import com.renlavel.on.webview.screen.CommonWebViewActivity
import com.renlavel.on.webview.screen.CommonWebViewBackBlockedActivity
import com.renlavel.on.webview.screen.CouponCabinetActivity
import com.renlavel.on.webview.screen.CouponDownloadWebActivity
import com.renlavel.on.webview.screen.LotteWebMainActivity
import com.renlavel.on.webview.screen.MyWishActivity
import com.renlavel.on.webview.screen.OrderDeliveryActivity
import com.renlavel.on.webview.screen.OrderPageActivity
import com.renlavel.on.webview.screen.ProductCommonWebViewActivity
import com.renlavel.on.webview.screen.ProductDetailWebViewActivity
import com.renlavel.on.webview.screen.RecentShoppingActivity
import com.renlavel.on.webview.screen.SearchResultWebActivity
import com.renlavel.on.webview.screen.ShippingPointActivity
import com.renlavel.on.webview.screen.SideMenuNotiActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.annotation.Keep
import androidx.core.app.ShareCompat
import androidx.lifecycle.lifecycleScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import app.logging.Log2
import java.lang.reflect.Type

/**
 * Expects the context to be a BaseWebViewActivity: the cast on the next line throws
 * ClassCastException for any other context, so each bridge belongs to one screen and keeps a
 * reference to it.
 */
class WebBridge(private val context: Context, private val memberRepository: UserSession? = null) {
    private val activity = context as BaseWebViewActivity
    /**
     * Read once when the bridge is built; when the application object is not of the expected type
     * this stays null, and the handlers that use it skip their state changes or fall back to
     * defaults.
     */
    private var appState = (activity.applicationContext as? LotteOnApplication)?.mainProperty
    /** The ad click id the search page set last; the web client sends it with the next product link. */
    var adClickIdForSearch: String? = null

    /**
     * Sends the id kept in the activity config, or an empty string when none is set, to the page's
     * setAdClickId function; the load runs on the main thread because the WebView must be used
     * there.
     */
    fun sendAdClickId() {
        val id = activity.configValue.adClickIdKey ?: ""
        CoroutineScope(Dispatchers.Main).launch { activity.webView?.loadUrl("javascript:setAdClickId(\"$id\")") }
    }

    fun getActivity(): BaseWebViewActivity {
        return activity
    }

    /**
     * Keeps two copies: the config gets an empty string for null, while adClickIdForSearch keeps
     * null, so only the field shows whether an id was ever set.
     */
    fun setAdClickId2(adclickid: String?) {
        activity.configValue.adClickIdKey = adclickid ?: ""
        adClickIdForSearch = adclickid
    }

    /**
     * Replies only when the user session has a session id; with none the page gets no callback.
     * The page's own parameter is echoed back first, e.g. getGaPseudoId("foCommon","abc") for
     * session id abc.
     */
    fun getGaPseudoId(res_value_param: String?) {
        Logger.debug("WEB_BRIDGE", "getGaPseudoId getWebView : ${activity.webView}")
        val sessionId = activity.userSession.sessionId
        if (sessionId != null) {
            CoroutineScope(Dispatchers.Main).launch {
                activity.webView?.loadUrl("javascript:getGaPseudoId(\"$res_value_param\",\"$sessionId\")")
            }
        }
    }

    fun setAuthResult(isCanceled: Boolean?, isExpired: Boolean?) {
        if (isCanceled == true) {
            activity.userSession.sessionState.isLogin = false
            activity.userSession.sessionState.isVolatile = false
            activity.setResultAuthorized(true)
        } else {
            activity.setResultCanceled(true)
        }
        if (isExpired != false) {
            closeWebView()
        }
    }

    /** 앨범 또는 카메라를 호출한다 */
    fun openGallery() {
        activity.launchGalleryPicker()
    }

    /**
     * One flag drives both calls: showing the bottom bar passes true to setRefreshEnabled and to
     * setNrCardHidden, and hiding it passes false to both.
     */
    fun setBottomBarVisible(isVisible: Boolean) {
        activity.setRefreshEnabled(isVisible)
        activity.setNrCardHidden(isVisible)
    }

    /**
     * The extra data goes into the script as a raw expression, not quoted; with no manager or no
     * data the call becomes setImageExpandInfo() with no argument.
     */
    fun sendImageExpandInfo() {
        val value = activity.webViewManager?.getExtraData() ?: ""
        CoroutineScope(Dispatchers.Main).launch {
            activity.webView?.loadUrl("javascript:setImageExpandInfo($value)")
        }
    }

    /**
     * Only raises the forceReauth flag in the config; nothing else is done here.
     */
    fun setForceReAuth2() {
        Logger.info("LOGIN", "login-w " + WebBridge::class.java.getSimpleName() + " > setForceReAuth()")
        Logger.debug("WEB_BRIDGE", "requestAutoLogin()!!!")
        activity.configValue.forceReauth = true
    }

    /**
     * 이벤트 시뮬레이터 상태값을 반환
     * @param eventKey (이벤트 시뮬레이터에서 사용하는 구분값)
     */
    fun getMarketingEventAgreeValue(eventKey: String?) {
        // 캐시 정보를 가져와서 판단함.
        val eventList = activity.configValue.marketingEventList

        // Answers N without parsing when the key is null or empty or when the stored list text is
        // empty, so the page always gets a reply.
        if (eventKey.isNullOrEmpty() || eventList.isEmpty()) {
            notifyMarketingEventAgreeValue2("N", eventKey ?: "")
            return
        }
        try {
            val gson = Gson()
            // JSON 배열 파싱하여 eventKey 확인
            val type = object : TypeToken<List<MarketingEventAgree>>() {}.type
            // The stored value is the JSON array written by saveMarketingEventAgree; any parse
            // failure goes to the catch block and is also answered with N.
            val events: List<MarketingEventAgree> = gson.fromJson(eventList, type)

            // eventKey가 존재하면 Y, 없으면 N
            val result = if (events.any { it.eventId == eventKey }) "Y" else "N"
            notifyMarketingEventAgreeValue2(result, eventKey)
        } catch (e: Exception) {
            Logger.info("WEB_BRIDGE", "getMarketingEventAgreeValue error: ${e.message}")
            notifyMarketingEventAgreeValue2("N", eventKey)
        }
    }

    /**
     * Starts an SSO login only when the session reports no login; a logged-in session is left as
     * it is.
     */
    fun ensureLoggedIn() {
        val loginInfo = activity.userSession.isLoggedIn()
        if (!loginInfo) {
            activity.userSession.requestSsoLogin()
        }
    }

    /** 레인보우 관련 페이지 : 레인보우 가입 상태 체크 (signin, signout) */
    fun onClubSignStatus(status: String?) {
        // Stored only when member info is loaded; any status string is kept, but only signin posts
        // the coupon-and-promotion refresh event.
        activity.userSession.memberInfo?.clubMemberStatus = status
        if (status == "signin") {
            EventBus.post(BusEvent.CouponDownloadAndRefreshPromotion(true))
        }
    }

    /**
     * 마케팅 이벤트 동의 처리
     * @param eventKey (이벤트 시뮬레이터에서 사용하는 구분값)
     */
    fun setMarketingEventAgreeValue(eventKey: String?) {
        // A null key is treated like an empty one and answered with N/N without touching the push
        // settings.
        val tmpEventKey = eventKey ?: ""
        if (tmpEventKey.isNotEmpty()) {
            val pushManager = PushManager()
            // When marketing push is not yet agreed, both push flags are set to Y first and the
            // outcome arrives later in the callback; the event agreement is saved only if that
            // succeeds.
            if (pushManager.getMarketingFlag(activity) != "Y") {
                pushManager.setPushFlags(activity, "Y", "Y") {
                    if (it) {
                        saveMarketingEventAgree(tmpEventKey)
                        // originalMktAgreeResult is N because push was not agreed before this
                        // call; mktAgreeResult reports whether setting it worked.
                        notifyMarketingEventAgreeResult2("N", "Y", tmpEventKey)
                        updateMarketingAgreeToBraze(tmpEventKey)
                    } else {
                        notifyMarketingEventAgreeResult2("N", "N", tmpEventKey)
                    }
                }
            } else {
                // Push was already agreed, so the event is recorded at once and the page gets Y
                // for both fields.
                saveMarketingEventAgree(tmpEventKey)
                notifyMarketingEventAgreeResult2("Y", "Y", tmpEventKey)
                updateMarketingAgreeToBraze(tmpEventKey)
            }
        } else {
            Logger.info("WEB_BRIDGE", "setMarketingEventAgreeValue: eventKey is null or empty")
            notifyMarketingEventAgreeResult2("N", "N", eventKey ?: "")
        }
    }

    /** WebView에 js로 Push agree 값 전달 */
    fun sendPushAgreeValue() {
        // Reads the flag on the calling thread and passes only the string to the main thread for
        // the page call.
        val pushManager = PushManager()
        val result = pushManager.getMarketingFlag(activity)
        CoroutineScope(Dispatchers.Main).launch {
            activity.webView?.loadUrl("javascript:notifyPushAgreeValue(\"${result}\")")
        }
    }

    /**
     * Only a CommonWebViewActivity can return the pickup value; on any other screen the call is
     * ignored.
     */
    fun setMartPickup(value: JSInterfaceDataModel?) {
        val webViewActivity = activity as? CommonWebViewActivity
        webViewActivity?.returnProductResult(value)
    }

    /** WebView 로 최근검색어 리스트 전달 */
    fun getRecentSearchKeyword2(mallNo: String?) {
        // Falls back to the mall of the shared app state, then to "1" when that state is missing;
        // e.g. a null mallNo with no app state loads the list for mall 1.
        var mallNo2 = mallNo?.let { mallNo } ?: run {
                appState?.let { appState ->
                    appState.mall.mallNo
                } ?: "1"
            }

        val jsonResult = RecentSearchRepository().loadRecentSearchJson(activity, mallNo2)
        // An empty store still answers the page, with an empty object literal instead of a list.
        if (jsonResult.isEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                activity.webView?.loadUrl("javascript:getRecentSearchKeyword('{}')")
            }
        } else {
            val gson = Gson()
            val type = object : TypeToken<List<RecentSearchData>>() {}.type
            val recentSearchKeywordList = gson.fromJson<List<RecentSearchData>>(jsonResult, type)

            // Only each entry's item text goes to the page, wrapped as
            // {"recentSearchKeywordList":[...]} by the data class at the end of this class.
            val dataList = recentSearchKeywordList.map { it.item }
            val dataStr = gson.toJson(RecentSearchKeywordList(dataList))
            CoroutineScope(Dispatchers.Main).launch {
                // The JSON is placed inside single quotes, so the page receives it as a string
                // argument rather than as an object.
                activity.webView?.loadUrl("javascript:getRecentSearchKeyword('$dataStr')")
            }
        }
    }

    /**
     * The coupon data is serialised by Gson and inserted as an object literal argument.
     */
    fun initPriceBenefitParams(data: CouponInitData) {
        CoroutineScope(Dispatchers.Main).launch {
            activity.webView?.loadUrl("javascript:initPriceBenefitParams(${Gson().toJson(data)})")
        }
    }

    /** sms수신 동의 여부 요청 */
    fun setSmsAgreeValue(isAgree: String?) {
        activity.userSession.memberInfo?.let {
            it.smsMbAgrYn = isAgree
        }

        // The refresh event fires when SMS is agreed, and also for any member whose class code is
        // not LPNT_MB, including when member info is absent; e.g. isAgree N with class LPNT_MB
        // posts nothing.
        if (isAgree == "Y" || activity.userSession.memberInfo?.mbCsfCd != "LPNT_MB") {
            EventBus.post(BusEvent.CouponDownloadAndRefreshPromotion(true))
        }
    }

    /**
     * Three shapes are sent: a pdp_viewed event (only when Braze is enabled, with taxonomy
     * function but no price), any other event (with price, with no enabled check here), and an
     * attr update; any other taxonomy type or null input does nothing.
     */
    fun sendBrazeTaxonomy(jsData: JSInterfaceDataModel?) {
        if (jsData != null && jsData.taxonomyType == "event") {
            if (jsData.taxonomyKey == "pdp_viewed") {
                if (BrazeManager.isBrazeEnabled(activity)) {
                    BrazeManager.Builder().apply {
                        setContext(activity)
                        setTaxonomyType(jsData.taxonomyType)
                        setTaxonomyKey(jsData.taxonomyKey)
                        setTaxonomyFunction(jsData.taxonomyFunction)
                        setTaxonomyValue(
                            jsData.taxonomyValue?.toString()?.let {
                                JSONObject(it)
                            }
                        )
                        // When the page has already shown its own popup, DISCARD is passed as the
                        // in-app message operation; otherwise no operation is set.
                        setOperation(
                            if (jsData.webPopupDisplayed == true) InAppMessageOperation.DISCARD else null
                        )
                    }.build().dispatch()
                }
            } else {
                BrazeManager.Builder().apply {
                    setContext(activity)
                    setTaxonomyType(jsData.taxonomyType)
                    setTaxonomyKey(jsData.taxonomyKey)
                    setTaxonomyValue(
                        jsData.taxonomyValue?.toString()?.let {
                            JSONObject(it)
                        }
                    )
                    setPrice(jsData.price)
                    setOperation(
                        if (jsData.webPopupDisplayed == true) InAppMessageOperation.DISCARD else null
                    )
                }.build().dispatch()
            }
        } else if (jsData != null && jsData.taxonomyType == "attr") {
            BrazeManager.Builder().apply {
                setContext(activity)
                setTaxonomyType(jsData.taxonomyType)
                setTaxonomyFunction(jsData.taxonomyFunction)
                setTaxonomyKey(jsData.taxonomyKey)
                // Attribute updates pass the raw taxonomy value and do not convert it to a
                // JSONObject.
                setTaxonomyAttrValue(
                    jsData.taxonomyValue
                )
                setPrice(jsData.price)
            }.build().dispatch()
        }
    }

    /** -- JS 인터페이스 영역 -- */

    @JavascriptInterface
    fun callApp(msg: String) {
        Logger.info("WEB_BRIDGE", ">>>>>>>>>>>>>>>>>>>>>> FROM WEB >>>>>>>>>>>>>>>>>>>>>>>>")
        Logger.info("WEB_BRIDGE", "WEB-DATA : $msg")
        // Every web call arrives as one JSON message: function picks the area, action picks the
        // handler, and values holds the arguments shared by all handlers, so a field missing from
        // a message is null.
        val data = Gson().fromJson(msg, JSInterfaceModel::class.java)
        Logger.debug("WEB_BRIDGE", "FUNCTION : ${data.function}, ACTION : ${data.action}, VALUES : ${data.values}")
        Logger.info("WEB_BRIDGE", "<<<<<<<<<<<<<<<<<<<<<< FROM WEB <<<<<<<<<<<<<<<<<<<<<<<<")

        // 디버그 모드일 때만 웹 데이터를 기록한다
        if(Logger.isHistoryEnabled()) {
            Logger.addHistory(msg)
            // The debug dialog titles the message as function - action and shows the values
            // serialised again, not the raw text.
            Logger.showDialog(activity, data.function + " - " + data.action, Gson().toJson(data.values))
        }

        // An unknown function or action falls through every when, with no effect and no reply to
        // the page.
        when (data.function) {
            "reader" -> {
                openQrBarcodeFromReader()
            }
            "search" -> {
                when (data.action) {
                    "setAdClickId" -> {
                        setAdClickId2(data.values?.adclickid)
                    }

                    "getRecentSearchKeyword" -> {
                        getRecentSearchKeyword2(data.values?.mallNo)
                    }

                    "openQrBarcode" -> {
                        openQrBarcodeFromReader()
                    }

                    "getVideoAutoplay" -> {
                        sendVideoAutoplay()
                    }

                    "setRecentSearchKeyword" -> {
                        setRecentSearchKeyword(data.values?.keyword, data.values?.mallNo)
                    }

                    "removeRecentSearchKeyword" -> {
                        removeRecentSearchKeyword(data.values?.keyword, data.values?.mallNo)
                    }
                }
            }
            "payment" -> {
                // startBackgroundBridge and startPayment raise the activity's in-progress mark;
                // endBackgroundBridge and finishPayment both clear it and stop the background
                // bridge.
                when (data.action) {
                    "startBackgroundBridge" -> {
                        startBackgroundBridge()
                    }

                    "startPayment" -> {
                        // The payment method and detail codes decide whether the background bridge
                        // is turned on; see startPayment.
                        startPayment(data.values?.pyMnsCd, data.values?.pyMnsDtlCd)
                    }

                    "endBackgroundBridge" -> {
                        endBackgroundBridge2()
                    }

                    "finishPayment" -> {
                        finishPayment()
                    }
                }
            }
            "product" -> {
                when (data.action) {
                    "setAuthResult" -> {
                        setAuthResult(data.values?.authResult, data.values?.closeWebview)
                    }

                    "initPriceBenefitParams" -> {
                        initPriceBenefit()
                    }

                    "showInnerWebViewInProductDetail" -> {
                        showInnerWebView(data.values?.innerLinkUrl)
                    }

                    "showProductDetailPopUp" -> {
                        // callType decides whether the URL is opened as a GET page or posted
                        // together with webViewData.
                        showProductDetailPopUp(data.values?.webViewUrl, data.values?.webViewData, data.values?.visibleType, data.values?.callType)
                    }

                    "wishChanged" -> {
                        handleWishChanged(data.values?.spdNo, data.values?.isWish)
                    }

                    "hideProgress" -> {
                        hideProgress()
                    }

                    "showInnerWebLinkWithNoHistory" -> {
                        showInnerWebLinkWithNoHistory(data.values?.innerLinkUrl)
                    }

                    "setMartPickup" -> {
                        setMartPickup(data.values)
                    }

                    "moveTabInCouponPage" -> {
                        moveTabInCouponPage(data.values?.couponCode)
                    }

                    "getDeliveryAddress" -> {
                        getDeliveryAddress(
                            data.values?.dvpZipNo,
                            data.values?.dvpStnmZipAddr,
                            data.values?.dvpStnmDtlAddr,
                            data.values?.isSpecialDelivery ?: false
                        )
                    }

                    "moveToLoginInProductDetail" -> {
                        moveToLoginInProductDetail()
                    }

                    "promotionAdditionFavor" -> {
                        promotionAdditionFavor()
                    }

                    "goFittingOrder" -> {
                        goFittingOrder(data.values?.innerLinkUrl)
                    }

                    "changeBundleProduct" -> {
                        changeBundleProduct(
                            data.values?.isShowPurchase,
                            data.values?.spdNo,
                            data.values?.selSpdNo
                        )
                    }

                    "showQuickCartLayer" -> {
                        showQuickCartLayer(data.values?.pdNo,
                            data.values?.spdNo,
                            data.values?.sitmNo,
                            data.values?.slTypCd,
                            data.values?.price,
                            data.values?.areaCode,
                        )
                    }
                }
            }
            "bioAuth"-> {
                when (data.action) {
                    "reqBioAuthToggle" -> {
                        // type is cast with as?, so a value that is not a string reaches the
                        // handler as null and the handler does nothing.
                        setBioAuthToggle(data.values?.type as? String)
                    }
                    "bioCert" -> {
                        requestBioCert(data.values?.type as? String)
                    }
                    "updateAuthToggle" -> {
                        // Called only when values is present; updateAuthToggle reads type and
                        // update from it.
                        data.values?.let { updateAuthToggle(it) }
                    }
                    "reqBioAuth" -> {
                        requestBioAuthSupport()
                    }
                }
            }
            "ui" -> {
                when (data.action) {
                    "appBrowserQuit", "windowFinish" -> {
                        closeWebView()
                    }

                    "goSearchLayer" -> {
                        goSearchLayer()
                    }

                    "getBrazeContentCard" -> {
                        sendBrazeContentCard(data.values?.bannerLocation)
                    }

                    "appVelriTo" -> {
                        goVelriTo()
                    }

                    "sharingApp" -> {
                        data.values?.let {
                            sharingApp(it)
                        }
                    }

                    "hideBottomBar" -> {
                        setBottomBarVisible(false)
                    }

                    "regularPlaceResist" -> {
                        // Takes the top-level currentRegularPlace of the message, not a field of
                        // values.
                        regularPlaceResist(data.currentRegularPlace)
                    }

                    "goChat" -> {
                        goChat(data.values?.targetUrl)
                    }

                    "goHome" -> {
                        goMainTab(data.values?.mall_no)
                    }

                    "goLink" -> {
                        goLink(data.values?.path)
                    }

                    "getImageExpandInfo" -> {
                        sendImageExpandInfo()
                    }

                    "appSetting" -> {
                        goSetting()
                    }

                    "appHistoryback" -> {
                        goBack()
                    }

                    "setMarketingEventAgreeValue" -> {
                        setMarketingEventAgreeValue(data.values?.eventKey)
                    }

                    "onClubSignStatus" -> {
                        onClubSignStatus(data.values?.status)
                    }

                    "refreshDeliveryTab" -> {
                        // Refreshing the delivery tab stores the store as a pickup point
                        // (isDeliveryPoint false), forwards dpShop and closes this screen
                        // afterwards.
                        setShippingPoint(
                            data.values?.strNm,
                            data.values?.strCd,
                            false,
                            null,
                            data.values?.dpShop,
                            true
                        )
                    }

                    "refreshBrowserQuit" -> {
                        activity.finishWithCancel()
                    }

                    "appOpenOcrCardHide" -> {
                        closeOcrCard()
                    }

                    "fetchRecentProducts" -> {
                        fetchRecentProducts()
                    }

                    "appMoveMallSSO" -> {
                        moveMallSso(data.values?.packageName, data.values?.scheme, data.values?.targetUrl)
                    }

                    "openAppNotificationSetting" -> {
                        openAppNotificationSetting()
                    }

                    "fetchDeepLinkParam" -> {
                        // A missing key becomes an empty string, which sendDeepLinkParam ignores.
                        sendDeepLinkParam(data.values?.deepLinkParamKey ?: "")
                    }

                    "setPushSubscribedNight" -> {
                        setPushSubscribedNight(data.values?.isPushSubscribedNight)
                    }

                    "appOpenOcr" -> {
                        openOcr()
                    }

                    "setPushAgreeValue" -> {
                        setPushAgreeValue(data.values?.isPushAgree)
                    }

                    "openBrowser" -> {
                        openBrowser(data.values?.targetUrl)
                    }

                    "selectStrCd" -> {
                        // Selecting a store sets it as a pickup point with its pickup place type
                        // code and keeps the screen open.
                        setShippingPoint(
                            data.values?.strNm,
                            data.values?.strCd,
                            false,
                            data.values?.pkupPlcTypCd
                        )
                    }

                    "appOpenSign" -> {
                        // A missing name or id is passed as an empty string.
                        val pmtMthdNm = data.values?.pmtMthdNm ?: ""
                        val pmtMthdId = data.values?.pmtMthdId ?: ""
                        openSign(pmtMthdNm, pmtMthdId)
                    }

                    "hideTopBar" -> {
                        hideTopBar()
                    }

                    "getMarketingEventAgreeValue" -> {
                        getMarketingEventAgreeValue(data.values?.eventKey)
                    }

                    "closeLayerPopup" -> {
                        // Unlike closeWebView, this finishes with RESULT_OK, so the caller sees a
                        // success result.
                        activity.let {
                            it.setResult(Activity.RESULT_OK)
                            it.finish()
                        }
                    }

                    "goObreToPage" -> {
                        // Passes the shared app state as it was read at construction, which may be
                        // null.
                        ObreToNavigator.openObreTo(activity, appState)
                    }

                    "setSmsAgreeValue" -> {
                        setSmsAgreeValue(data.values?.isSMSAgree)
                    }

                    "createShortCut" -> {
                        createShortCut(data.values?.iconType, data.values?.label, data.values?.scheme)
                    }

                    "appMoveMall" -> {
                        // Mall 3 switches this WebView in place; every other mall number, null
                        // included, leaves through goMainTab.
                        if(data.values?.mall_no == "3") {
                            moveToMall3()
                        } else {
                            goMainTab(data.values?.mall_no)
                        }
                    }

                    "checkPermission" -> {
                        // type is cast unchecked to a list of strings; a missing
                        // notReturnDeniedPermission counts as false.
                        checkPermission(
                            data.values?.type as? List<String>,
                            data.values?.notReturnDeniedPermission ?: false
                        )
                    }

                    "openPushAgreePopup" -> {
                        openPushAgreePopup()
                    }

                    "getGallery" -> {
                        openGallery()
                    }

                    "getPushAgreeValue" -> {
                        sendPushAgreeValue()
                    }

                    "appUpdateBrowserQuit" -> {
                        appUpdateBrowserQuit()
                    }

                    "goMainTab" -> {
                        // Unlike goHome, this also passes dshopNo; goHome leaves it at its empty
                        // default.
                        goMainTab(data.values?.mall_no, data.values?.dshopNo)
                    }

                    "openSystemSetting", "setting" -> {
                        openAppSettings()
                    }

                    "showOfferwall" -> {
                        showOfferwall()
                    }

                    "goWebviewPage" -> {
                        // A missing url opens a WebView screen with an empty address.
                        val url = data.values?.url ?: ""
                        Mover.Params(activity, MoveType.WEBVIEW).run {
                            webUrl = url
                            Mover.move(this)
                        }
                    }

                    "checkThirdPartyApp" -> {
                        checkThirdPartyApp(data.values?.scheme, data.values?.packageName)
                    }

                    "goProductDetail" -> {
                        goProductDetail(data.values?.pdNo)
                    }

                    "showBottomBar" -> {
                        setBottomBarVisible(true)
                    }

                    "callInAppReview" -> {
                        requestInAppReview()
                    }

                    "getClickId" -> {
                        sendAdClickId()
                    }

                    "scanOfo" -> {
                        scanOfo(data.values?.strInf)
                    }

                    "webViewFinishAndRedirectPage" -> {
                        finishAndRedirect(data.values?.url)
                    }

                    "appLtfsDvShopNo" -> {
                        // This action stores the store as the delivery point and keeps the screen
                        // open.
                        setShippingPoint(
                            data.values?.strNm,
                            data.values?.strCd,
                            true
                        )
                    }

                    "setStatusBarColor" -> {
                        setStatusBarColor(data.values?.mall_no)
                    }
                }
            }
            "sso" -> {
                // The sso function has no actions; every sso message goes to ssoLogin.
                ssoLogin(data.values?.targetUrl, data.values?.isOwnLgn)
            }
            "auth" -> {
                when (data.action) {
                    "getWebViewType" -> {
                        sendWebViewType()
                    }

                    "getGaPseudoId" -> {
                        getGaPseudoId(data.values?.callType)
                    }

                    "checkLoginWebView" -> {
                        sendLoginWebViewCheck()
                    }
                }
            }
            "cart" -> {
                when (data.action) {
                    "updateCartInfo" -> {
                        updateCartInfo()
                    }

                    "updatePickInfo" -> {
                        updatePickInfo()
                    }
                }
            }
            "login" -> {
                when (data.action) {
                    "registerSMSRetriever" -> {
                        registerSmsRetriever()
                    }

                    "loginPageLoaded" -> {
                        loginPageLoaded()
                    }

                    "logout" -> {
                        logout()
                    }

                    "requestSIDInfo" -> {
                        requestSidInfo()
                    }

                    "socialLoginCall" -> {
                        // socialType is converted with toInt; a missing value skips the login.
                        data.values?.socialType?.toInt()?.let {
                            socialLogin(it)
                        }
                    }

                    "setForceReAuth" -> {
                        setForceReAuth2()
                    }

                    "logoutResult" -> {
                        // Logs out only when the page reports true; a missing result counts as
                        // false.
                        logoutResult2(data.values?.result ?: false)
                    }

                    "loginSuccess" -> {
                        // The login data is read from values; a message without values is ignored.
                        data.values?.let { loginSuccess2(it) }
                    }
                }
            }
            "share" -> {
                shareText(data.values?.sharingContent)
            }
            "contact" -> {
                contact()
            }
            "authority" -> {
                // The authority function has no actions and always opens the app's system settings
                // page.
                openAppSettings()
            }
            "logEvent" -> {
                when (data.action) {
                    "webview_event" -> {
                        logWebEvent(data.values?.event_name, data.values?.params, data.values?.userProperties)
                    }
                    "brazeTaxonomy" -> {
                        sendBrazeTaxonomy(data.values)
                    }
                    "af_event" -> {
                        Logger.verbose("web af_event - remove ----------------------------")
                    }
                    "amplitudeTaxonomy" -> {
                        sendAmplitudeTaxonomy(data.values)
                    }
                }
            }
        }
    }

    /**
     * A synchronous call for the page: it returns the current session id straight to JavaScript,
     * or an empty string when there is none.
     */
    @JavascriptInterface
    fun callAppEx(): String {
        return activity.userSession.sessionId ?: ""
    }

    fun sendVideoAutoplay() {
        val isAutoplaySetting = (activity.applicationContext as? LotteOnApplication)?.configValue?.autoPlay == true
        // Wi-Fi 연결 시 항상 자동재생, 그 외에는 설정값을 따른다
        val autoplay = if (!DeviceUtils.isWifiConnected(activity)) isAutoplaySetting else true

        // Sent as an object literal such as {"value":true}.
        val json = JSONObject()
        json.put("value", autoplay)
        CoroutineScope(Dispatchers.Main).launch {
            activity.webView?.loadUrl("javascript:getVideoAutoplay($json)")
        }
    }

    fun removeRecentSearchKeyword(recentSearchKeyword: String?, mallNo: String?) {
        activity.removeRecentSearchKeyword(recentSearchKeyword, mallNo)
    }

    fun setRecentSearchKeyword(keyword: String?, mallNo: String?) {
        activity.updateNetworkHeader(keyword, mallNo)
    }

    /**
     * The first matching is-check wins, so a screen class that is also a subclass of one listed
     * later gets the earlier name; CommonWebViewActivity is checked last of the named types, and
     * any other screen reports unknown.
     */
    fun sendWebViewType() {
        CoroutineScope(Dispatchers.Main).launch {
            val type = when(activity) {
                is OrderPageActivity -> "order"
                is CommonWebViewBackBlockedActivity -> "productAdultVerification"
                is ProductCommonWebViewActivity -> "productCommon"
                is LoginWebViewActivity -> "login"
                is ProductDetailWebViewActivity -> "productDetail"
                is LotteSearchMainActivity -> "search"
                is CouponDownloadWebActivity -> "couponDownload"
                is LotteWebMainActivity -> "webMain"
                is CartActivity -> "cart"
                is CouponCabinetActivity -> "couponCabinet"
                is MyWishActivity -> "myWish"
                is OrderDeliveryActivity -> "orderDelivery"
                is RecentShoppingActivity -> "recentShopping"
                is SearchResultWebActivity -> "searchResult"
                is ShippingPointActivity -> "shippingPoint"
                is SideMenuNotiActivity -> "sideMenuNoti"
                is CommonWebViewActivity -> "common"
                else -> "unknown"
            }
            val url = "javascript:getWebViewTypeResult(\"$type\")"
            Logger.verbose("getWebViewType = ${this::class.java.getSimpleName()}, url = $url")
            activity.webView?.loadUrl(url)
        }
    }

    fun goBack() {
        Logger.verbose("WebBridge onBackPressedCallback")
        CoroutineScope(Dispatchers.Main).launch {
            // Runs on the main thread because the back dispatcher and the callbacks it invokes
            // belong to the UI.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    fun setStatusBarColor(mallNo: String?) {
        // Null or empty mall numbers are ignored, and so are numbers with no entry in the mall
        // colour map.
        if(mallNo.isNullOrEmpty())  return

        // The colour change is posted to the WebView's message queue so it runs on the UI thread;
        // with no WebView nothing changes.
        MallColorUtil.mallTxtMainColor[mallNo]?.let { color ->
            activity.webView?.post {
                // The main mall keeps dark icons; the other malls' coloured bars take light icons.
                activity.setStatusBarColor(color, lightStatusBar = mallNo == "1")
                if (mallNo != "1") {
                    activity.applyMallStatusBarStyle()
                }
            }
        }
    }

    fun moveMallSso(packageName: String?, customScheme: String?, targetUrl: String?) {
        // Both package name and custom scheme are required; a missing target URL is passed as
        // empty.
        if(packageName != null && customScheme != null) {
            activity.moveToMall(packageName, customScheme, targetUrl ?: "")
        }
    }

    /**
     * Cookie settings are changed only for a logged-in activity; otherwise the current setting
     * stays.
     */
    fun setCookiesIfLoggedIn(isAcceptThirdPartyCookies: Boolean) {
        if(activity.isLoggedIn()) {
            setThirdPartyCookies(isAcceptThirdPartyCookies)
        }
    }

    fun setThirdPartyCookies(isAcceptThirdPartyCookies: Boolean) {
        // The setting applies to this activity's WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(activity.webView, isAcceptThirdPartyCookies)
    }

    // 홈화면에 바로가기 아이콘 생성
    fun createShortCut(iconType: Int?, label: String?, uri: String?) {
        // Pinned shortcuts need API 26; older devices only get a warning toast.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Without a target URI no shortcut is requested and no message is shown.
            if(uri == null)  return
            val iconId = when (iconType) {
                // Icon type 1 picks the dedicated icon; any other value or null gets the default.
                1 -> R.mipmap.direct_shortcut_icon_dealcret
                else -> R.mipmap.direct_shortcut_icon_default
            }

            val shortcutManager = activity.getSystemService(ShortcutManager::class.java)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
                // The intent is limited to the named package, so only that package can resolve the
                // URI.
                setPackage("com.renlavel")
            }
            // A random id makes each call a new shortcut, so a repeated request does not update an
            // existing pin.
            val pinShortcutInfo = ShortcutInfo.Builder(activity, UUID.randomUUID().toString())
                .setShortLabel(label ?: "")
                .setIcon(Icon.createWithResource(activity, iconId))
                .setIntent(intent)
                .build()
            // No callback intent is passed, so the outcome of the pin request is not reported
            // back.
            shortcutManager.requestPinShortcut(pinShortcutInfo, null)
        }
        else {
            Toast.makeText(activity, activity.getString(R.string.create_shortcut_os_warn), Toast.LENGTH_LONG).show()
        }
    }

    /** 공유하기 화면으로 이동 */
    fun sharingApp(jsData: JSInterfaceDataModel) {
        // All fields are copied from the message unchanged, and fromSharingWeb is set to true.
        Mover.Params(activity, MoveType.SHARING).run {
            title = jsData.title
            desc = jsData.desc
            imageUrl = jsData.image
            url = jsData.url
            fromSharingWeb = true
            contentGroup = jsData.content_group
            pageCode = jsData.page_code
            Mover.move(this)
        }
    }

    fun hideTopBar() {
        Toast.makeText(activity, "상단헤더숨김", Toast.LENGTH_SHORT).show()
    }

    fun hideProgress() {
        Logger.debug("WEB_BRIDGE", "hideProgress is called")
        activity.onBeforeFinish()
    }

    fun showOfferwall() {
        // Only a CommonWebViewActivity can open the offerwall; elsewhere the call does nothing.
        val webViewActivity = activity as? CommonWebViewActivity
        webViewActivity?.openOfferwall()
    }

    fun setPushAgreeValue(value: String?) {
        // The match ignores case: y or Y becomes Y, and anything else, null included, becomes N.
        // The first flag passed below is always Y.
        val push = if (value.equals("Y", true)) "Y" else "N"
        val pushManager = PushManager()
        // The result arrives later in the callback and is shown as a toast.
        pushManager.setPushFlags(activity, "Y", push) {
            showPushAgreeToast(it)
        }

        // When the volatile container holds no login, the choice is also kept in config as the
        // device-level flag.
        if (!activity.userSession.volatileContainer.isLogin) {
            activity.configValue.deviceMktFlag = push
        }
    }

    /** 푸시 수신 동의 상태와 오늘 날짜를 토스트로 표시 */
    fun showPushAgreeToast(isSuccess: Boolean) {
        // The message reflects the flag as read when the toast is built; e.g. Y gives the agreed
        // text followed by today's date in parentheses.
        val message = if (PushManager().getMarketingFlag(activity).equals("Y", true)) {
            activity.getString(R.string.app_setting_push_yes)
        } else {
            activity.getString(R.string.app_setting_push_no)
        }
        Toast.makeText(
            activity,
            message + " (" + DateUtils.today("yyyy년 MM월 dd일") + ")",
            Toast.LENGTH_SHORT
        ).show()
    }

    fun setPushSubscribedNight(value: String?) {
        // Stored only when member info is loaded; nothing is sent back to the page.
        activity.userSession.memberInfo?.let {
            it.dawnBenefitMbAgrYn = value
        }
    }

    fun fetchRecentProducts() {
        activity.fetchRecentProducts()
    }

    fun sendDeepLinkParam(action: String?) {
        // Only ch_mem_no is answered; any other key gets no reply.
        if (action == "ch_mem_no") {
            // The application is cast with a plain as, so a different Application class throws
            // here.
            val mgm = (activity.applicationContext as LotteOnApplication)
                .serviceEntranceCode
                .screenId
            CoroutineScope(Dispatchers.Main).launch {
                activity.webView?.loadUrl("javascript:notifyDeepLinkParam(\"ch_mem_no\",\"" + mgm + "\")")
            }
        }
    }

    fun requestBioAuthSupport() {
        CoroutineScope(Dispatchers.Main).launch {
            // The page gets whether biometrics are available as a bare boolean, followed by the
            // string "1".
            activity.webView?.loadUrl("javascript:supportBioAuth(${DeviceUtils.isBiometricAvailable(activity)},\"1\")")
        }
    }

    fun regularPlaceResist(testCodeModel: EventO4OStoreInfo) {
        val storeData = testCodeModel
        // The chosen store is stored as link data with the flag set to true before this screen
        // closes with a cancel result.
        appState?.linkData = (
            LinkForO4oData(
                storeData.oflnAfflCd,
                storeData.sstrCd,
                true
            )
        )
        activity.finishWithCancel()
    }

    /** 앱 권한 설정 화면 이동 */
    fun openAppSettings() {
        // Opens the system details page for this app's package.
        val settingIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:" + activity.packageName))

        activity.startActivity(settingIntent)
    }

    fun moveTabInCouponPage(coupnCode: String?) {
        // A null code does nothing; otherwise the code is appended directly to WebUrls.mallUrl
        // with no separator.
        if(coupnCode == null) return
        val linkUrl = WebUrls.mallUrl + coupnCode
        Mover.Params(activity, MoveType.WEBVIEW).let {
            it.webUrl = linkUrl
            it.couponInitData =
                activity.couponInitData
            Mover.move(it)
        }
        closeWebView()
    }

    fun initPriceBenefit() {
        val couponInitData = activity.couponInitData

        // Without coupon data on the activity the page gets no call.
        couponInitData?.let {
            initPriceBenefitParams(it)
        }
    }

    fun sendBrazeContentCard(bannerLocation: String?) {
        // A null or empty location sends nothing.
        if (bannerLocation.isNullOrEmpty()) {
            return
        }

        // The card is nullable, and every field access below uses ?. on it.
        val contentCard = BrazeManager.findBannerCard(activity, bannerLocation)
        val json = JsonObject()
        // addProperty writes JSON null for each missing value, so an unknown banner still reaches
        // the page as an object whose three fields are null.
        json.addProperty("imageURL", contentCard?.imageUrl)
        json.addProperty("linkURL", contentCard?.url)
        json.addProperty("imageAlt", contentCard?.extras?.get("image_alt"))
        CoroutineScope(Dispatchers.Main).launch {
            // Product detail screens take the object natively; every other screen receives it
            // through the page's setBrazeContentCard.
            if(activity is ProductDetailActivity) {
                (activity as ProductDetailActivity).setBrazeContentCard(json)
            } else {
                activity.webView?.loadUrl("javascript:setBrazeContentCard($json)")
            }
        }
    }

    fun requestSidInfo() {
        Logger.debug("WEB_BRIDGE", "called requestSIDInfo")

        activity.requestSidInfo()
    }

    fun logout() {
    }

    fun setBackgroundBridge(enable: Boolean) {
        // Both changes are posted to the WebView's queue; with no WebView neither the bridge state
        // nor the cookie setting changes.
        activity.webView?.post {
            activity.setBackgroundBridgeEnabled(enable)
            // Third-party cookies follow the background bridge: accepted while it runs and refused
            // after it ends.
            setThirdPartyCookies(enable)
        }
    }

    fun promotionAdditionFavor() {
        // Nothing is sent when the activity has no promotion parameter.
        val eventKey = activity.promotionParam
        eventKey?.let { sendPromotionAdditionFavor(it) }
    }

    fun sendPromotionAdditionFavor(value: String) {
        CoroutineScope(Dispatchers.Main).launch {
            activity.webView?.loadUrl("javascript:promotionAdditionFavor(\"$value\")")
        }
    }

    fun finishPayment() {
        // Finishing a payment does the same work as ending the background bridge.
        endBackgroundBridge2()
    }

    fun openOcr() {
        // openOcr and closeOcrCard both call showOcr and differ only in the flag, false here and
        // true there.
        activity.showOcr(false)
    }

    fun closeOcrCard() {
        activity.showOcr(true)
    }

    fun openQrBarcodeFromReader() {
        activity.openQrBarcode()
    }

    fun notifyMarketingEventAgreeValue2(result: String?, eventKey: String?) {
        val json = JsonObject()
        // The page receives {"eventKey":...,"result":...}; the value the script returns is only
        // logged.
        json.addProperty("eventKey", eventKey)
        json.addProperty("result", result)

        CoroutineScope(Dispatchers.Main).launch {
            activity.webView?.evaluateJavascript("javascript:notifyMarketingEventAgreeValue($json)") { result ->
                Logger.debug("WEB_BRIDGE", "notifyMarketingEventAgreeValue result: $result")
            }
        }
    }

    fun logWebEvent(eventName: String?, jsonObject: JsonObject?, userProperty: List<UserProperties>?) {
        // The builder takes the context and the page's event data together with the member number,
        // which may be null; buildForWeb makes the sender, and the values are read back from
        // webFAParam for sending.
        LotteScreenFA.Builder().apply {
            setContextForBuilder(activity)
            setWebFAParam(
                LotteScreenFA.WebFAParam(
                    eventName,
                    activity.userSession.memberInfo?.mbNo,
                    jsonObject,
                    userProperty
                )
            )
        }.buildForWeb().apply {
            sendWebFromAppLogEvent(webFAParam?.eventName, webFAParam?.foMno, webFAParam?.jsonObj, webFAParam?.userProperty)
        }
    }

    fun goVelriTo() {
        Mover.Params(activity, MoveType.MY_LOTTE).let {
            it.headerType = MallType.EL_LOTTE_PREMIUM
            Mover.move(it)
        }
    }

    fun updatePickInfo() {
    }

    fun goChat(targetUrl: String?) {
        // A null URL opens nothing.
        targetUrl ?: return
        Mover.Params(activity, MoveType.WEBVIEW).run {
            webUrl = targetUrl
            Mover.move(this)
        }
    }

    fun ssoLogin(targetUrl: String?, isOwnLgn: String?) {
        // The app is launched only when isOwnLgn has a value; that value and the target URL, empty
        // when null, are passed on.
        if (!isOwnLgn.isNullOrEmpty()) {
            AppLauncher.launchAppWithScheme(context = activity, packageName = "com.lottemart.shopping", target = targetUrl ?: "", isOwnLgn = isOwnLgn)
        }
    }

    fun scanOfo(strInf: String?) {
    }

    /** 롯데 프리미엄몰로 현재 WebView를 전환 */
    fun moveToMall3() {
        // History clearing and the main URL load run later on the main thread, while the config
        // flag and mall type below are set at once on the calling thread, before the load starts.
        CoroutineScope(Dispatchers.Main).launch {
            activity.webViewManager?.clearHistory()
            activity.webViewManager?.loadUrl(WebUrls.lotteonMainUrl)
        }
        activity.configValue.firstLoginInfo = true
        (activity.applicationContext as? LotteOnApplication)?.mainProperty?.curMallType = MallType.EL_LOTTE_PREMIUM
    }

    fun handleWishChanged(spdNo: String?, isWish: Boolean?) {
        // Blank ids and a null wish flag are logged and leave the wish cache unchanged; true adds
        // the id and false removes it.
        if (spdNo.isNullOrBlank()) {
            Logger.info("WEB_BRIDGE", "handleWishChanged: spdNo가 null이거나 비어있습니다.")
            return
        }

        when (isWish) {
            true -> {
                ProductWishManager.addWishToCache(spdNo)
            }
            false -> {
                ProductWishManager.removeWishFromCache(spdNo)
            }
            null -> {
                Logger.info("WEB_BRIDGE", "handleWishChanged: isWish가 null입니다.")
                return
            }
        }

        Logger.debug("WEB_BRIDGE", "handleWishChanged: spdNo=$spdNo, isWish=$isWish")
    }

    fun startBackgroundBridge() {
        // Marks payment as in progress and turns on the background bridge for any payment method.
        activity.setPaymentInProgress(true)
        setBackgroundBridge(true)
    }

    fun startPayment(pyMnsCd: String?, pyMnsDtlCd: String?) {
        activity.setPaymentInProgress(true)
        // Payment is always marked in progress, but the background bridge starts only for one pair
        // of payment method and card type; other methods keep the current bridge state.
        if (pyMnsCd == PaymentMethod.CREDITCARD.type && pyMnsDtlCd == CardType.HYUNDAE_CARD.type) {
            setBackgroundBridge(true)
        }
    }

    fun endBackgroundBridge2() {
        // Clears the in-progress mark and stops the background bridge, which also refuses
        // third-party cookies.
        activity.setPaymentInProgress(false)
        setBackgroundBridge(false)
    }

    fun openBrowser(targetUrl: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(targetUrl)
        activity.startActivity(intent)
    }

    fun goProductDetail(pdNo: String?) {
        Mover.Params(activity, MoveType.PRODUCT_DETAIL).run {
            // The product number is passed as received, null included.
            this.pdNo = pdNo
            Mover.move(this)
        }
    }

    fun appUpdateBrowserQuit() {
        EventBus.post(BusEvent.ProfileImageChanged(true))
        activity.finishWithCancel()
    }

    fun goMainTab(mallNo: String? = "", dshopNo: String? = "") {
        // The current screen finishes first; the home move is queued and runs later on the main
        // thread.
        activity.finishWithCancel()

        var srcMallNo = mallNo ?: ""
        if (srcMallNo.isEmpty()) {
            // An empty or null mall number falls back to the shared state's mall, then to "1".
            srcMallNo = appState?.mall?.mallNo ?: "1"
        }
        // Mall 2 resets the first-login flag in the application config.
        if (srcMallNo == "2") {
            (activity.applicationContext as? LotteOnApplication)?.configValue?.firstLoginInfo =
                false
        }

        // Mall 9 opens a web home instead of the native home; e.g. goMainTab("9") never reaches
        // the HOME move. For other malls a null dshopNo becomes empty.
        if(srcMallNo == "9")    goToyStore(activity)
        else {
            CoroutineScope(Dispatchers.Main).launch{
                Mover.Params(activity, MoveType.HOME).run {
                    this.mallNo = srcMallNo
                    this.dshopNo = dshopNo ?: ""
                    Mover.move(this)
                }
            }
        }
    }

    fun goToyStore(context: Context) {
        // The mall type is set on the shared state; the home then opens as a web page without the
        // bottom tab bar and with its own header background.
        appState?.curMallType = MallType.LOTTE_TOY
        Mover.Params(context, MoveType.HOME_WEB).run {
            this.webUrl = WebConfig.URL_TOYSRUS_HOME
            hasBottomTapBar = false
            statusBarColor = BackgroundRes.DrawableId(R.drawable.bg_main_header_gradation_toysrus)
            Mover.move(this)
        }
    }

    fun loginSuccess2(jsData: JSInterfaceDataModel) {
        // The auto-login token shows in the log only as ****, or as empty when it is missing.
        Logger.info("LOGIN", 
            "login-w " + WebBridge::class.java.simpleName + " > loginSuccess() "
                    + "fo_mno=" + (jsData.fo_mno ?: "") + " , "
                    + "on_sid=" + jsData.on_sid + " ,"
                    + "redirect=" + jsData.isWebRedirect + ","
                    + "fo_at_tkn=" + (if (jsData.fo_at_tkn.isNullOrEmpty()) "" else "****") + " , "
                    + "fo_at_yn=" + jsData.fo_at_yn
        )

        // A session id from the page counts as a successful login: the login flag is set, the
        // session saved and an SSO check made; without one the volatile login is cleared.
        if (jsData.on_sid != null) {
            activity.userSession.sessionState.isLogin = true

            saveLoginUserSession2(jsData)
            ensureLoggedIn()
        } else {
            val tConfig = activity.userSession.volatileContainer
            tConfig.isLogin = false
            tConfig.isVolatile = false
        }

        // Only an explicit N closes the login screen with RESULT_OK; any other value, null
        // included, keeps it open.
        if (jsData.isWebRedirect == "N") {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    fun saveLoginUserSession2(jsData: JSInterfaceDataModel) {
        Logger.info("LOGIN", 
            "login-w " + WebBridge::class.java.getSimpleName() + " > saveLoginUserSession() - isAutoLogin= " +
                    activity.userSession.isAutoLogin()
        )

        // Marks the volatile session as logged in and not volatile before the page's values are
        // stored.
        activity.userSession. let { u ->
            u.volatileContainer.let { m ->
                m.isLogin = true
                m.isVolatile = false
            }

            // A missing member number, SSO token, class code, start date or token is stored as an
            // empty string; the session id is stored as received.
            u.setFoMemberNo(jsData.fo_mno ?: "")
            u.setSsoToken(jsData.fo_sso_tkn ?: "")
            u.setOnSid(jsData.on_sid)

            if (Logger.isHistoryEnabled()) {
                Logger.addHistory(
                    OnSidHistoryData(
                        jsData.on_sid,
                        WebBridge::class.java.simpleName + ".saveLoginUserSession",
                        "로그인화면 로그인 완료"
                    ).toString()
                )
            }

            u.setMemberCode(jsData.fo_at_mb_csf_cd ?: "")
            u.setLoginStartDate(jsData.fo_at_st_dt ?: "")

            // The member counts as LPNT_MB only on an exact class-code match, and auto-login is
            // enabled only when fo_at_yn is Y.
            u.setLpointMember(jsData.fo_at_mb_csf_cd == "LPNT_MB")
            u.setAtLoginToken(jsData.fo_at_tkn ?: "")
            u.setAutoLoginEnabled(jsData.fo_at_yn == "Y")

            // The new session id goes to the network modules before the member details are fetched again.
            u.updateNetworkHeader()
            u.fetchMemberInfo(forceRefresh = true)
            // The wish-list sync and the cookie flush run on IO coroutines that outlive this call;
            // the method does not wait for them.
            CoroutineScope(Dispatchers.IO).launch(block = syncWishList())

            CoroutineScope(Dispatchers.IO).launch {
                CookieManager.getInstance().flush()
            }
        }

        // A missing access token is stored as empty.
        activity.configValue.accessToken = jsData.fo_ac_tkn ?: ""

        activity.userSession.setNeedsPostLoginCheck(true)

        // Listeners get the volatile login flag as it stands after the steps above.
        EventBus.post(
            BusEvent.LogIn(
                activity.userSession.volatileContainer.isLogin
            )
        )
    }

    /**
     * For each of the two login targets: enabling with no biometric login set up (neither the
     * general nor the per-target flag) opens registration and passes its result to the page;
     * enabling when one is set starts FIDO login; disabling stores false in the per-target flag
     * and answers false at once.
     */
    fun updateAuthToggle(p: JSInterfaceDataModel) {

        if(p.type == UserSession.LoginTarget.Lpoint.type) {
            if(p.update) {
                if(!activity.configValue.bioAuthLogin && !activity.configValue.bioAuthLpoint) {
                    Mover.Params(activity, MoveType.REG_BIO_AUTH).run {
                        // The registration screen receives the target type as bioType; the cast
                        // expects type to hold a String.
                        bioType = p.type as String
                        Mover.move(this)
                        }
                    // 생체인증 등록 결과를 받아 웹에 전달
                    activity.lifecycleScope.launch {
                        EventBus.subscribe<BusEvent.CallbackRegBio>(activity) { event ->
                            activity.webView?.loadUrl("javascript:useMembersAuth(" + event.isSuccess + ")")
                        }
                    }
                }
                else {
                    // With biometric login already set up, FIDO login starts for this target
                    // instead of registration.
                    activity.userSession.startFidoLogin(activity, p.type as String)
                }
            }
            else {
                // p.update is false here, so the flag is cleared and the page is told
                // useMembersAuth(false).
                activity.configValue.bioAuthLpoint = p.update
                CoroutineScope(Dispatchers.Main).launch {
                    activity.webView?.loadUrl("javascript:useMembersAuth(" + p.update + ")")
                }
            }
        }
        else if(p.type == UserSession.LoginTarget.Lpay.type) {
            if(p.update) {
                if(!activity.configValue.bioAuthLogin && !activity.configValue.bioAuthLpay) {
                        Mover.Params(activity, MoveType.REG_BIO_AUTH).run {
                            bioType = p.type as String
                            Mover.move(this)
                        }
                    // 생체인증 등록 결과를 받아 웹에 전달
                    activity.lifecycleScope.launch {
                        EventBus.subscribe<BusEvent.CallbackRegBio>(activity) { event ->
                            activity.webView?.loadUrl("javascript:useMembersAuth(" + event.isSuccess + ")")
                        }
                    }
                }
                else {
                    activity.userSession.startFidoLogin(activity, p.type as String)
                }
            }
            else {
                // As for the first target, the per-target flag is cleared and the page gets false.
                activity.configValue.bioAuthLpay = p.update
                CoroutineScope(Dispatchers.Main).launch {
                    activity.webView?.loadUrl("javascript:useMembersAuth(" + p.update + ")")
                }
            }
        }
    }

    fun logoutResult2(isLogout: Boolean) {
        Logger.info("LOGIN", "login-w " +
                WebBridge::class.java.getSimpleName() +
                "  > logoutResult()")
        if (isLogout) activity.userSession.logout()
    }

    fun getDeliveryAddress(
        dvpZipNo: String?,
        dvpStnmZipAddr: String?,
        dvpStnmDtlAddr: String?,
        isSpecialDelivery: Boolean
    ) {

        // Returns early only when all three fields are present and empty; a null field, e.g. a
        // missing zip code with empty addresses, still posts the event and closes the screen.
        if (dvpZipNo != null && dvpZipNo.isEmpty() && dvpStnmZipAddr != null && dvpStnmZipAddr.isEmpty()
            && dvpStnmDtlAddr != null && dvpStnmDtlAddr.isEmpty())
            return

        // The address reaches listeners through the event bus before the screen closes.
        EventBus.post(BusEvent.PremiumDelivery(dvpZipNo, dvpStnmZipAddr, dvpStnmDtlAddr, isSpecialDelivery))

        closeWebView()
    }

    fun requestBioCert(p: String?) {
        // Only types "1" and "2" start certification; anything else is ignored without a reply.
        if (p != null && (p == "1" || p == "2")) {
            activity.userSession.startFidoCtfSttKey(activity, p)
        }
    }

    fun setBioAuthToggle(p:String?) {
        // A null type sends nothing. Otherwise the page always gets an answer: false when
        // biometrics are unavailable or the type is neither login target, and the stored
        // per-target flag when it is one.
        if(p != null) {
            var v = false
            if(DeviceUtils.isBiometricAvailable(activity)) {
                if(p == UserSession.LoginTarget.Lpoint.type)
                    v = activity.configValue.bioAuthLpoint
                else if(p == UserSession.LoginTarget.Lpay.type)
                    v = activity.configValue.bioAuthLpay
            }
            CoroutineScope(Dispatchers.Main).launch {
                activity.webView?.loadUrl("javascript:setBioAuthToggle(" + v + ")")
            }
        }
    }

    fun checkThirdPartyApp(scheme: String?, packageName: String?) {
        var packageInfo: PackageInfo?
        try {
            // A blank or null package name counts as not installed, without asking the package
            // manager.
            val name = packageName?.trim()?.takeIf { it.isNotEmpty() }
            packageInfo = if (name != null) activity.packageManager.getPackageInfoCompat(name, 0) else null
        } catch (e: PackageManager.NameNotFoundException) {
            // A package that is not found maps to false rather than to an error.
            packageInfo = null
        }
        Logger.debug("WEB_BRIDGE", "checkThirdPartyApp packageName : $packageName, exist: ${packageInfo != null}")
        val json = JSONObject()
        // The answer is an object such as {"value":false}.
        json.put("value", packageInfo != null)
        CoroutineScope(Dispatchers.Main).launch {
            activity.webView?.loadUrl("javascript:hasThirdPartyApp($json)")
        }
    }

    fun showProductDetailPopUp(
        webViewUrl: String?,
        webViewData: JsonObject?,
        mvmnMthdCd: String?,
        callType: String?,
    ) {
        // GET opens the URL as a normal WebView; any other call type posts webViewData as a single
        // metaData field, and a null URL then returns from the method without moving.
        if(callType == "get") {
            Mover.Params(activity, MoveType.WEBVIEW).run {
                    this.webUrl = webViewUrl
                // The result launcher is set only on product detail screens, so other screens get
                // no result back.
                this.activityLauncher = (activity as? ProductDetailActivity)?.resultLauncher
                Mover.move(this)
                }
        } else {
            Mover.Params(activity, MoveType.POST_WEBVIEW_IN_PRODUCT_DETAIL).run {
                    this.postUrl = webViewUrl ?: return

                val metaData = webViewData?.toString() ?: ""
                // metaData carries the page's JSON object as text, or an empty string when none
                // was sent.
                this.postParams = arrayListOf(PostParam("metaData", metaData))
                this.activityLauncher = (activity as? ProductDetailActivity)?.resultLauncher
                Mover.move(this)
            }
        }
    }

    /**
     * Only product detail screens show the quick cart layer; all six values are passed on
     * unchanged, and other screens ignore the call.
     */
    fun showQuickCartLayer(
        pdNo: String?,
        spdNo: String?,
        sitmNo: String?,
        slTypCd: String?,
        price: Int?,
        areaCode: String?,
    ) {
        (activity as? ProductDetailActivity)?.showQuickCartLayer(
            pdNo,
            spdNo,
            sitmNo,
            slTypCd,
            price,
            areaCode
        )
    }

    fun updateCartInfo() {
    }

    fun showInnerWebLinkWithNoHistory(targetUrl: String?) {
        // Opens the URL in a new WebView screen and then closes this one, so the current page does
        // not stay behind it.
        targetUrl ?: return
        Mover.Params(activity, MoveType.WEBVIEW).run {
            webUrl = targetUrl
            Mover.move(this)
        }
        closeWebView()
    }

    fun showInnerWebView(targetUrl: String?) {
        targetUrl ?: return
        Mover.Params(activity, MoveType.WEBVIEW).run {
            webUrl = targetUrl
            // useOriginUrl is set, and unlike the no-history variant this screen stays open.
            useOriginUrl = true
            Mover.move(this)
        }
    }

    /**
     * The result block runs on the main thread; permissionCallback shows how the type list picks
     * the permission group.
     */
    fun checkPermission(typeList: List<String>?, isPrevErrCodeEqualsDenied: Boolean) {
        // The requested types are checked (and asked for) by the screen, which sends the result to
        // the page.
        CoroutineScope(Dispatchers.Main).launch(
            block = permissionCallback(
                typeList,
                isPrevErrCodeEqualsDenied
            )
        )
    }

    /**
     * App notification settings need API 26; older versions fall back to the app details page.
     */
    fun openAppNotificationSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            )
        } else {
            openAppSettings()
        }
    }

    fun sendAmplitudeTaxonomy(jsData: JSInterfaceDataModel?) {
        // A missing event name is sent as an empty string; nothing is sent when analytics is
        // disabled.
        val eventName = jsData?.eventName ?: ""
        if (AnalyticsEvent.isEnabled()) {
            AnalyticsEvent(eventName).run {
                addJsonObject(jsData?.eventProperty)
                send()
            }
        }
    }

    fun updateMarketingAgreeToBraze(key: String?) {
        // Runs only with Braze enabled and a non-empty key; with no current user nothing is set.
        if (BrazeManager.isBrazeEnabled(activity) && !key.isNullOrEmpty()) {
            try {
                // Builds {"$add":[{"evCd":key}]} and writes it to the evNotiList custom attribute
                // with merge off; any exception is logged and dropped.
                val attrValue = JSONObject().put(
                    /* name = */ "\$add",
                    /* value = */ JSONArray().put(
                        JSONObject().put("evCd", key)
                    )
                )
                Braze.getInstance(activity).currentUser?.setCustomUserAttribute(
                    /* key = */ "evNotiList",
                    /* value = */ attrValue,
                    /* merge = */ false
                )
            } catch (e: Throwable) {
                Logger.info("WEB_BRIDGE","updateMarketingEventAgreeToBrazeAttr error: ${e.message}")
            }
        }
    }

    fun saveMarketingEventAgree(key: String?) {
        try {
            val gson = Gson()
            val marketingEventList = activity.configValue.marketingEventList
            val currentTimeMillis = System.currentTimeMillis()

            // 기존 리스트 파싱 또는 새 리스트 생성
            val allEventSet: MutableList<MarketingEventAgree> = if (marketingEventList.isNullOrEmpty()) {
                mutableListOf()
            } else {
                try {
                    val type = object : TypeToken<MutableList<MarketingEventAgree>>() {}.type
                    gson.fromJson<MutableList<MarketingEventAgree>>(marketingEventList, type) ?: mutableListOf()
                } catch (e: Exception) {
                    Logger.info("WEB_BRIDGE", "saveMarketingEventAgree parse error: ${e.message}")
                    mutableListOf()
                }
            }

            // 사람이 읽기 쉬운 날짜 형식 생성
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            // 이미 존재하는 eventId인지 체크
            val isDuplicate = allEventSet.any { it.eventId == key }

            // A match is by eventId only; the stored entry and its timestamp stay as they were,
            // and nothing is written.
            if (isDuplicate) {
                // 중복인 경우 저장하지 않음
                val readableTime = simpleDateFormat.format(Date(currentTimeMillis))
                Logger.debug("WEB_BRIDGE", buildString {
                    append("saveMarketingEventAgree: skipping")
                    append('\n')
                    append("  ┌─ New Event: eventId=$key, timestamp=$currentTimeMillis ($readableTime) already exists")
                    append('\n')
                    append("  └─ Total Events: ${allEventSet.size}")
                    append('\n')
                })
                return
            }

            // 새로운 이벤트 추가
            allEventSet.add(MarketingEventAgree(key.orEmpty(), currentTimeMillis))

            // 저장
            val json = gson.toJson(allEventSet)
            // The whole list is written back as one JSON string; e.g. adding E2 to [E1] stores a
            // two-element array, each entry with its timestamp in milliseconds.
            activity.configValue.marketingEventList = json

            val readableTime = simpleDateFormat.format(Date(currentTimeMillis))

            Logger.debug("WEB_BRIDGE", buildString {
                append("saveMarketingEventAgree: saved")
                append('\n')
                append("  ┌─ New Event: eventId=$key, timestamp=$currentTimeMillis ($readableTime)")
                append('\n')
                append("  └─ Total Events: ${allEventSet.size}")
                append('\n')
            })
        } catch (e: Exception) {
            Logger.info("WEB_BRIDGE", "saveMarketingEventAgree error: ${e.message}")
        }
    }

    fun notifyMarketingEventAgreeResult2(
        originalMktAgreeResult: String?,
        mktAgreeResult        : String?,
        eventKey              : String?,
        ) {
        // The page gets the event key, the agreement state before the call and the result of this
        // call, e.g. {"eventKey":"E1","originalMktAgreeResult":"Y","mktAgreeResult":"Y"} when push
        // was already agreed.
        val json = JsonObject()
        json.addProperty("eventKey",              eventKey)
        json.addProperty("originalMktAgreeResult", originalMktAgreeResult)
        json.addProperty("mktAgreeResult",         mktAgreeResult)
        CoroutineScope(Dispatchers.Main).launch {
            activity.webView?.evaluateJavascript("javascript:notifyMarketingEventAgreeResult($json)") { result ->
                Logger.debug("WEB_BRIDGE", "notifyMarketingEventAgreeResult result: $result")
            }
        }
    }

    fun closeWebView() {
        activity.finishWithCancel()
    }

    fun goLink(path: String?) {
        Toast.makeText(activity, path, Toast.LENGTH_SHORT).show()
    }

    fun goSearchLayer() {
        Mover.move(Mover.Params(activity, MoveType.SEARCH_MAIN))
    }

    fun shareText(text: String?) {
        // The share sheet starts only if the package manager resolves an activity for plain text;
        // otherwise the call does nothing.
        val intent = ShareCompat.IntentBuilder.from(activity).setType("text/plain").setText(text).intent
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    fun socialLogin(socialType: Int) {
        activity.startSocialLogin(socialType)
    }

    fun goFittingOrder(innerLinkUrl: String?) {
        // The reservation event is posted before the screen closes.
        EventBus.post(BusEvent.FittingReserve(innerLinkUrl))
        closeWebView()
    }

    fun finishAndRedirect(url: String?) {
        // The screen closes first, and the redirect is left to whatever handles MoveWebViewForUrl.
        closeWebView()
        EventBus.post(BusEvent.MoveWebViewForUrl(url, null))
    }

    fun goSetting() {
        Mover.move(Mover.Params(activity, MoveType.SETTING))
    }

    fun openPushAgreePopup() {
        val webViewActivity = activity as? CommonWebViewActivity
        // Only a CommonWebViewActivity shows the consent popup.
        webViewActivity?.showPushConsentPopup()
    }

    fun requestInAppReview() {
        ReviewRequester(activity).requestReview()
    }

    fun changeBundleProduct(isShowPurchase: Boolean?, spdNo: String?, selSpdNo: String?) {
        // All three values are required; if any is missing, nothing happens.
        if (isShowPurchase != null && !spdNo.isNullOrEmpty() && !selSpdNo.isNullOrEmpty()) {
            val currentActivity = activity
            if (currentActivity is ProductDetailActivity) {
                currentActivity.changeBundleProduct(isShowPurchase, spdNo, selSpdNo)
            } else if (currentActivity is CommonWebViewActivity) {
                val intent = Intent()
                intent.putExtra("isShowPurchase", isShowPurchase)
                intent.putExtra("spdNo", spdNo)
                intent.putExtra("selSpdNo", selSpdNo)
                // On a common WebView screen the choice is returned as the activity result; this
                // screen is not finished here.
                activity.setResult(Activity.RESULT_OK, intent)
            }
        }
    }

    fun registerSmsRetriever() {
        Logger.debug("WEB_BRIDGE", "Called registerSMSRetriever")
        activity.registerSmsRetriever()
    }

    fun contact() {
        openContact(activity.contactData)
    }

    /** 배송지(true) 또는 픽업 매장(false) 정보를 저장하고 변경을 알린다 */
    fun setShippingPoint(
        strNm: String?,
        strCd: String?,
        isDeliveryPoint: Boolean,
        pkupPlcTypCd: String? = null,
        dpShop: String? = null,
        needFinish: Boolean = false
    ) {
        Logger.info("WEB_BRIDGE", "strNm : $strNm, strCd : $strCd, pkupPlcTypCd: $pkupPlcTypCd, isDeliveryPoint : $isDeliveryPoint")
        // Mart handling depends on the shared state's mall.
        val isMart = appState?.mall == MallType.LOTTE_MART
        appState?.let { state ->
            // A store picked here replaces the member's own choice.
            state.selectedShippingPoint = null
            // Delivery points fill shippingPoint with an empty third field and, for the mart, drop
            // any pickup store; pickup points clear shippingPoint and fill shippingPointSppData
            // with the pickup type code. E.g. ("A","10",false,"P") stores (A,10,P).
            if (isDeliveryPoint) {
                if (isMart) {
                    state.shippingPointSppData = (null)
                }
                // An empty name clears the slot instead of storing a store without a name.
                if (!strNm.isNullOrEmpty()) {
                    state.shippingPoint = (Triple(strNm, strCd ?: "", ""))
                } else {
                    state.shippingPoint = (null)
                }
            } else {
                state.shippingPoint = (null)
                if (!strNm.isNullOrEmpty()) {
                    state.shippingPointSppData = (Triple(strNm, strCd ?: "", pkupPlcTypCd ?: ""))
                } else {
                    state.shippingPointSppData = (null)
                }
            }
            // Listeners and the activity hear of the change only when shared state exists.
            EventBus.post(BusEvent.ShippingPoint(true, dpShop))
            activity.setShippingPointChanged(true)
        }
        // needFinish closes the screen even when there was no shared state to update.
        if (needFinish) {
            closeWebView()
        }
    }

    fun moveToLoginInProductDetail() {
        val currentActivity = activity
        // Only product detail and common WebView screens can open login from here.
        if (currentActivity is ProductDetailActivity) {
            currentActivity.moveToLogin()
        } else if (currentActivity is CommonWebViewActivity) {
            currentActivity.moveToLogin()
        }
    }

    fun openSign(pmtMthdNm: String, pmtMthdId: String) {
        activity.openSignPad(pmtMthdNm, pmtMthdId)
    }

    fun sendLoginWebViewCheck() {
        CoroutineScope(Dispatchers.Main).launch {
            // Y only on the login screen type, N everywhere else.
            val type = if(activity is LoginWebViewActivity) "Y" else  "N"
            val url = "javascript:checkLoginWebViewResult(\"$type\")"
            Logger.verbose("${this::class.java.getSimpleName()}, url = $url")
            activity.webView?.loadUrl(url)
        }
    }

    fun loginPageLoaded() {
        // Easy login starts only when biometrics are available and biometric login is turned on in
        // config.
        if(DeviceUtils.isBiometricAvailable(activity) && activity.configValue.bioAuthLogin) {
            activity.userSession.startEasyLogin(activity)
        }
    }

    @Keep
    data class RecentSearchKeywordList(@SerializedName("recentSearchKeywordList") val recentSearchKeywordList : List<String>)


    private fun pushConfigListener(): (Boolean) -> Unit = ::showPushAgreeToast

    private fun setPriceBenefitParams(data: CouponInitData): suspend CoroutineScope.() -> Unit = {
        val gson = Gson()
        data.aplyStdDttm = data.aplyStdDttmCurrent
        val url = "javascript:setPriceBenefitParams(" + gson.toJson(data) + ")"
        Log2.debug(javaClass.simpleName + ", url = " + url)
        activity.getWebView()?.loadUrl(url)
    }

    private fun setPromotionAddtionFavor(favor: String?): suspend CoroutineScope.() -> Unit = {
        val url = "javascript:setPromotionAddtionFavor(" + favor + ")"
        Log2.debug(javaClass.simpleName + ", url = " + url)
        activity.getWebView()?.loadUrl(url)
    }

    /**
     * Returned as a coroutine block so it can be launched directly, as the login save does on the
     * IO dispatcher.
     */
    private fun syncWishList(): suspend CoroutineScope.() -> Unit = {
        ProductWishManager.syncWishList()
    }

    // Forwards every biometric registration result to the page
    private fun notifyMembersAuth(): suspend CoroutineScope.() -> Unit = {
        EventBus.eventFlow.filterIsInstance<BusEvent.CallbackRegBio>().collectLatest { event ->
            activity.getWebView()?.loadUrl("javascript:useMembersAuth(" + event.isSuccess + ")")
        }
    }

    private fun observeCallbackRegBio(): suspend CoroutineScope.() -> Unit = {
        EventBus.eventFlow.filterIsInstance<BusEvent.CallbackRegBio>().collectLatest { event ->
            activity.getWebView()?.loadUrl("javascript:useMembersAuth(" + event.isSuccess + ")")
        }
    }

    private fun setGaPseudoId(type: String?, id: String): suspend CoroutineScope.() -> Unit = {
        val url = if (type == "foCommon") "javascript:foCommonSetGaPseudoId(\"" + id + "\")"
        else "javascript:setGaPseudoId(\"" + id + "\")"
        activity.getWebView()?.loadUrl(url)
    }

    /**
     * Always reports result true with the requested types. The permission group is chosen by a
     * substring search on the list's text, in this order: mic, then camera with photo, photo,
     * push, else CAMERA. E.g. [camera, mic] gives VIDEO, [photo] gives PHOTO, and a null list
     * becomes "null" and falls to CAMERA.
     */
    private fun permissionCallback(
            arrayItem: List<String?>?,
            isCurrentFragment: Boolean
    ): suspend CoroutineScope.() -> Unit = {
        val json = JSONObject()
        json.put("result", true)
        if (arrayItem != null) {
            // A null list leaves type out of the JSON entirely.
            json.put("type", JSONArray(arrayItem))
        }
        when {
            arrayItem.toString().contains("mic") ->
                activity.onPermissionResult("VIDEO", json, isCurrentFragment)
            arrayItem.toString().contains("camera") && arrayItem.toString().contains("photo") ->
                activity.onPermissionResult("CAMERA", json, isCurrentFragment)
            arrayItem.toString().contains("photo") ->
                activity.onPermissionResult("PHOTO", json, isCurrentFragment)
            arrayItem.toString().contains("push") ->
                activity.onPermissionResult("PUSH", json, isCurrentFragment)
            else ->
                activity.onPermissionResult("CAMERA", json, isCurrentFragment)
        }
    }

    private fun recentSearchListType(): Type = object : TypeToken<List<RecentSearchData>>() {}.type

    private fun marketingEventAgreeListType(): Type = object : TypeToken<List<MarketingEventAgree>>() {}.type

    private fun marketingEventAgreeMutableListType(): Type =
            object : TypeToken<MutableList<MarketingEventAgree>>() {}.type
}
