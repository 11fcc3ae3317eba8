/*
 * Routes in-app navigation. A caller fills a Mover.Params with a Context, a LinkType and whatever
 * options the destination needs. openLanding picks the mover, action or RouteDispatcher call for
 * that type and hands it the whole Params. The helper entry points (moveWithCallback, movePost,
 * movePostWithMetaData, moveLinkWithParams) either build a Params themselves or delegate to one
 * that does: they set the URL and post fields, run the caller's block so it can add or override
 * options, and only then call openLanding. A few openLanding cases write values into Params before
 * dispatching, so the destination receives the adjusted fields.
 */
package com.renlavel.on.mover

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep
import app.header.MallType
import link.LinkType
import app.main.TabType
import app.mover.web.AiMakeupAction
import app.mover.web.AppLaunchAction
import app.mover.web.AppSettingMover
import app.mover.web.BackBlockedPostWebviewAction
import app.mover.web.BrandSearchPopupAction
import app.mover.web.CartWebviewAction
import app.mover.web.CommonWebMover
import app.mover.web.CouponCabinetMover
import app.mover.web.CouponDownloadMover
import app.mover.web.CoachMarkAction
import app.mover.web.CoachMarkRenewalAction
import app.mover.web.EtcWebMover
import app.mover.web.ImageBannerAllViewMover
import app.mover.web.ObreToAdVideoMover
import app.mover.web.ObreToMover
import app.mover.web.LinkMover
import app.mover.web.LocationPermissionAction
import app.mover.web.LoginWebMover
import app.mover.web.LotteOnCategoryMover
import app.mover.web.LotteSearchMainMover
import app.mover.web.LotteWebMainMover
import app.mover.web.MainMover
import app.mover.web.VelriToAction
import app.mover.web.OfferwallAction
import app.mover.web.OrderPostWebviewAction
import app.mover.web.OutLinkAction
import app.mover.web.PdSellerQuestionAction
import app.mover.web.PdSizeGuideMover
import app.mover.web.PostWebMover
import app.mover.web.ProductAllviewPopupAction
import app.mover.web.ProductCommonWebMover
import app.mover.web.ProductDetailAction
import app.mover.web.ProductDetailMover
import app.mover.web.RegBioAuthMover
import app.mover.web.SearchNewTaskMover
import app.mover.web.SearchResultWebMover
import app.mover.web.SearchWebMover
import app.mover.web.SharingDialogMover
import app.mover.web.ShippingPointMover
import app.mover.web.SideMenuMover
import app.mover.web.SideMenuNotiMover
import app.mover.web.TmsCheckNewUserAction
import app.mover.web.WebPageMover
import app.product.detail2.LinkedModuleInfo
import app.route.RouteDispatcher
import app.webview.WebUrls.INSTANCE as WebUrls
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.internal.di.module.QrServiceEntranceCode
import com.renlavel.on.mover.sub.CommonWebViewMover
import com.renlavel.on.mover.sub.PdFullVideoMover
import com.renlavel.on.mover.sub.PostParam
import com.renlavel.on.charlotte.ChatParams
import com.renlavel.on.product.data.AiMakeupInfo
import com.renlavel.on.product.data.PopupParam
import com.renlavel.on.product.retrofit.model.CouponInitData
import com.renlavel.on.ui.helper.BackgroundRes
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerAllViewData
import com.renlavel.on.webview.WebConfig
import kotlinx.android.parcel.Parcelize

/**
 * A singleton with no fields of its own, so each call works only from the Params it is given or
 * builds.
 */
