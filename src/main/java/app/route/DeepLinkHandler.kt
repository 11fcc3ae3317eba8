/*
 * Turns a native-route deep link into a screen launch. handle takes the launch state and tracker
 * from the application object. dispatchScreen then picks a target from the screen query parameter
 * and hands it to a private opener. Each opener reads its own query parameters, fills a
 * Mover.Params for one LinkType and calls Mover.openLanding. Some openers first write values into
 * the shared launch state, the tracker or the app config: affiliate and category data for main,
 * and codes and a click id for product.
 */
package app.route

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.di2.DibsTracker
import app.di2.AppLaunchState as MainProperty
import link.LinkType
import app.list.nullIfBlank
import app.logging.Log2
import app.mover.web.ObreToNavigator
import app.ui.decor.runSafely
import app.util.AppHelpers
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.link.LinkForO4oData
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.async.BestTabDoubleCategoryInfo

/**
 * 네이티브 라우트(NativeRoute) 딥링크를 처리하는 핸들러.
 *
 * URL 쿼리 파라미터 `screen` 값에 따라 앱 내 해당 화면으로 이동합니다.
 * - `search`: 검색 화면
 * - `setting`: 설정 화면
 * - `product`: 상품 상세
 * - `offerwall`: 오퍼월
 * - `main`: 홈 화면
 */
class DeepLinkHandler : RouteHandler {

    override fun canHandle(routeInfo: RouteInfo): Boolean = routeInfo is RouteInfo.NativeRoute

    override fun handle(context: Context, routeInfo: RouteInfo, params: Mover.Params?) {
        // This guards again even though canHandle checks the same type, so a call with any other
        // route returns without effect.
        if (routeInfo !is RouteInfo.NativeRoute) return
        val uri = routeInfo.uri

        // When the application context is not LotteOnApplication, both mainProperty and dibs stay
        // null and the openers use their fallbacks.
        val app = context.applicationContext as? LotteOnApplication
        val mainProperty = app?.mainProperty
        val dibs = (context.applicationContext as? LotteOnApplication)?.serviceEntranceCode

        dispatchScreen(context, uri, mainProperty, dibs)
    }

    fun dispatchScreen(
        context: Context,
        uri: Uri,
        mainProperty: MainProperty?,
        dibs: DibsTracker?,
    ) {
        // If runSafely yields null, the link is dropped without showing an error.
        val queryParams = runSafely { uri.queryParameterNames } ?: return

        if (queryParams.contains("screen")) {
            // A screen value that matches no branch, including an empty one, does nothing; only a
            // missing screen parameter shows the error.
            when (uri.getQueryParameter("screen")) {
                "search"              -> openSearch(context, mainProperty, uri)
                "setting"             -> openSetting(context)
                "product"             -> openProductDetail(context, uri, dibs)
                "notificationSetting" -> {
                    // Outside an Activity the request is ignored silently.
                    if (context is Activity) {
                        AppHelpers.openNotificationSettings(context)
                    }
                }
                "obreto"              -> {
                    val stampParams = uri.getQueryParameter("param")
                    ObreToNavigator.openObreTo(context, mainProperty, stampParams)
                }
                "mypage"              -> {
                    // 마이 페이지로 즉시 이동.
                    openVelriTo(context, mainProperty)
                }
                "main"                -> {
                    val siteNo = AppHelpers.getQueryParam(uri, "vshopNo")
                    val dshopNo = AppHelpers.getQueryParam(uri, "dshopNo")
                    // Affiliate and category data are stored only when dshopNo is given. They are
                    // stored before openHome, so they are already in the launch state when home is
                    // opened.
                    if (dshopNo != null) {
                        applyAffiliate(uri, mainProperty)
                        applyCategory(uri, mainProperty)
                    }

                    // This maps the mall parameter to a mall number: mall=ellotte gives "2", and
                    // any other value or a missing one gives "1".
                    val mallNo = AppHelpers.getQueryParam(uri, "mall")
                        .let { mall ->
                            if (mall == defaultMallNo) "2" else "1"
                        }
                    openHome(context, mallNo, dshopNo, siteNo)
                }
                "offerwall"           -> openOfferwall(context, uri)
            }
        } else {
            // screen 파라미터 없음
            AppHelpers.showError(context)
        }
    }

    /**
     * offerwall 딥링크를 처리합니다. 스킴이 일치하지 않으면 무시합니다.
     */
    private fun openOfferwall(context: Context, uri: Uri) {
        // The comparison is exact and case-sensitive, so a link with an uppercase or different
        // scheme opens nothing.
        if (uri.scheme != "onlotte") return
        Mover.openLanding(Mover.Params(context, LinkType.OFFERWALL))
    }

