/*
 * Routes requests from page scripts to app navigation, sharing, toasts, settings and analytics.
 * JavaScript sends a JSON string to callApp; Gson parses it into a JSInterfaceModel. A nested when
 * picks a handler from the model's function and then its action, and passes it fields from values.
 * Most handlers send a Mover.Params with a LinkType to Mover.openLanding, or start an Intent or
 * Toast on the stored context. The only state the handlers share is the constructor's context,
 * host and callback, and callAppEx is the second script entry point.
 */
package app.webview2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.webkit.JavascriptInterface
import android.widget.Toast
import app.di2.LoginManager
import app.header.MallType
import link.LinkType
import app.logging.Log2
import app.util.AppLauncher
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.link.EventO4OStoreInfo
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.JSInterfaceDataModel
import com.renlavel.on.webview.JSInterfaceModel
import com.renlavel.on.webview.UserProperties

/**
 * The context starts every Intent, Toast and landing. host supplies the member number for
 * analytics and the value callAppEx returns, and may be null. callback receives the reload and
 * offline-store-search requests.
 */
class WebViewBridge(
    val context: Context
    , val host: LoginManager?
    , var callback: WebViewBridgeCallback
){


    // #. ########### OCR
    fun openOcr() {
        Log2.e("WebVewFragmentBridge openOcr not implement!!")
    }
    fun openOcrCardHide() {
        Log2.e("WebVewFragmentBridge openOcrCardHide not implement!!")
    }
    // #. ########### OCR end


    // #. ########### 생체인증
    fun requestBioAuth() {
        Log2.e("WebVewFragmentBridge reqBioAuth not implement!!")
    }
    fun requestBioAuthToggle(
        authToggle: String?
    ) {
        Log2.e("WebVewFragmentBridge reqBioAuthToggle not implement!!")
    }
    fun requestBioCert(
        authCert: String?
    ) {
        Log2.e("WebVewFragmentBridge bioCert not implement!!")
    }
    fun updateAuthToggle(
        model: JSInterfaceDataModel
    ) {
        Log2.e("WebVewFragmentBridge updateAuthToggle not implement!!")
    }
    // #. ########### 생체인증 end


    // #. ########### BARCODE
    fun openQrBarcode() {
        Log2.e("WebVewFragmentBridge openQrBarCode not implement!!")
    }
    // #. ########### BARCODE end


    // #. ###########  기타
    fun selectContact() {
        Log2.e("WebVewFragmentBridge selectContact not implement!!")
    }
    fun openAppDetailSettings() {
        // The "package:" URI with this app's own package name makes the system details screen open
        // for this app rather than a list of apps.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        ).setData(Uri.parse("package:${context.packageName}"))
        context.startActivity(intent)
    }
    fun shareMoreApp(
        content: String?
    ) {
        Log2.e("WebVewFragmentBridge shareMoreApp not implement!!")
    }
    fun getGallery() {
        Log2.e("WebVewFragmentBridge getGallery not implement!!")
    }
    // #. ###########  기타 end


    // #. ########### 레이어 열기
    fun setEnableBottomBar(
        enable: Boolean
    ) {
        Log2.e("WebVewFragmentBridge setEnableBottomBar not implement!!")
    }

    fun setRegularStore(
        store: EventO4OStoreInfo?
    ) {
        Log2.e("WebVewFragmentBridge setRegularStore not implement!!")
    }

    fun openInnerWebLink(
        link: String?
    ) {
        // A null link opens nothing and also skips the windowFinish call below.
        if(link == null) return
        Mover.openLanding(
            Mover.Params(
                context = context
                , landingType = LinkType.WEBVIEW
            ).apply {
                webUrl = link
            }
        )
        // Runs only after openLanding has been handed the new page, so the landing request is
        // issued before this bridge's own window-finish step.
        windowFinish()
    }

    fun showInnerWebViewInProductDetail(
        link: String?
    ) {
        Log2.e("WebVewFragmentBridge showInnerWebViewInProductDetail not implement!!")
    }

    fun openChat(
        targetUrl: String?
    ) {
        // Same landing as openInnerWebLink but without the windowFinish step, so the current page
        // stays.
        if(targetUrl == null) return

        Mover.openLanding(
            Mover.Params(
                context = context
                , landingType = LinkType.WEBVIEW
            ).apply {
                webUrl = targetUrl
            }
        )
    }
    // #. ########### 레이어 열기 end


    // #. ########### js pages
    fun initPriceBenefitParams() {
        Log2.e("WebVewFragmentBridge initPriceBenefitParams not implement!!")
    }
    fun moveTabInCouponPage(
        code: String?
    ) {
        Log2.e("WebVewFragmentBridge moveTabInCouponPage not implement!!")
    }
    // #. ########### js pages end


    // #. ########### ui
    fun shareContent(model: JSInterfaceDataModel) {
        // Copies title, desc, image and url from the parsed values into a SHARING landing;
        // fromSharingWeb marks the request as coming from a web page.
        Mover.openLanding(
            Mover.Params(
                context = context
                , landingType = LinkType.SHARING
            ).apply {
                title = model.title
                desc = model.desc
                imageUrl = model.image
                url = model.url
                fromSharingWeb = true
            }
        )
    }
    fun windowFinish() {
        Log2.e("WebVewFragmentBridge windowFinish not implement!!")
    }
    // #. ########### ui end

    // #. ########### 기타
    fun updateProfileImage() {
        Log2.e("WebVewFragmentBridge updateProfileImage not implement!!")
    }
    fun updateCartInfo() {}
    fun updatePickInfo() {}
    fun getImageExpandInfo() {
        Log2.e("WebVewFragmentBridge getImageExpandInfo not implement!!")
    }
    fun showToast(msg: String?){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
    fun scanOfo(ofo: String?) {}
    fun updateShippingPoint(shipNm:String?, shipCd:String?, isDirect:Boolean){
        Log2.e("WebVewFragmentBridge updateShippingPoint not implement!!")
    }
    fun getPushAgreeValue() {
        Log2.e("WebVewFragmentBridge getPushAgreeValue not implement!!")
    }
    fun openSettings() {
        Mover.openLanding(
            Mover.Params(
                context = context
                , landingType = LinkType.SETTING
            )
        )
    }
    fun getClickId() {
        Log2.e("WebVewFragmentBridge getClickId not implement!!")
    }

    fun setAdClickId(code: String?){
        Log2.e("WebVewFragmentBridge setAdClickId not implement!!")
    }
    fun setAuthResult(result: Boolean?) {
        Log2.e("WebVewFragmentBridge setAuthResult not implement!!")
    }
    fun setStatusBarColor(code: String?){
        Log2.e("WebVewFragmentBridge setStatusBarColor not implement!!")
    }

    fun showTopBarHiddenToast(){
        Toast.makeText(context, "상단헤더숨김", Toast.LENGTH_SHORT).show()
    }
    // #. ########### 기타 end

    // #. ########### app 이동
    fun launchOtherApp(
        packages: String?
        , scheme: String?
        , goUrl: String?
    ) {
        // Logs all three inputs before the null check, so rejected calls still show up in the log.
        Log2.d("WebVewFragmentBridge launchOtherApp packageName : $packages, scheme : $scheme, targetUrl : $goUrl")
        // All three must be non-null; if any one is missing the call does nothing, with no error
        // sent back to the page.
        if(packages != null && scheme != null && goUrl != null) {
            AppLauncher.launchAppWithScheme(
                context
                , packages
                , scheme
                , goUrl
            )
        }
    }

    fun moveToElLottePremium() {
        Log2.e("WebVewFragmentBridge moveToElLottePremium not implement!!")
    }


    fun openBrowser(
        goUrl: String?
    ) {
        Intent(
            Intent.ACTION_VIEW
        ).also {
            it.data = Uri.parse(goUrl)
        }.run {
            context.startActivity(this)
        }
    }
    fun openProductDetail(
        pdNo: String?
    ) {
        // pdNo is passed through even when null; what PRODUCT_DETAIL does with a null number
        // depends on Mover.
        Mover.openLanding(
            Mover.Params(
                context = context
                , landingType = LinkType.PRODUCT_DETAIL
            ).apply {
                this.pdNo = pdNo
            }
        )
    }
    fun openSearch() {
        Mover.openLanding(
            Mover.Params(
                context = context
                , landingType = LinkType.SEARCH_MAIN
            )
        )
    }
    fun openVelriTo() {
        Mover.openLanding(
            Mover.Params(
                context = context
                , landingType = LinkType.MY_LOTTE
            ).apply {
                // Opens the MY_LOTTE landing with a specific header type instead of the default
                // one.
                headerType = MallType.EL_LOTTE_PREMIUM
            }
        )
    }
    fun openHome(
        mallCd: String?
        , storeCd: String? = ""
    ) {
        // A null mall code opens nothing. The store code defaults to "" when omitted, and a null
        // store code is also turned into "" below, so dshopNo is never null.
        if(mallCd != null) {
            Mover.openLanding(
                Mover.Params(
                    context = context
                    , landingType = LinkType.HOME
                ).apply {
                    mallNo = mallCd
                    dshopNo = storeCd ?: ""
                }
            )
        }
    }
    fun openImage() {
        Log2.e("WebVewFragmentBridge openImage not implement!!")
    }

    fun openSign(
        payName: String?
        , payNo: String?
    ) {
        Log2.e("WebVewFragmentBridge appOpenSign not implement!!")
    }

    fun openSsoLogin(
        url: String?
        , code: String?
    ){
        // Runs only when code is neither null nor empty, for example isOwnLgn "Y". Then a null url
        // becomes "", and the launch goes to a fixed package name with no scheme argument, unlike
        // launchOtherApp.
        if(!code.isNullOrEmpty()) {
            AppLauncher.launchAppWithScheme(
                context = context
                , packageName = "com.lottemart.shopping"
                , target = url ?: ""
            )
        }
    }
    fun historyBack() {
        Log2.e("WebVewFragmentBridge appHistoryback not implement!!")
    }
    // #. ########### app 이동 end




    // #. ########### 콜백

    fun loginPageLoaded() {
        Log2.e("WebVewFragmentBridge loginPageLoaded not implement!!")
    }

    fun loginSuccess(model: JSInterfaceDataModel) {
        Log2.e("WebVewFragmentBridge loginSuccess not implement!!")
    }

    // ########### 콜백 end

    // #. ########### 권한
    fun checkPermissions(
        permissions: List<*>?
        , notReturnDeniedResult: Boolean
    ) {
        Log2.e("WebVewFragmentBridge checkPermission not implement!!")
    }
    // #. ########### 권한 end

    // #. ########### LOG
    fun sendWebFaEvent(
        event: String?
        , param: JsonObject?
        , prop: List<UserProperties>?
    ){
        // Builds the event in two stages. The builder gets the context and a WebFAParam, whose
        // member number is null when host or its member info is null. buildForWeb then produces
        // the object whose webFAParam2 fields are read back and sent.
        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setWebFAParam(
                LotteScreenFA.WebFAParam(
                    eventName = event
                    , foMno = host?.memberInfo?.mbNo
                    , jsonObj = param
                    , userProperty = prop
                )
            )
        }.buildForWeb().run {
            // Read into a local once, so each argument below uses the same value. If it is null,
            // every argument becomes null.
            val faParam = webFAParam2
            sendWebFromAppLogEvent(
                eventName = faParam?.eventName
                , foMno = faParam?.foMno
                , jsonObj = faParam?.jsonObj
                , userProperty = faParam?.userProperty
            )
        }
    }
    // #. ########### LOG end

    @JavascriptInterface
    fun callApp(msg: String) {

        // Every message is parsed into JSInterfaceModel first. Only function, action and values
        // are read below, plus currentRegularPlace for one action.
        val eventModel = Gson().fromJson(msg, JSInterfaceModel::class.java)
        Log2.apply {
            i("WebVewFragmentBridge", ">>>>>>>>>>>>>>>>>>>>>> FROM WEB >>>>>>>>>>>>>>>>>>>>>>>>")
            d("WebVewFragmentBridge", "FUNCTION : ${eventModel.function}, ACTION : ${eventModel.action}, VALUES : ${eventModel.values}")
            i("WebVewFragmentBridge", "WEB-DATA : $msg")
            i("WebVewFragmentBridge", "<<<<<<<<<<<<<<<<<<<<<< FROM WEB <<<<<<<<<<<<<<<<<<<<<<<<")
        }

        // Dispatch is two-level: function picks a group, and inside "ui", "bioAuth", "cart",
        // "login", "search", "product" and "logEvent" the action picks the handler. Other groups
        // ignore action. An unknown function or action matches no branch and the message is
        // dropped without any reply. For example, function "ui" with action "goChat" ends in
        // openChat(values.targetUrl).
        when(eventModel.function){
            "ui" -> {
                when(eventModel.action) {
                    "goChat" -> {
                        openChat(eventModel.values?.targetUrl)
                    }
                    "sharingApp" -> {
                        // With no values object, sharing is skipped entirely instead of opening an
                        // empty share.
                        eventModel.values?.let {
                           shareContent(it)
                        }
                    }
                    "goLink" -> { showToast(eventModel.values?.path) }
                    "appBrowserQuit", "windowFinish"-> { windowFinish() }
                    "getGallery" -> { getGallery() }
                    "getPushAgreeValue" -> { getPushAgreeValue() }
                    "setting" -> { openAppDetailSettings() }
                    "appVelriTo" -> { openVelriTo() }
                    "getImageExpandInfo" -> { getImageExpandInfo() }
                    "getClickId" -> { getClickId() }
                    "appUpdateBrowserQuit" -> { updateProfileImage() }
                    "appSetting" -> { openSettings() }
                    "appOpenOcrCardHide" -> { openOcrCardHide() }
                    "regularPlaceResist" -> { setRegularStore(eventModel.currentRegularPlace) }
                    "appOpenSign" -> {
                        openSign(
                            payName = eventModel.values?.pmtMthdNm ?: ""
                            , payNo = eventModel.values?.pmtMthdId ?: ""
                        )
                    }
                    "scanOfo" -> {
                        scanOfo(eventModel.values?.strInf)
                    }
                    "checkPermission" -> {
                        // values.type holds different kinds of value per action. Here it is cast
                        // to a list, and a non-list gives null; a missing
                        // notReturnDeniedPermission counts as false.
                        checkPermissions(
                            permissions = eventModel.values?.type as? List<*>
                            , notReturnDeniedResult = eventModel.values?.notReturnDeniedPermission ?: false
                        )
                    }
                    "goSearchLayer" -> {
                        openSearch()
                    }
                    "appHistoryback" -> { historyBack() }
                    "appMoveMallSSO" -> {
                        launchOtherApp(
                            packages = eventModel.values?.packageName
                            , scheme = eventModel.values?.scheme
                            , goUrl = eventModel.values?.targetUrl
                        )
                    }
                    "goProductDetail" -> {
                        openProductDetail(eventModel.values?.pdNo)
                    }

                    "appOpenOcr" -> {
                        openOcr()
                    }
                    "hideTopBar" -> {
                        showTopBarHiddenToast()
                    }
                    "goAppRun" -> {
                        eventModel.values?.apply{
                            // Inside apply, packageName, scheme and installUrl are fields of
                            // values, and installUrl is passed in the goUrl slot. launchOtherApp
                            // still ignores the call unless all three are present.
                            launchOtherApp(packageName,scheme,installUrl)
                        }
                    }
                    "appMoveMall" -> {
                        // The string comparison is null-safe. One specific mall_no goes to a
                        // separate method, and any other value, including a missing one, goes to
                        // openHome, which ignores null.
                        if(eventModel.values?.mall_no == "3"){
                            moveToElLottePremium()
                        }
                        else{
                            openHome(eventModel.values?.mall_no)
                        }
                    }
                    "goWebviewPage" -> {
                        // Handled inline rather than through openInnerWebLink. A missing url
                        // becomes "" instead of stopping the call, and there is no windowFinish
                        // step.
                        Mover.openLanding(
                            Mover.Params(
                                context = context
                                , landingType = LinkType.WEBVIEW
                            ).apply {
                                webUrl = eventModel.values?.url ?: ""
                            }
                        )
                    }
                    "selectStrCd" -> {
                        updateShippingPoint(
                            shipNm = eventModel.values?.strNm
                            , shipCd = eventModel.values?.strCd
                            , isDirect = false
                        )
                    }
                    "showBottomBar" -> {
                        setEnableBottomBar(true)
                    }
                    "hideBottomBar" -> {
                        setEnableBottomBar(false)
                    }
                    "goWebviewReload" -> {
                        // Reload and offline-store search are the only actions passed to the owner
                        // through callback; the rest are handled in this class.
                        callback.onReload()
                    }
                    "appLtfsDvShopNo" -> {
                        updateShippingPoint(
                            shipNm = eventModel.values?.strNm
                            , shipCd = eventModel.values?.strCd
                            , isDirect = true
                        )
                    }
                    "goMainTab" -> {
                        // Unlike "goHome" below, this passes dshopNo as well; "goHome" relies on
                        // the default "" store code.
                        openHome(
                            mallCd = eventModel.values?.mall_no
                            , storeCd = eventModel.values?.dshopNo
                        )
                    }
                    "openBrowser" -> openBrowser(eventModel.values?.targetUrl)
                    "goSearchOfflineStore" -> callback.openOfflineStoreSearch()
                    "goHome" -> {
                        openHome(eventModel.values?.mall_no)
                    }
                    "setStatusBarColor" -> {
                        setStatusBarColor(eventModel.values?.mall_no)
                    }
                }
            }
            "reader" -> openQrBarcode()
            "bioAuth" -> {
                // "reqBioAuthToggle" and "bioCert" cast values.type to String, so a non-string
                // type arrives as null. "updateAuthToggle" needs the whole values object and is
                // skipped when it is absent.
                when(eventModel.action){
                    "reqBioAuth" -> { requestBioAuth() }
                    "updateAuthToggle" -> { eventModel.values?.let { updateAuthToggle(it) } }
                    "reqBioAuthToggle" -> { requestBioAuthToggle(eventModel.values?.type as? String) }
                    "bioCert" -> { requestBioCert(eventModel.values?.type as? String) }
                }
            }

            // 장바구니
            "cart" -> {
                when(eventModel.action){
                    "updateCartInfo" -> { updateCartInfo() }
                    "updatePickInfo" -> { updatePickInfo() }
                }
            }

            "sso" -> {
                // No action check here: every "sso" message tries the login launch, and
                // openSsoLogin decides from isOwnLgn.
                openSsoLogin(
                    url = eventModel.values?.targetUrl
                    , code = eventModel.values?.isOwnLgn
                )
            }

            "share" -> shareMoreApp(eventModel.values?.sharingContent)
            "contact" -> selectContact()

            // 로그인
            "login" -> {
                when(eventModel.action){
                    "loginPageLoaded" -> {
                        loginPageLoaded()
                    }
                    "loginSuccess" -> {
                        // loginSuccess receives the whole values object and is not called when
                        // values is missing.
                        eventModel.values?.let{loginSuccess(it)}
                    }
                }
            }

            "authority" -> { openAppDetailSettings() }

            "search" -> {
                when(eventModel.action) {
                    "openImage" -> openImage()
                    "openQrBarcode" -> openQrBarcode()
                    // 광고 클릭 ID
                    "setAdClickId" -> setAdClickId(eventModel.values?.adclickid)
                }
            }

            "product" -> {
                when(eventModel.action) {
                    "initPriceBenefitParams" -> initPriceBenefitParams()
                    // 모바일 상품상세 - 외부 링크 처리 액션
                    "showInnerWebViewInProductDetail" -> {
                        showInnerWebViewInProductDetail(eventModel.values?.innerLinkUrl)
                    }
                    "setAuthResult" -> { setAuthResult(eventModel.values?.authResult) }
                    "showInnerWebLinkWithNoHistory" -> {
                        // The inner link URL goes to openInnerWebLink, which also runs
                        // windowFinish; showInnerWebViewInProductDetail gets the same field but
                        // through a different handler.
                        openInnerWebLink(eventModel.values?.innerLinkUrl)
                    }
                    "moveTabInCouponPage" -> {
                        moveTabInCouponPage(eventModel.values?.couponCode)
                    }
                }
            }

            "logEvent" -> {
                when(eventModel.action) {
                    "webview_event" -> {
                        // Forwards the event name, params object and user properties unchanged to
                        // sendWebFaEvent, which adds the member number from host.
                        sendWebFaEvent(
                            event = eventModel.values?.event_name
                            , param = eventModel.values?.params
                            , prop = eventModel.values?.userProperties
                        )
                    }
                    "af_event" -> {
                        Log2.d("web(fragement) af_event - remove ----------------------------")
                    }
                }
            }
        }
    }

    /**
     * Second method exposed to page scripts. It returns the host's onSid synchronously as a
     * string, and gives "" when host or onSid is null, so the script never receives null.
     */
    @JavascriptInterface
    fun callAppEx(): String {
        return host?.onSid ?: ""
    }
}