object Mover {
    @Keep
    data class Params(val context: Context, val landingType: LinkType) {
        var webUrl: String? = null
        /**
         * -1 is the untouched default; moveWithCallback overwrites it with the caller's value, or
         * with 0 when that value is null.
         */
        var requestCode: Int = -1
        var isLike: Boolean? = false
        var isCart: String? = null
        var title: String? = null
        var source: String? = null
        var discountRate: String? = null
        var needLogin: Boolean = false
        var needClearTop: Boolean = false
        var bioType: String? = null
        var price: String? = null
        var chNo // 채널번호
                : String? = null
        var trNo // 거래 번호
                : String? = null
        var getUrl: String? = null
        var postUrl: String? = null
        var postParams: ArrayList<PostParam>? = null
        var callbackFrom: String? = null
        /**
         * Non-null default, so a reader gets this string unless a caller overwrites it with
         * another value or null.
         */
        var imageTypeOfProductDetail: String? = "MID_TYPE_PRODUCT_IMAGE"
        var classString: String = ""
        var pageCode: String? = null
        var url: String? = null
        var entryPoint: String? = null
        var scatNo: String? = null
        /**
         * This field holds a live View, context holds a Context and activityLauncher holds an
         * ActivityResultLauncher. Params itself is not Parcelable; openLanding hands it as an
         * object to the mover or action.
         */
        var sourceView: View? = null
        var moduleID: String? = null
        /**
         * Stays true unless the caller clears it; openLanding also clears it for HOME when mallNo
         * is "9".
         */
        var hasBottomTapBar: Boolean = true  //하단 탭바를 그릴지 여부
        var curBottomTabType: TabType = TabType.TAB_NONE
        var uriData: String = ""
        /**
         * Empty by default. openLanding compares it with "9" for HOME, so an empty value, or any
         * value other than "9", takes the MainMover path.
         */
        var mallNo: String = ""
        var isAdultProduct: String = "N"
        var headerType: MallType? = null
        var salesPrice: Long? = null
        var originPrice: String? = null
        var boldText: String? = null
        var isOnlyRefreshMain: Boolean = false
        var isStartUp: Boolean = false // 최초 들어온 경우
        var onlyMoveTabPosition: Boolean = false
        var toObreToNative: Boolean = false
        /**
         * movePostWithMetaData writes its isClearTop argument here. This is a separate field from
         * needClearTop, which its alias isNeedClearTop reads and writes.
         */
        var isClearTop: Boolean = false
        var pdNo: String? = null
        var dshopNo: String = ""
        var dispPdNm: String? = null //전시상품명
        var isVideoPlay: Boolean = false //동영상 플레이 유무
        var videoUrl: String = "" // 동영상 링크
        var isVidoeMute: Boolean = false //동영상 mute 유무
        var videoCurrentPosition: Long = 0L //동영상 현재 포지션
        var vshopNo: String? = null
        var setImageExpandInfo: String? = null
        var fromSharingWeb: Boolean? = false
        var sitmNo: String? = null
        var barcodeNo: String? = null
        var barcodeType: String? = null
        var lrtrNo: String? = null
        var imageUrl: String? = null
        var slTypCd: String? = null
        var aiMakeupInfo: AiMakeupInfo? = null
        var fromLinkActivity: Boolean = false
        var adMdulNo: String? = null // 광고 대상 모듈 No
        var adCount: Int = 0
        var benefitInitData: JsonElement? = null
        var couponInitData: CouponInitData? = null
        var isAdultImgYN: Boolean? = false
        var urlParams: MutableMap<String, String>? = null
        /**
         * moveWithCallback sets this to true on every Params it builds; otherwise it stays false
         * unless the caller sets it.
         */
        var useOriginUrl: Boolean? = false
        var questionPopupType: String? = null
        var pdDeepLink: String? = null
        var missionNo: Int = 0
        var noActivityAnimation: Boolean? = false
        var isImageSearch: Boolean = false
        var permissionType: String? = null
        var brdNo: String? = null
        var areaCd: String? = null
        var desc: String? = null
        var stampAccmCnt: Int = 0
        var flagForQuickCart: String? = null
        var serviceEntranceCodeFromQr: QrServiceEntranceCode? = null
        var isMissionComplete: Boolean = false
        var subTabIndex: Int = 0
        /**
         * openLanding sets this to true for BACK_BLOCKED_WEBVIEW before routing; on other paths it
         * keeps whatever the caller set, false by default.
         */
        var isBackBlocked: Boolean = false
        var landingDpShopNo: String? = null
        var isLoginWebView: String? = null
        var brandNm: String? = null
        var promotionComment: String? = null
        var sellerTalkType: String? = null
        var sellerTelNo: String? = null
        var spdNo: String? = null
        var dpInfwCd: String? = null
        var imgBannerItems: ImageBannerAllViewData? = null
        var imageBannerVisibleCount: Int = 0
        /**
         * Null by default; the HOME path with mallNo "9" fills it with a drawable resource before
         * running the mover.
         */
        var statusBarColor: BackgroundRes? = null
        var isTransitionAnimation: Boolean = false
        var isRegistFirstInLoginWebMover: Boolean = false
        /**
         * movePostWithMetaData copies its own isShowLoadingProgress argument here, and that
         * argument also defaults to true.
         */
        var isShowLoadingProgress: Boolean = true
        var brdNm: String? = null
        var activityLauncher: ActivityResultLauncher<Intent>? = null
        var contentGroup: String? = null
        var overseasSellerYn: String? = null
        var webViewType: String? = null
        var srchOnlyThisItm:String? = null
        var pdSetYn: String? = null
        var dealNo : Int? = null
        var fyuseId: String? = null
        var searchLabel: String? = null
        var customType: String? = null
        var toastParams: ToastParams? = null
        var goMainOnLogout: Boolean = false
        var isLotteOnHomeTab: Boolean? = null
        var productNm: String? = null
        var targetLinkType: String? = null
        var travel: String? = "n"
        /** What APP_LAUNCH opens. */
        var externalAppParams: LinkType.ExternalAppParams? = null
        /** Extra data handed to the main screen when no mall is given (HOME). */
        var paramData: String? = null
        /** What the AI chat (CHARLOTTE_AI_CHAT) is opened with. */
        val charlotteParams: ChatParams = ChatParams()