    private fun openProductDetail(
        context: Context,
        uri: Uri,
        dibs: DibsTracker?,
    ) {
        // Missing parameters become empty strings rather than null. chNo is the exception: it
        // falls back to the tracker's siteNo and stays null when neither gives a value.
        val pdNo        = uri.getQueryParameter("param")                            ?: ""
        val spdNo       = uri.getQueryParameter("spdNo")                            ?: ""
        val sitmNo      = uri.getQueryParameter("sitmNo")                           ?: ""
        val slTypCd     = uri.getQueryParameter("slTypCd")                          ?: ""
        val dpInfwCd    = uri.getQueryParameter("dp_infw_cd")                       ?: ""
        val areaCode    = uri.getQueryParameter("areaCode")                         ?: ""
        val areaCd      = uri.getQueryParameter("areaCd")                           ?: ""
        val pdDeepLink  = uri.getQueryParameter("deeplink")                         ?: ""
        val chNo        = uri.getQueryParameter("ch_no").nullIfBlank() ?: dibs?.siteNo
        val travel      = uri.getQueryParameter("travel")                           ?: ""

        Log2.logger.debug("DEEPLINK","goToProductDetail > pdNo : $pdNo, spdNo: $spdNo, sitmNo: $sitmNo ,areaCode: $areaCode ,areaCd: $areaCd , dpinwCd: $dpInfwCd, pdDeepLink: $pdDeepLink, chNo: $chNo")

        // These are written on every product link, so an absent areaCode or dp_infw_cd replaces
        // earlier tracker values with empty strings.
        dibs?.displayCode = areaCode
        dibs?.promoCode = dpInfwCd

        // URL의 clickId 파라미터를 설정값에 저장
        uri.getQueryParameter("clickId")?.let { clickId ->
            (context.applicationContext as? LotteOnApplication)?.configValue?.adClickIdKey = clickId
        }

        val params = Mover.Params(context, LinkType.PRODUCT_DETAIL).apply {
            this.pdNo       = pdNo
            this.spdNo      = spdNo
            this.sitmNo     = sitmNo
            this.slTypCd    = slTypCd
            this.dpInfwCd   = dpInfwCd
            this.pdDeepLink = pdDeepLink
            this.areaCd     = areaCd
            this.transitionAnimation = true
            this.chNo       = chNo
            this.travel     = travel
        }
        Mover.openLanding(params)
    }

    private fun openHome(
        context: Context,
        mallNo: String,
        dshopNo: String?,
        vshopNo: String?,
    ) {
        val params = Mover.Params(context, LinkType.HOME).apply {
            // A null dshopNo is sent as an empty string, while vshopNo may stay null.
            this.dshopNo = dshopNo ?: ""
            this.vshopNo = vshopNo
            this.mallNo  = mallNo
        }
        Mover.openLanding(params)
    }
    private fun openVelriTo(context: Context,mainProperty: MainProperty?) {
        // The page opens with needClearTop and needLogin set. The header type follows the current
        // mall and is null without launch state.
        Mover.openLanding(Mover.Params(context, LinkType.MY_LOTTE).apply {
            headerType    = mainProperty?.mall
            needClearTop  = true
            needLogin     = true
        })
    }

    private fun openSearch(context: Context,mainProperty: MainProperty?,uri: Uri?) {
        val params = Mover.Params(context, LinkType.SEARCH_MAIN).apply {
            // Without launch state or a current mall number, search opens for mall "1". source is
            // set only when src is present; otherwise Params keeps its own value.
            mallNo = mainProperty?.readCurrentMallNo() ?: "1"
            uri?.getQueryParameter("src")?.let {
                this.source = it
            }
        }
        Mover.openLanding(params)
    }

    private fun openSetting(context: Context) {
        Mover.openLanding(Mover.Params(context, LinkType.SETTING))
    }

    private fun applyCategory(
        uri: Uri,
        mainProperty: MainProperty?,
    ) {
        val d1 = uri.getQueryParameter("dshopNoDepth1")
        val d2 = uri.getQueryParameter("dshopNoDepth2")
        // The category is stored only for a non-blank first depth and existing launch state; the
        // second depth may be null.
        if (d1 != null && d1.isNotBlank() && mainProperty != null) {
            mainProperty.bestTabInfo = BestTabDoubleCategoryInfo(d1, d2)
        }
    }

    private fun applyAffiliate(
        uri: Uri,
        mainProperty: MainProperty?,
    ) {
        // This overwrites any earlier link data, even with two null codes when the link carries
        // neither parameter.
        mainProperty?.linkData = (
            LinkForO4oData(
                uri.getQueryParameter("oflnAfflCd"),
                uri.getQueryParameter("sstrCd"),
            )
        )
    }

    /**
     * This is the mall parameter value that selects mall number "2" in the main branch.
     */
    private val defaultMallNo = "ellotte"
}