        // The same options under the other names screens use for them.
        var like: Boolean?
            get() = isLike
            @JvmName("setLikeAlias") set(value) { isLike = value }
        var cart: String?
            get() = isCart
            /**
             * Reads and writes go straight through to isCart; there is no second field, so both
             * names always show the same value.
             */
            @JvmName("setCartAlias") set(value) { isCart = value }
        var transitionAnimation: Boolean
            get() = isTransitionAnimation
            @JvmName("setTransitionAnimationAlias") set(value) { isTransitionAnimation = value }
        var adultImgYN: Boolean?
            get() = isAdultImgYN
            @JvmName("setAdultImgYNAlias") set(value) { isAdultImgYN = value }
        var onlyRefreshMain: Boolean
            get() = isOnlyRefreshMain
            @JvmName("setOnlyRefreshMainAlias") set(value) { isOnlyRefreshMain = value }
        var startUp: Boolean
            get() = isStartUp
            @JvmName("setStartUpAlias") set(value) { isStartUp = value }
        /**
         * The is prefix sits on the alias here, the reverse of the aliases above, but it still
         * reads and writes the single onlyMoveTabPosition field.
         */
        var isOnlyMoveTabPosition: Boolean
            get() = onlyMoveTabPosition
            @JvmName("setIsOnlyMoveTabPositionAlias") set(value) { onlyMoveTabPosition = value }
        var videoPlay: Boolean
            get() = isVideoPlay
            @JvmName("setVideoPlayAlias") set(value) { isVideoPlay = value }
        var vidoeMute: Boolean
            get() = isVidoeMute
            @JvmName("setVidoeMuteAlias") set(value) { isVidoeMute = value }
        var registFirstInLoginWebMover: Boolean
            get() = isRegistFirstInLoginWebMover
            @JvmName("setRegistFirstInLoginWebMoverAlias") set(value) { isRegistFirstInLoginWebMover = value }
        var loginWebView: String?
            get() = isLoginWebView
            @JvmName("setLoginWebViewAlias") set(value) { isLoginWebView = value }
        /**
         * needLogin and isNeedLogin are one value; setting either changes what the other returns.
         */
        var isNeedLogin: Boolean
            get() = needLogin
            @JvmName("setIsNeedLoginAlias") set(value) { needLogin = value }
        var isNeedClearTop: Boolean
            get() = needClearTop
            @JvmName("setIsNeedClearTopAlias") set(value) { needClearTop = value }

        // Builder forms (setX(value) returning these Params) that list screens chain; Java callers
        // use the property setters instead.
        @JvmSynthetic fun setWebUrl(value: String?): Params = apply { webUrl = value }
        /**
         * Each builder writes one field and returns the same instance through apply, so calls
         * chain. For example, Params(ctx, LinkType.PRODUCT_DETAIL).setPdNo("1").setPrice("100")
         * leaves pdNo "1" and price "100" on that one object.
         */
        @JvmSynthetic fun setPdNo(value: String?): Params = apply { pdNo = value }
        @JvmSynthetic fun setSpdNo(value: String?): Params = apply { spdNo = value }
        @JvmSynthetic fun setSitmNo(value: String?): Params = apply { sitmNo = value }
        @JvmSynthetic fun setSlTypCd(value: String?): Params = apply { slTypCd = value }
        @JvmSynthetic fun setImageUrl(value: String?): Params = apply { imageUrl = value }
        @JvmSynthetic fun setBrandNm(value: String?): Params = apply { brandNm = value }
        @JvmSynthetic fun setProductNm(value: String?): Params = apply { productNm = value }
        @JvmSynthetic fun setPdSetYn(value: String?): Params = apply { pdSetYn = value }
        @JvmSynthetic fun setPrice(value: String?): Params = apply { price = value }
        @JvmSynthetic fun setSourceView(value: View?): Params = apply { sourceView = value }
        @JvmSynthetic fun setTargetLinkType(value: String?): Params = apply { targetLinkType = value }
        @JvmSynthetic fun setAdMdulNo(value: String?): Params = apply { adMdulNo = value }
        @JvmSynthetic fun setClassString(value: String): Params = apply { classString = value }
        @JvmSynthetic fun setDealNo(value: Int?): Params = apply { dealNo = value }
        @JvmSynthetic fun setDpInfwCd(value: String?): Params = apply { dpInfwCd = value }
        @JvmSynthetic fun setEntryPoint(value: String?): Params = apply { entryPoint = value }
        @JvmSynthetic fun setGetUrl(value: String?): Params = apply { getUrl = value }
        @JvmSynthetic fun setGoMainOnLogout(value: Boolean): Params = apply { goMainOnLogout = value }
        @JvmSynthetic fun setImageBannerVisibleCount(value: Int): Params = apply { imageBannerVisibleCount = value }
        @JvmSynthetic fun setImgBannerItems(value: ImageBannerAllViewData?): Params = apply { imgBannerItems = value }
        @JvmSynthetic fun setMallNo(value: String): Params = apply { mallNo = value }
        @JvmSynthetic fun setNoActivityAnimation(value: Boolean?): Params = apply { noActivityAnimation = value }
        @JvmSynthetic fun setBioType(value: String?): Params = apply { bioType = value }
        @JvmSynthetic fun setBoldText(value: String?): Params = apply { boldText = value }
        @JvmSynthetic fun setServiceEntranceCodeFromQr(value: QrServiceEntranceCode?): Params = apply { serviceEntranceCodeFromQr = value }
        @JvmSynthetic fun setSubTabIndex(value: Int): Params = apply { subTabIndex = value }
        @JvmSynthetic fun setUriData(value: String): Params = apply { uriData = value }
        @JvmSynthetic fun setUrl(value: String?): Params = apply { url = value }
        @JvmSynthetic fun setUrlParams(value: MutableMap<String, String>?): Params = apply { urlParams = value }
        @JvmSynthetic fun setContentGroup(value: String?): Params = apply { contentGroup = value }
        @JvmSynthetic fun setDshopNo(value: String): Params = apply { dshopNo = value }
        @JvmSynthetic fun setOnlyMoveTabPosition(value: Boolean): Params = apply { onlyMoveTabPosition = value }
        @JvmSynthetic fun setPageCode(value: String?): Params = apply { pageCode = value }
        @JvmSynthetic fun setPostUrl(value: String?): Params = apply { postUrl = value }
        /**
         * This builder and the ones after it write through the alias properties, so the values
         * land in the is-prefixed fields; setLike(true) makes isLike true.
         */
        @JvmSynthetic fun setLike(value: Boolean?): Params = apply { like = value }
        @JvmSynthetic fun setCart(value: String?): Params = apply { cart = value }
        @JvmSynthetic fun setTransitionAnimation(value: Boolean): Params = apply { transitionAnimation = value }
        @JvmSynthetic fun setAdultImgYN(value: Boolean?): Params = apply { adultImgYN = value }
        @JvmSynthetic fun setOnlyRefreshMain(value: Boolean): Params = apply { onlyRefreshMain = value }
        @JvmSynthetic fun setStartUp(value: Boolean): Params = apply { startUp = value }

        /**
         * invoke takes the first non-null of type, linkType, openLinkType and defaultType, in that
         * order. If all four are null, requireNotNull throws IllegalArgumentException with the
         * message "no link type". For example, Params(ctx, linkType = LinkType.HOME, defaultType =
         * LinkType.SETTING) builds a HOME Params.
         */
        companion object {
            /** The link type passed by one of the other names screens give it. */
            @JvmSynthetic
            operator fun invoke(
                context: Context,
                type: LinkType? = null,
                linkType: LinkType? = null,
                openLinkType: LinkType? = null,
                defaultType: LinkType? = null,
            ): Params = Params(context, requireNotNull(type ?: linkType ?: openLinkType ?: defaultType) { "no link type" })
        }

        @Keep
        @Parcelize
        data class ToastParams(
            var toastMsg: CharSequence? = null,
            var backgroundColor: Int? = null,
            var fontColor: Int? = null,
            var fontSize: Float? = null
        ): Parcelable
    }

    /** The form most screens call; it opens the same screen as openLanding. */
    fun move(params: Params) = openLanding(params)

    // landingType 에 맞는 이동 처리를 실행
    fun openLanding(params: Params) {
        // Each case hands the whole Params to a mover or action. Every LinkType has a case, so a
        // new constant does not compile until it is routed here.
        when (params.landingType) {
            // All three product types share one action, and nothing in Params is adjusted before
            // it runs.
            LinkType.PRODUCT_DETAIL, LinkType.PRDDETAIL, LinkType.PRODUCT_PRIVIEW -> {
                ProductDetailAction(params).execute()
            }
            // These web types go to RouteDispatcher.route with Params unchanged, including
            // whatever webUrl the caller set.
            LinkType.WEBVIEW, LinkType.WEB_APP, LinkType.LINK_DETAIL_WEBVIEW -> {
                RouteDispatcher.route(params)
            }
            LinkType.CHARLOTTE_WEBVIEW, LinkType.CHARLOTTE_AI_CHAT -> {
                // The chat page, unless the caller names another address.
                if (params.webUrl.isNullOrEmpty()) params.webUrl = WebConfig.URL_CHARLOTTE
                // webUrl is filled before routing so RouteDispatcher receives the chat address. A
                // caller value that is null or "" is replaced; any other value is kept.
                RouteDispatcher.route(params)
            }
            LinkType.OUT_LINK -> {
                OutLinkAction(params).execute()
            }
            LinkType.APP_LAUNCH -> {
                AppLaunchAction(params).execute()
            }
            LinkType.PD_SELLER_QUESTION -> {
                PdSellerQuestionAction(params).execute()
            }
            LinkType.BACK_BLOCKED_WEBVIEW -> {
                // The flag is set before routeUrl so it travels inside params. The URL is passed
                // twice: once as its own argument and once inside params.
                params.isBackBlocked = true
                RouteDispatcher.routeUrl(params.context, params.webUrl, params)
            }
            LinkType.BACK_BLOCKED_POST_WEBVIEW -> {
                BackBlockedPostWebviewAction(params).execute()
        }

            LinkType.POST_WEBVIEW_IN_PRODUCT_DETAIL -> {
                // POST_WEBVIEW_IN_PRODUCT_DETAIL is the default landingType of movePost,
                // movePostWithMetaData and moveLinkWithParams, so those helpers end here unless
                // the caller names another type.
                PostWebMover(params).execute()
            }
            LinkType.ORDER_POST_WEBVIEW -> {
                OrderPostWebviewAction(params).execute()
            }
            LinkType.MAIN_BOTTOM_WEBVIEW -> {
                WebPageMover(params).execute()
            }
            LinkType.SIDE_MENU_NOTI_WEBVIEW -> {
                SideMenuNotiMover(params).execute()
            }
            LinkType.SEARCH_BAR_CODE -> {
                SearchNewTaskMover(params).execute()
            }
            LinkType.SIDE_MENU -> {
                SideMenuMover(params).execute()
            }
            LinkType.CATEGORY_LOTTEON -> {
                LotteOnCategoryMover(params).execute()
            }
            LinkType.MY_LOTTE -> {
                VelriToAction(params).execute()
            }
            LinkType.OBRETO -> {
                ObreToMover(params).execute()
            }
            LinkType.OBRETO_LAYER_POPUP -> {
                ProductCommonWebMover(params).execute()
            }
            LinkType.COACH_MARK -> {
                CoachMarkAction(params).execute()
            }
            LinkType.COACH_MARK_RENEWAL -> {
                CoachMarkRenewalAction(params).execute()
            }
            LinkType.HOME -> {
                // mallNo 9 는 별도 웹 메인 페이지 사용
                if (params.mallNo == "9") {
                    // For mallNo "9" the request is rewritten before the mover runs. webUrl
                    // becomes WebUrls.mallUrl, the bottom tab bar flag is turned off and a status
                    // bar drawable is set, overwriting anything the caller put in those three
                    // fields.
                    params.webUrl = WebUrls.mallUrl
                    params.hasBottomTapBar = false
                    params.statusBarColor = BackgroundRes.DrawableId(R.drawable.bg_main_header_gradation_toysrus)
                    LotteWebMainMover(params).execute()
                } else {
                    // Any other mallNo, including the default "", goes to MainMover with Params
                    // untouched.
                    MainMover(params).execute()
                }
            }
            LinkType.HOME_WEB -> {
                // HOME_WEB uses the same mover as the mallNo "9" branch but skips those writes. It
                // runs with the caller's webUrl, hasBottomTapBar (true by default) and
                // statusBarColor (null by default).
                LotteWebMainMover(params).execute()
            }
            LinkType.SHARING -> {
                SharingDialogMover(params).execute()
            }
            LinkType.LINK_DETAIL -> {
                LinkMover(params).execute()
            }
            LinkType.AUTH_RESULT_WEBVIEW -> {
                // CommonWebViewMover here and CommonWebMover for GET_WEBVIEW are different
                // classes, so these two types do not share a path.
                CommonWebViewMover(params).execute()
            }
            LinkType.CART_WEBVIEW -> {
                CartWebviewAction(params).execute()
            }
            LinkType.SEARCH_WEBVIEW -> {
                SearchWebMover(params).execute()
            }
            LinkType.SETTING -> {
                AppSettingMover(params).execute()
            }
            LinkType.LOCATION_PERMISSION -> {
                LocationPermissionAction(params).execute()
            }
            LinkType.LOGIN_WEBVIEW, LinkType.LOGIN -> {
                // Both login types reach the same mover, and params.landingType still holds
                // whichever of the two was requested.
                LoginWebMover(params).execute()
            }
            LinkType.REG_BIO_AUTH -> {
                RegBioAuthMover(params).execute()
            }
            LinkType.ETC_WEBVIEW -> {
                EtcWebMover(params).execute()
            }
            LinkType.GET_WEBVIEW -> {
                CommonWebMover(params).execute()
            }
            LinkType.PD_FULL_VIDEO -> {
                PdFullVideoMover(params).execute()
            }
            LinkType.SIZE_GUIDE -> { //상품 상세 사이즈 가이드
                PdSizeGuideMover(params).execute()
            }
            LinkType.AI_MAKEUP -> {
                AiMakeupAction(params).execute()
            }
            LinkType.TMS_CHECK_NEW_USER -> {
                TmsCheckNewUserAction(params).execute()
            }
            LinkType.IMAGE_BANNER_ALLVIEW_POPUP -> {
                ImageBannerAllViewMover(params).execute()
            }
            LinkType.BRAND_SEARCH_POPUP -> { // 브랜드 검색
                BrandSearchPopupAction(params).execute()
            }
            LinkType.SEARCH_MAIN -> {
                LotteSearchMainMover(params).execute()
            }
            LinkType.SHIPPING_POINT_WEBVIEW -> {
                ShippingPointMover(params).execute()
            }
            LinkType.SEARCH_RESULT_WEBVIEW -> {
                SearchResultWebMover(params).execute()
            }
            LinkType.COUPON_CABINET_WEBVIEW -> {
                CouponCabinetMover(params).execute()
            }
            LinkType.PRODUCT_ALLVIEW_POPUP -> {
                ProductAllviewPopupAction(params).execute()
            }
            LinkType.COUPON_DOWNLOAD_WEBVIEW -> {
                CouponDownloadMover(params).execute()
            }
            LinkType.L_STAMP_AD_VIDEO -> {
                ObreToAdVideoMover(params).execute()
            }
            LinkType.PRODUCT_DETAIL_WEBVIEW -> { // 상품 상세 웹 뷰
                ProductDetailMover(params).execute()
            }
            LinkType.OFFERWALL -> {
                OfferwallAction(params).execute()
            }
        }

    }

    /**
     * Builds a Params from a popup: webUrl from popupParam.url, requestCode from the argument, and
     * useOriginUrl set to true. It then runs block and opens the result. For example, a
     * requestCode of null stores 0 and 5 stores 5; neither keeps the field's -1 default.
     */
    fun moveWithCallback(requestCode: Int?, context: Context, landingType: LinkType, popupParam: PopupParam, block:(movePageParams: Params) -> Unit) {
        val params = Params(context, landingType)
        params.apply {
            webUrl = popupParam.url
            this.requestCode = requestCode ?: 0
            useOriginUrl = true
            // block runs inside apply after those writes, so this refers to the Params. Anything
            // block sets, including overrides of webUrl or requestCode, is what openLanding
            // receives.
            block.invoke(this)
        }
        openLanding(params)
    }

    fun movePost(
        context: Context,
        landingType: LinkType = LinkType.POST_WEBVIEW_IN_PRODUCT_DETAIL,
        popupParam: PopupParam,
        block:(movePageParams: Params) -> Unit = { _ -> }
    ) {
        val params = Params(context, landingType)
        params.apply {
            // popupParam.params is appended as plain text: a url of "/a" with params "?b=1" gives
            // a postUrl of "/a?b=1", and null params append nothing.
            postUrl = popupParam.url + (popupParam.params ?: "")
            postParams = popupParam.postParam
            // block runs after postUrl and postParams are set, so it can replace either before
            // openLanding dispatches.
            block.invoke(this)
        }
        openLanding(params)
    }

    /** The form product screens call: moveLinkWithParams, with a null landingType taking its default. */
    fun movePost(
        context: Context,
        landingType: LinkType?,
        linkedModuleInfo: LinkedModuleInfo?,
        successLambda: (movePageParams: Params) -> Unit = { _ -> }
    ) = moveLinkWithParams(context, landingType ?: LinkType.POST_WEBVIEW_IN_PRODUCT_DETAIL, linkedModuleInfo, successLambda)

    /** The form product detail views call for their item's link: moveLinkWithParams. */
    fun moveWithProductProtocol(
        context: Context,
        item: LinkedModuleInfo?,
        protocolCallback: (movePageParams: Params) -> Unit = { _ -> }
    ) = moveLinkWithParams(context, linkedModuleInfo = item, block = protocolCallback)

    /** moveLinkWithParams for item's link, handing the Params to linkParamsLoggerImpl before it opens. */
    fun moveLinkWithParams(context: Context, item: LinkedModuleInfo?, linkParamsLoggerImpl: (movePageParams: Params) -> Unit) =
        moveLinkWithParams(context, linkedModuleInfo = item, block = linkParamsLoggerImpl)

    // post url, param으로 이동
    fun movePostWithMetaData(
        context: Context,
        landingType: LinkType = LinkType.POST_WEBVIEW_IN_PRODUCT_DETAIL,
        url: String?,
        metaData: JsonObject?,
        isShowLoadingProgress: Boolean = true,
        isClearTop: Boolean = false,
        block:(url: String, metaData: JsonObject?) -> Unit = { _, _ -> }
    ) {
        // isShowLoadingProgress and isClearTop pass straight into the same-named Params fields;
        // every other field keeps its default.
        val params = Params(context, landingType)
        params.apply {
            // Because apply is inline, this return leaves movePostWithMetaData itself. A null url
            // opens nothing, and block is never called.
            val aUrl = url ?: return
            postUrl = aUrl
            // The whole metaData object is sent as a single post field named metaData holding its
            // JSON text from toString(); a null metaData sends that field as "".
            postParams = arrayListOf(
                PostParam("metaData", metaData?.toString() ?: "")
            )
            this.isShowLoadingProgress = isShowLoadingProgress
            this.isClearTop = isClearTop
            // Unlike the other helpers, block receives the non-null url and metaData rather than
            // the Params, so it cannot change what opens. It runs before openLanding.
            block.invoke(aUrl, metaData)
        }
        openLanding(params)
    }

    // post param으로 이동
    fun moveLinkWithParams(
        context: Context,
        landingType: LinkType = LinkType.POST_WEBVIEW_IN_PRODUCT_DETAIL,
        linkedModuleInfo: LinkedModuleInfo?,
        block: (movePageParams: Params) -> Unit = { _ -> }
    ) {
        // The Params is created first but opened only inside let, so a null linkedModuleInfo does
        // nothing and block is never called.
        val params = Params(context, landingType)
        linkedModuleInfo?.let {
            // This return also leaves moveLinkWithParams, so a null linkUrlFromLinkAndParams opens
            // nothing. Both postUrl and postParams come from linkedModuleInfo; block runs after
            // them and can override either.
            val aLinkUrl = linkedModuleInfo.linkUrlFromLinkAndParams ?: return
            params.apply {
                postUrl = aLinkUrl
                postParams = linkedModuleInfo.postParamsFromLinkAndParams
                block.invoke(this)
            }
            // Reached only when linkedModuleInfo and its link URL are both non-null. openLanding
            // then picks the destination from landingType, which is POST_WEBVIEW_IN_PRODUCT_DETAIL
            // unless the caller passes another type.
            openLanding(params)
        }
    }
}
