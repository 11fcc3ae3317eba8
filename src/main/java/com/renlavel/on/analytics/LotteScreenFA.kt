/*
 * Builds Firebase Analytics events for the app's screens, items and promotions, and sends them.
 * Callers fill a Builder, either directly or through the companion's send and build helpers, and
 * build() passes its fields to the primary constructor. That constructor's init block flattens the
 * fields once into the params map. sendFirebaseEvent then sorts params into user properties, the
 * user id, item bundles and top-level event parameters. It also adds tab and location data read
 * from the application object, merges up to three Gson objects, and logs one event, or two when a
 * module impression is requested. sendWebFromAppLogEvent and sendAdobeCMSEvent instead log events
 * from a web JSON payload or an Adobe Target offer.
 */
package com.renlavel.on.analytics

import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.renlavel.on.adobe.AdobeSDKManager
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.retrofit.model.MemberBasicInfo
import com.renlavel.on.webview.UserProperties
import app.di2.AppLaunchState
import app.di2.DibsTracker
import app.environment.AppEnvironment
import app.logging.Log2
import org.json.JSONArray
import org.json.JSONObject
import app.analytics.putBundleValue
import kotlin.math.abs

/**
 * Holds one analytics event's values. The fields are set only through the constructor, and nothing
 * in the class changes them afterwards, so params reflects the values given at construction. A new
 * event needs a new Builder and build().
 */
open class LotteScreenFA constructor(
    private var context: Context?,
    private val eventType: EventType,
    private var ecMbrNo: String?,
    private var mallNo: String?,
    private var chNo: String?,
    private var chDtlNo: String?,
    private var pageGroup: String?,

    private var screenName: String?,
    private var screenClass: String?,
    private var utmMedium: String?,
    private var utmSource: String?,
    private var utmCampaign: String?,
    private var utmTerm: String?,
    private var utmContent: String?,
    private var areaCode: String?,
    private var dpInfwCd: String?,

    private var tabName: String?,

    private var promotionId: String?,
    private var creativeName: String?,
    private var creativeSetInfo: String?,
    private var creativeSlot: String?,

    private var showModuleImpression: Boolean,

    private var currency: String?,
    private var priceQuantity: Long?,

    // commerce params
    private var pdNo: String?,
    private var pdNm: String?,
    private var brdNobrdNm: String?,
    private var itmNoitmNm: String?,
    private var scatNo: String?,
    private var trNolrtrNo: String?,
    private var spdNo: String?,
    private var sitmNo: String?,
    private var onpickRankunitType: String?,
    private var trGrpCd: String?,
    private var price: Long?,
    private var quatity: Long?,
    private var coupon: String?,
    private var method: String?,
    private var optIn: String?,

    private var locationId: String?,

    private var listID: String?,
    private var listName: String?,

    private var items: List<LotteScreenFA>?,

    // common
    private var contentType: String?,
    private val contentId: String?,
    private val contentName: String?,
    private val contentStatus: String?,
    private val linkUrl: String?,

    private val mainTabId: String?,
    private val mainTabName: String?,
    private val subTabId: String?,
    private val subTabName: String?,

    private val contentGroup: String?,

    private val dealNo: String?,
    private val pageCode: String?,
    private val promotionName: String?,
    private val promotionIndex: String?,
    private val spdSlStateCd: String?,
    private val sitemSlStateCd: String?,

    // other
    private val mainJsonObj: JsonObject?,
    private val moduleJsonObj: JsonObject?,
    private val contentJsonObj: JsonObject?,

    private val viewType: String?,
    private val finalPrice: Long?,
    private val deepLink: String?,
    private val pickupDivision: String?,

    private val sendMainTabInfo: Boolean
) {
    // Static helpers: impression visibility checks, one-call sending, builder shortcuts, and
    // Builder extensions that copy values from app state objects.
    companion object {
        /**
         * Whether product impressions are sent on the main tab shown (its shop number): only once a
         * main tab is known.
         */
        fun lotteScreenImpressionIsSend(mainTabShopNo: String?): Boolean = !mainTabShopNo.isNullOrEmpty()

        /**
         * Whether a view viewHeight px tall, its top at viewTop px on a screen screenHeight px tall,
         * counts as seen: at least half of it lies on the screen.
         */
        fun lotteScreenImpressionIsArea(screenHeight: Int, viewHeight: Int, viewTop: Int): Boolean {
            // A zero or negative height never counts as seen. Without this guard, a zero height
            // would pass the doubled test below, since any visible amount times two is at least
            // zero.
            if (viewHeight <= 0) return false
            // The visible part is the overlap of [viewTop, viewTop + viewHeight] with [0,
            // screenHeight], and it goes negative when the view is wholly off screen. Example:
            // screenHeight 1000, viewHeight 200 and viewTop 900 give min(1100, 1000) - max(900, 0)
            // = 100 visible px.
            val visible = minOf(viewTop + viewHeight, screenHeight) - maxOf(viewTop, 0)
            // Doubling the visible height avoids a division. 100 * 2 >= 200 is true, so exactly
            // half counts as seen. With viewTop 950 it is 50 * 2 = 100, which is false.
            return visible * 2 >= viewHeight
        }

        fun send(
            context: Context,
            theEventType: EventType,
            theContentType: String,
            theContentName: String,
            contentStatus: String? = null,
            contentGroup: String? = null
        ) {
            Builder().apply {
                contextForBuilder = context
                eventType = theEventType
                contentType = theContentType
                contentName = theContentName

                // Inside apply, a bare contentStatus or contentGroup names the function parameter,
                // which shadows the builder property, so this. is needed to reach the builder. The
                // other arguments avoid this by using the prefix "the".
                this.contentStatus = contentStatus
                this.contentGroup = contentGroup
            }.build().sendFirebaseEvent()
        }

        /** Builds an event from a fresh Builder set up by [block]. */
        fun build(block: Builder.() -> Unit): LotteScreenFA = Builder().apply(block).build()

        /** The same build, with context handed to the Builder first. */
        fun build(context: Context, block: Builder.() -> Unit): LotteScreenFA =
            Builder(contextForBuilder = context).apply(block).build()

        /** send under the name the side menu calls; label is the content group. */
        fun logEvent(
            context: Context,
            theEventType: EventType,
            theContentType: String,
            theContentName: String,
            contentStatus: String? = null,
            label: String? = null
        ) = send(context, theEventType, theContentType, theContentName, contentStatus, label)

        /**
         * 가격 비율 정상 여부 체크
         */
        fun isValidRatio(priceOriginal: Int, priceCurrent: Int, priceNext: Int) =
            priceCurrent <= priceNext + priceCurrent * 1.7 && priceCurrent <= abs((priceOriginal - priceNext) * 1.7) && priceNext > 0


        /**
         * Copies only the mall number from the launch state; no other launch state field is read
         * here.
         */
        fun Builder.applyMainProperty(mainProperty: AppLaunchState) {
            this.mallNo = mainProperty.mall.mallNo
        }

        /**
         * Sets screenName and contentGroup to the same value, so both screen_name and
         * content_group carry it in params.
         */
        fun Builder.applyScreenName(screenName: String) {
            this.screenName = screenName
            this.contentGroup = screenName
        }

        /**
         * Maps the tracker's four codes onto the channel, channel detail, area and display inflow
         * fields. initParams later prefixes the channel values with CH and CHD and cuts dpInfwCd
         * to 100 chars.
         */
        fun Builder.applyServiceEntrance(faServiceEntranceCode: DibsTracker) {
            this.chNo = faServiceEntranceCode.siteNo
            this.chDtlNo = faServiceEntranceCode.affiliateNo
            this.areaCode = faServiceEntranceCode.displayCode
            this.dpInfwCd = faServiceEntranceCode.promoCode
        }

    }

    // Assigned from the context inside each send method before it is used. Reading it before any
    // send has run throws UninitializedPropertyAccessException.
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    // Maps parameter names to values for sendFirebaseEvent and is filled by initParams. Null
    // values stay as entries and are skipped when sending. Because it is a HashMap, sending walks
    // the keys in no fixed order.
    val params: HashMap<String, Any?> = HashMap()

    // This block must stay below the params declaration. Property initializers and init blocks run
    // top to bottom, so params is already a map when initParams runs here.
    init {
        initParams()
    }

    // type is the event name passed to Firebase logEvent, and sendFirebaseEvent compares events by
    // this string.
    enum class EventType(val type: String) {
        EVENT_APP_VIEW("app_view"),
        EVENT_TAB_VIEW("view_tab"),
        EVENT_TAB_VIEW_SUB("tab_view_sub"),
        EVENT_VIEW_ITEM("view_item"),
        EVENT_VIEW_PROMOTION("view_promotion"),
        EVENT_SELECT_PROMOTION("select_promotion"),
        EVENT_SELECT_ITEM("select_item"),
        EVENT_SELECT_CONTENT("select_content"),
        EVENT_SELECT_PRODUCT("select_product"),
        EVENT_SELECT_SHARE_PRODUCT("share_product"),
        EVENT_VIEW_CONTENT("view_content"),
        EVENT_ADD_TO_WISHLIST("add_to_wishlist"),
        EVENT_REMOVE_FROM_WISHLIST("remove_from_wishlist"),
        EVENT_ADD_TO_WISHBRAND("add_to_wishbrand"),
        EVENT_REMOVE_FROM_WISHBRAND("remove_from_wishbrand"),
        EVENT_ADD_TO_BASKET("add_to_basket"),
        EVENT_LOGIN("login"),
        EVENT_ADD_TO_CART("add_to_cart"),
        EVENT_AT_ACTIVITY("at_activity"),
        EVENT_AT_ACTIVITY_VIEW("at_activity_view"),
        EVENT_SHARE("share"),
        EVENT_SCREEN_VIEW("screen_view"),
        EVENT_BEGIN_CHECKOUT("begin_checkout"),
        EVENT_WIDGET_VISIT("widget_visit"),
    }

    // Mutable holder for every event field, with all fields defaulted. Fields can be set as
    // properties, inside Kotlin apply blocks, or through the chained with... methods below.
    // build() passes them on through the secondary constructor.
    @Keep
    data class Builder(
        var contextForBuilder: Context? = null,
        var eventType: EventType = EventType.EVENT_APP_VIEW,

        var ecMbrNo: String? = null,
        var mallNo: String? = null,
        var chNo: String? = null,
        var chDtlNo: String? = null,
        var pageGroup: String? = null,

        var screenName: String? = null,
        var screenClass: String? = null,
        var utmMedium: String? = null,
        var utmSource: String? = null,
        var utmCampaign: String? = null,
        var utmTerm: String? = null,
        var utmContent: String? = null,
        var areaCode: String? = null,
        var dpInfwCd: String? = null,

        var tabName: String? = null,

        var promotionId: String? = null,
        var creativeName: String? = null,
        var creativeSetInfo: String? = null,
        var creativeSlot: String? = null,

        var showModuleImpression: Boolean = false,

        var sendMainTabInfo: Boolean = true,

        var locationId: String? = null,

        var currency: String? = null,
        var priceQuantity: Long? = null,

        // commerce params
        var pdNo: String? = null,
        var pdNm: String? = null,
        var brdNobrdNm: String? = null,
        var itmNoitmNm: String? = null,
        var scatNo: String? = null,
        var trNolrtrNo: String? = null,
        var spdNo: String? = null,
        var sitmNo: String? = null,
        var onpickRankunitType: String? = null,
        var trGrpCd: String? = null,
        var price: Long? = null,
        var quatity: Long? = null,
        var coupon: String? = null,
        var method: String? = null,
        var optIn: String? = null,

        var listID: String? = null,
        var listName: String? = null,

        var webFAParam: WebFAParam? = null,
        var items: List<LotteScreenFA>? = null,

        // common
        var contentType: String? = null,
        var contentId: String? = null,
        var contentName: String? = null,
        var contentStatus: String? = null,
        var linkUrl: String? = null,

        var mainTabId: String? = null,
        var mainTabName: String? = null,
        var subTabId: String? = null,
        var subTabName: String? = null,

        var faMainProperty: AppLaunchState? = null,
        var faMemberBasicInfo: MemberBasicInfo? = null,
        var faServiceEntranceCode: DibsTracker? = null,

        var contentGroup: String? = null,

        var dealNo: String? = null,
        var pageCode: String? = null,
        var promotionName: String? = null,
        var promotionIndex: String? = null,
        var spdSlStateCd: String? = null,
        var sitemSlStateCd: String? = null,

        // other
        var mainJsonObj: JsonObject? = null,
        var moduleJsonObj: JsonObject? = null,
        var contentJsonObj: JsonObject? = null,

        var viewType: String? = null,
        var finalPrice: Long? = null,
        var deepLink: String? = null,
        var pickupDivision: String? = null,
    ) {
        // Each call returns a new LotteScreenFA whose params are computed at that moment. The same
        // builder can therefore be changed and built again for another event.
        fun build(): LotteScreenFA {
            return LotteScreenFA(this)
        }

        // Chained setters for building in one expression: each sets its field and returns the
        // builder. They carry JVM names of their own beside the properties' setters.
        @JvmName("withContextForBuilder") fun setContextForBuilder(value: Context?) = apply { contextForBuilder = value }
        @JvmName("withEventType") fun setEventType(value: EventType) = apply { eventType = value }
        @JvmName("withEcMbrNo") fun setEcMbrNo(value: String?) = apply { ecMbrNo = value }
        @JvmName("withMallNo") fun setMallNo(value: String?) = apply { mallNo = value }
        @JvmName("withPageGroup") fun setPageGroup(value: String?) = apply { pageGroup = value }
        @JvmName("withAreaCode") fun setAreaCode(value: String?) = apply { areaCode = value }
        @JvmName("withDpInfwCd") fun setDpInfwCd(value: String?) = apply { dpInfwCd = value }
        @JvmName("withPromotionId") fun setPromotionId(value: String?) = apply { promotionId = value }
        @JvmName("withCreativeName") fun setCreativeName(value: String?) = apply { creativeName = value }
        @JvmName("withCreativeSlot") fun setCreativeSlot(value: String?) = apply { creativeSlot = value }
        @JvmName("withShowModuleImpression") fun setShowModuleImpression(value: Boolean) = apply { showModuleImpression = value }
        @JvmName("withSendMainTabInfo") fun setSendMainTabInfo(value: Boolean) = apply { sendMainTabInfo = value }
        @JvmName("withLocationId") fun setLocationId(value: String?) = apply { locationId = value }
        @JvmName("withCurrency") fun setCurrency(value: String?) = apply { currency = value }
        @JvmName("withPriceQuantity") fun setPriceQuantity(value: Long?) = apply { priceQuantity = value }
        @JvmName("withPdNo") fun setPdNo(value: String?) = apply { pdNo = value }
        @JvmName("withPdNm") fun setPdNm(value: String?) = apply { pdNm = value }
        @JvmName("withBrdNobrdNm") fun setBrdNobrdNm(value: String?) = apply { brdNobrdNm = value }
        @JvmName("withItmNoitmNm") fun setItmNoitmNm(value: String?) = apply { itmNoitmNm = value }
        @JvmName("withScatNo") fun setScatNo(value: String?) = apply { scatNo = value }
        @JvmName("withTrNolrtrNo") fun setTrNolrtrNo(value: String?) = apply { trNolrtrNo = value }
        @JvmName("withSpdNo") fun setSpdNo(value: String?) = apply { spdNo = value }
        @JvmName("withSitmNo") fun setSitmNo(value: String?) = apply { sitmNo = value }
        @JvmName("withOnpickRankunitType") fun setOnpickRankunitType(value: String?) = apply { onpickRankunitType = value }
        @JvmName("withTrGrpCd") fun setTrGrpCd(value: String?) = apply { trGrpCd = value }
        @JvmName("withPrice") fun setPrice(value: Long?) = apply { price = value }
        @JvmName("withQuatity") fun setQuatity(value: Long?) = apply { quatity = value }
        @JvmName("withMethod") fun setMethod(value: String?) = apply { method = value }
        @JvmName("withListID") fun setListID(value: String?) = apply { listID = value }
        @JvmName("withListName") fun setListName(value: String?) = apply { listName = value }
        @JvmName("withWebFAParam") fun setWebFAParam(value: WebFAParam?) = apply { webFAParam = value }
        @JvmName("withItems") fun setItems(value: List<LotteScreenFA>?) = apply { items = value }
        @JvmName("withContentType") fun setContentType(value: String?) = apply { contentType = value }
        @JvmName("withContentId") fun setContentId(value: String?) = apply { contentId = value }
        @JvmName("withContentName") fun setContentName(value: String?) = apply { contentName = value }
        @JvmName("withContentStatus") fun setContentStatus(value: String?) = apply { contentStatus = value }
        @JvmName("withLinkUrl") fun setLinkUrl(value: String?) = apply { linkUrl = value }
        @JvmName("withMainTabId") fun setMainTabId(value: String?) = apply { mainTabId = value }
        @JvmName("withMainTabName") fun setMainTabName(value: String?) = apply { mainTabName = value }
        @JvmName("withFaMainProperty") fun setFaMainProperty(value: AppLaunchState?) = apply { faMainProperty = value }
        @JvmName("withFaMemberBasicInfo") fun setFaMemberBasicInfo(value: MemberBasicInfo?) = apply { faMemberBasicInfo = value }
        @JvmName("withFaServiceEntranceCode") fun setFaServiceEntranceCode(value: DibsTracker?) = apply { faServiceEntranceCode = value }
        @JvmName("withContentGroup") fun setContentGroup(value: String?) = apply { contentGroup = value }
        @JvmName("withPageCode") fun setPageCode(value: String?) = apply { pageCode = value }
        @JvmName("withPromotionName") fun setPromotionName(value: String?) = apply { promotionName = value }
        @JvmName("withModuleJsonObj") fun setModuleJsonObj(value: JsonObject?) = apply { moduleJsonObj = value }
        @JvmName("withContentJsonObj") fun setContentJsonObj(value: JsonObject?) = apply { contentJsonObj = value }

        /** The Adobe Target offer an at_activity event reports; sent by sendAdobeCMSEvent. */
        var adobeTargetData: AdobeSDKManager.TargetData? = null
        // adobeTargetData is declared in the class body rather than the constructor, so the data
        // class's equals, copy and toString leave it out.
        @JvmName("withAdobeTargetData") fun setAdobeTargetData(value: AdobeSDKManager.TargetData?) = apply { adobeTargetData = value }

        fun buildForWeb(): WebScreenFA {
            return WebScreenFA(this)
        }
    }

    // Groups the four arguments that sendWebFromAppLogEvent takes: event name, user id, JSON
    // payload and user properties.
    @Keep
    data class WebFAParam(
        var eventName: String?,
        var foMno: String?,
        var jsonObj: JsonObject?,
        var userProperty: List<UserProperties>?
    )

    // Copies each Builder field to the matching primary-constructor parameter; the primary
    // constructor's init then builds params from them.
    constructor(builder: Builder) : this(
        context = builder.contextForBuilder,
        eventType = builder.eventType,
        ecMbrNo = builder.ecMbrNo,
        mallNo = builder.mallNo,
        chNo = builder.chNo,
        chDtlNo = builder.chDtlNo,
        pageGroup = builder.pageGroup,
        screenName = builder.screenName,
        screenClass = builder.screenClass,
        utmMedium = builder.utmMedium,
        utmSource = builder.utmSource,
        utmCampaign = builder.utmCampaign,
        utmTerm = builder.utmTerm,
        utmContent = builder.utmContent,
        areaCode = builder.areaCode,
        dpInfwCd = builder.dpInfwCd,
        tabName = builder.tabName,
        promotionId = builder.promotionId,
        creativeName = builder.creativeName,
        creativeSetInfo = builder.creativeSetInfo,
        creativeSlot = builder.creativeSlot,
        showModuleImpression = builder.showModuleImpression,
        currency = builder.currency,
        priceQuantity = builder.priceQuantity,
        pdNo = builder.pdNo,
        pdNm = builder.pdNm,
        brdNobrdNm = builder.brdNobrdNm,
        itmNoitmNm = builder.itmNoitmNm,
        scatNo = builder.scatNo,
        trNolrtrNo = builder.trNolrtrNo,
        spdNo = builder.spdNo,
        sitmNo = builder.sitmNo,
        onpickRankunitType = builder.onpickRankunitType,
        trGrpCd = builder.trGrpCd,
        price = builder.price,
        quatity = builder.quatity,
        coupon = builder.coupon,
        method = builder.method,
        optIn = builder.optIn,

        locationId = builder.locationId,

        listID = builder.listID,
        listName = builder.listName,

        items = builder.items,
        contentType = builder.contentType,
        contentId = builder.contentId,
        contentName = builder.contentName,
        contentStatus = builder.contentStatus,
        linkUrl = builder.linkUrl,

        mainTabId = builder.mainTabId,
        mainTabName = builder.mainTabName,
        subTabId = builder.subTabId,
        subTabName = builder.subTabName,

        contentGroup = builder.contentGroup,

        dealNo = builder.dealNo,
        pageCode = builder.pageCode,
        promotionName = builder.promotionName,
        promotionIndex = builder.promotionIndex,
        spdSlStateCd = builder.spdSlStateCd,
        sitemSlStateCd = builder.sitemSlStateCd,

        mainJsonObj = builder.mainJsonObj,
        moduleJsonObj = builder.moduleJsonObj,
        contentJsonObj = builder.contentJsonObj,

        viewType = builder.viewType,
        finalPrice = builder.finalPrice,
        deepLink = builder.deepLink,
        pickupDivision = builder.pickupDivision,

        sendMainTabInfo = builder.sendMainTabInfo
    ) {
        // This body runs after the primary constructor, including the null initializer of
        // adobeTargetData below, so the builder's offer is not overwritten.
        adobeTargetData = builder.adobeTargetData
    }

    // Set only from the Builder constructor and read only by sendAdobeCMSEvent.
    private var adobeTargetData: AdobeSDKManager.TargetData? = null

    /**
     * Sends the event type with the Adobe Target offer's fields (empty ones left out). Sends
     * nothing when context is null or no offer is set.
     */
    fun sendAdobeCMSEvent() {
        val ctx = context ?: return
        val data = adobeTargetData ?: return
        val bundle = Bundle()
        // A pair is added only when its value is neither null nor empty, so an offer with only
        // activity_id yields a one-key bundle.
        listOf(
            "activity_id" to data.activity_id,
            "activity_name" to data.activity_name,
            "experience_type" to data.experience_type,
            "offer_location" to data.offer_location,
            "offer_text" to data.offer_text,
            "recipe_id" to data.recipe_id,
            "recipe_name" to data.recipe_name,
            "mall_no" to data.mall_no,
            "link_url" to data.linkUrl,
        ).forEach { (key, value) -> if (!value.isNullOrEmpty()) bundle.putString(key, value) }
        // Replaces the shared mFirebaseAnalytics field with the instance for this context before
        // logging.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(ctx)
        mFirebaseAnalytics.logEvent(eventType.type, bundle)
    }

    // 프로모션 ID 표준화
    private fun normalizePromotionId(promotionId: String?): String? {
        // Null and empty ids come back exactly as given.
        if (promotionId.isNullOrEmpty()) return promotionId

        // Three fixed ids map to fixed codes and skip the rewrite below.
        when (promotionId) {
            "d_cx_reco_01" -> return "RCM1101"
            "d_cx_reco_02" -> return "RCM1103"
            "d_cx_reco_03" -> return "RCM1105"
        }

        var normalize: String = promotionId
        // Only ids that start with "selt" are rewritten. Any other id is returned unchanged.
        if (normalize.startsWith("selt")) {
            // Puts an underscore before every capital letter: seltMainBanner01 becomes
            // selt_Main_Banner01.
            normalize = normalize.replace("[A-Z]".toRegex(), "_$0")
            // Removes every selt, plus an underscore right after it, anywhere in the string:
            // selt_Main_Banner01 becomes Main_Banner01.
            normalize = normalize.replace("(selt)(_)?".toRegex(), "")
            // Puts an underscore before every run of digits, then lowercases: Main_Banner01
            // becomes main_banner_01.
            normalize = normalize.replace("[0-9]+".toRegex(), "_$0").lowercase()
        }

        return normalize
    }

    // The receiver is the parameter key, not the value. The listed keys pass their value through
    // take(100), and content_status through take(99). All other keys keep the value as is.
    private fun String.truncateParamValue(value: String?): String? {
        return when (this) {
            "creative_name", "search_term", "item_name", "location_id", "screen_name", "content_name" -> value?.take(
                100
            )

            "content_status" -> value?.take(99)

            "coupon", "display_inflow_code" -> value?.take(100)
            else -> value
        }
    }

    // Fills params from the constructor fields. Most keys use analytics names, and six
    // Korean-named keys are turned into user properties by sendFirebaseEvent. Empty mall and
    // channel numbers become null, so they are skipped when sending.
    private fun initParams() {
        params.clear()

        // Prefixes the mall number, so 12 becomes M12. The result feeds both the Korean mall key
        // and mall_no.
        val mallNo1 = if (mallNo.isNullOrEmpty()) null else "M$mallNo"
        params["fo_mno"] = ecMbrNo
        params["몰번호"] = mallNo1
        // Channel 5 becomes CH5, and channel detail 7 becomes CHD7.
        params["채널번호"] = if (chNo.isNullOrEmpty()) null else "CH$chNo"
        params["채널상세번호"] =
            if (chDtlNo.isNullOrEmpty()) null else "CHD$chDtlNo"
        params["페이지그룹"] = pageGroup
        // Reads the environment title when the event is built, not when it is sent.
        params["앱환경"] = AppEnvironment.makeEnvironment().title
        // Always null, so sendFirebaseEvent never sets this user property.
        params["오너스"] = null

        params["utm_medium"] = utmMedium
        params["utm_source"] = utmSource
        params["utm_campaign"] = utmCampaign
        params["utm_term"] = utmTerm
        params["utm_content"] = utmContent
        params["area_code"] = areaCode
        params["screen_name"] = screenName?.take(100)
        params["screen_class"] = screenClass

        params["tab_name"] = tabName

        // Both promotion keys start from the normalized id. The later promotion_name assignment
        // replaces the second one, so the normalized value survives only in promotion_id.
        params["promotion_id"] = normalizePromotionId(promotionId)
        params["promotion_name"] = normalizePromotionId(promotionId)
        params["creative_name"] = creativeName?.take(100)
        params["creative_setinfo"] = creativeSetInfo
        params["creative_slot"] = creativeSlot

        params["location_id"] = locationId?.take(100)


        params["currency"] = currency
        // value carries priceQuantity as given; no price times quantity is computed here.
        params["value"] = priceQuantity

        // commerce params
        params["item_id"] = pdNo
        params["item_name"] = pdNm?.take(100)
        // When brdNobrdNm is "^", the brand is sent as an empty string instead of the
        // raw value.
        params["item_brand"] = if (brdNobrdNm == "^") "" else brdNobrdNm
        params["item_variant"] = itmNoitmNm
        params["item_category"] = scatNo
        params["item_category2"] = trNolrtrNo
        params["item_category3"] = spdNo
        params["item_category4"] = sitmNo
        params["item_category5"] = onpickRankunitType

        params["affiliation"] = trGrpCd
        params["price"] = price
        params["quantity"] = quatity
        params["coupon"] = coupon?.take(100)

        params["item_list_id"] = listID
        params["item_list_name"] = listName

        params["method"] = method
        params["extra_opt_in"] = optIn

        // common
        params["content_type"] = contentType
        params["content_id"] = contentId
        params["content_name"] = contentName
        // Cut to 99 chars, the same limit truncateParamValue applies to content_status.
        params["content_status"] = contentStatus?.take(99)
        params["link_url"] = linkUrl

        //sub_view
        params["main_tab_id"] = mainTabId
        params["main_tab_name"] = mainTabName
        params["sub_tab_id"] = subTabId
        params["sub_tab_name"] = subTabName

        params["content_group"] = contentGroup

        // This key keeps its camel-case form, unlike the snake_case keys around it.
        params["dealNo"] = dealNo
        params["page_code"] = pageCode

        params["display_inflow_code"] = dpInfwCd?.take(100)

        params["mall_no"] = mallNo1
        // Replaces the normalized promotion_name set earlier, even with null; a null here leaves
        // the key out of the event.
        params["promotion_name"] = promotionName
        params["promotion_index"] = promotionIndex
        params["spd_sl_stat_cd"] = spdSlStateCd
        params["sitm_sl_stat_cd"] = sitemSlStateCd

        params["view_type"] = viewType
        params["final_price"] = finalPrice
        params["deeplink"] = deepLink
        params["pickup_division"] = pickupDivision
    }

    // Adds main tab info first, then the sub tab id and name from the application's mainProperty.
    // Nothing is added when the application is not LotteOnApplication or mainProperty is null, and
    // each value is written only when non-null.
    private fun addSubTabInfo(bundle: Bundle, context: Context) {
        addMainTabInfo(bundle, context)
        (context.applicationContext as? LotteOnApplication)?.mainProperty
            ?.run {
                linkExtra?.let {
                    bundle.putString("sub_tab_id", it)
                }

                linkTag?.let {
                    bundle.putString("sub_tab_name", it)
                }
            }
    }

    // Writes location_id into the bundle. A non-empty location_id in this event's own params wins,
    // cut to 100 chars. An empty or non-String value falls through to the app's service entrance
    // codes. When called for an items entry, it still reads this event's params, not the item's.
    private fun addLocationInfo(bundle: Bundle, context: Context) {
        (params["location_id"] as? String)?.let {
            if (it.isNotEmpty()) {
                bundle.putString("location_id", it.take(100))
                return
            }
        }

        // 파라미터에 값이 없으면 앱계정 정보의 프로모션 코드와 전시 코드로 설정.
        val lotteOnApp = context.applicationContext as LotteOnApplication

        // The cast above throws ClassCastException for any other application class, unlike the as?
        // casts in the tab helpers.
        val serviceEntrance = lotteOnApp.serviceEntranceCode

        val promotionCode = serviceEntrance.promoCode
        val displayCode = serviceEntrance.displayCode

        // An empty promo code counts as absent.
        val locationId = if (promotionCode.isNotEmpty()) promotionCode else null

        // Joins both codes with ^ when both are present: promo abc and display xyz give abc^xyz.
        // Only display gives xyz, and only promo gives abc.
        val locationIdSub = if (displayCode.isNotEmpty()) {
            if (locationId.isNullOrEmpty()) {
                displayCode
            } else {
                "$locationId^$displayCode"
            }
        } else {
            locationId
        }

        // With both codes empty nothing is written, so the bundle can lack location_id.
        if (locationIdSub != null) {
            bundle.putString("location_id", locationIdSub.take(100))
        }
    }

    // Copies linkKey and linkValue from the application's mainProperty into main_tab_id and
    // main_tab_name, each only when non-null. Values already in the bundle under those keys are
    // replaced.
    private fun addMainTabInfo(bundle: Bundle, context: Context) {
        (context.applicationContext as? LotteOnApplication)?.mainProperty
            ?.run {
                linkKey?.let {
                    bundle.putString("main_tab_id", it)
                }

                linkValue?.let {
                    bundle.putString("main_tab_name", it)
                }
            }
    }

    /** The list holders' name for sendFirebaseEvent. */
    fun send() = sendFirebaseEvent()

    // Logs the event built from params and does nothing when context is null. main holds event
    // parameters, elit holds this event's own item fields, and etc collects every item bundle that
    // is sent as the items array.
    @Suppress("unused")
    fun sendFirebaseEvent() {
        context?.let {
            val main = Bundle()
            val elit = Bundle()
            val etc = ArrayList<Bundle>()

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)

            // Null values are skipped, and non-null entries are routed by key. The six
            // Korean-named keys become user properties, fo_mno becomes the user id, item keys go
            // to elit, location_id triggers the fallback lookup, and every other key goes into
            // main.
            for (value in params.entries) {
                value.value.let { v ->
                    when (v) {
                        null -> {

                        }

                        else -> {
                            when (value.key) {

                                "채널번호", "몰번호", "오너스", "앱환경", "페이지그룹", "채널상세번호" -> {
                                    // The cast expects a String; initParams fills all six keys
                                    // with Strings or null.
                                    mFirebaseAnalytics.setUserProperty(value.key, v as String)
                                }

                                "fo_mno" -> {
                                    mFirebaseAnalytics.setUserId(v as String)
                                }

                                "item_name", "item_brand", "item_variant", "item_category", "item_category2",
                                "item_category3", "item_category4", "item_category5", "coupon",
                                "quantity", "affiliation", "price", "item_id" -> {
                                    elit.putBundleValue(value.key, v)
                                }

                                "location_id" -> {
                                    // 파라미터에 값이 있으면 그대로 사용
                                    // 없으면, 앱계정 정보에서 값 가져올 수 있도록
                                    addLocationInfo(elit, it)
                                }

                                else -> {
                                    main.putBundleValue(value.key, v)
                                }
                            }
                        }
                    }
                }
            }

            // This event's own item fields become the first items entry, ahead of any entries from
            // items.
            if (elit.size() > 0) etc.add(elit)

            // Each child event adds one items entry made only of its item keys, and its other
            // params are ignored. Unlike the loop above, null values are not skipped here but are
            // passed on to putBundleValue.
            items?.forEach { fa ->
                val b = Bundle()

                for (value in fa.params.entries) {
                    value.value.let { v ->
                        when (value.key) {
                            "item_name", "item_brand", "item_variant", "item_category", "item_category2",
                            "item_category3", "item_category4", "item_category5", "coupon",
                            "quantity", "affiliation", "price", "item_id" -> {
                                b.putBundleValue(value.key, v)
                            }
                        }
                    }
                }

                // 파라미터에 값이 없으면 앱계정 정보에서 설정.
                addLocationInfo(b, it)

                // Once addLocationInfo has written location_id, the bundle is non-empty even when
                // the child had no item values.
                if (b.size() > 0) etc.add(b)
            }

            // view_tab gets both main and sub tab info. The two content events and
            // select_promotion get main tab info only when sendMainTabInfo is set, and other
            // events get neither. These app values replace any main_tab_id, main_tab_name,
            // sub_tab_id and sub_tab_name already copied from params.
            if (eventType.type == EventType.EVENT_TAB_VIEW.type) {
                addSubTabInfo(main, it)
            } else if (eventType.type == EventType.EVENT_SELECT_CONTENT.type
                || eventType.type == EventType.EVENT_VIEW_CONTENT.type
                || eventType.type == EventType.EVENT_SELECT_PROMOTION.type
            ) {
                // sendMainTabInfo 가 true 인 경우에만 main_tab_id, main_tab_name 정보 추가 함
                if (sendMainTabInfo) {
                    addMainTabInfo(main, it)
                }
            }

            // The JSON objects merge in the order main, module, content. A later object's key
            // replaces an earlier one's in main, and each object that has item keys adds one more
            // items entry.
            addJsonObjParams(mainJsonObj, main, etc)

            addJsonObjParams(moduleJsonObj, main, etc)

            // 모듈 노출 로그용
            if (showModuleImpression && contentJsonObj != null) {
                // The module impression goes out before contentJsonObj is merged and uses a copy
                // of main, so it carries main and module data but no content fields and no items
                // array. main itself is logged again below.
                mFirebaseAnalytics.logEvent(eventType.type, Bundle(main)).also { _ ->
                    Log2.debug("sendFirebaseEvent module >> ${eventType.type}, $main")
                }
            }

            addJsonObjParams(contentJsonObj, main, etc)

            // items is added only when at least one item bundle exists.
            if (etc.isNotEmpty()) {
                main.putParcelableArray("items", etc.toTypedArray())
            }

            mFirebaseAnalytics.logEvent(eventType.type, main).also { _ ->
                Log2.info("sendFirebaseEvent ${eventType.type}, $main")
            }
        }
    }

    // Logs an event described by a web JSON payload instead of params; this instance supplies only
    // the context. Does nothing when context is null.
    @Suppress("unused")
    fun sendWebFromAppLogEvent(
        eventName: String?,
        foMno: String?,
        jsonObj: JsonObject?,
        userProperty: List<UserProperties>?
    ) {
        context?.let {
            val main = Bundle()
            val etc = ArrayList<Bundle>()

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)

            // user property
            mFirebaseAnalytics.setUserId(foMno ?: "")
            // The user id was set first, as an empty string when foMno is null. A user property is
            // set only when both its key and value are non-empty.
            userProperty?.forEach { property ->
                if (property.key.isNullOrEmpty().not() && property.value.isNullOrEmpty().not()) {
                    mFirebaseAnalytics.setUserProperty(property.key, property.value)
                }
            }

            // Each object in the items array becomes one bundle, passing every key through
            // putBundleValue unchanged after conversion to org.json. An empty object adds no
            // entry.
            jsonObj?.getAsJsonArray("items")?.let { array ->
                for (i in 0 until array.size()) {
                    val b = Bundle()
                    val itemObj = JSONObject(array[i].asJsonObject.toString())

                    itemObj.keys().forEach { k ->
                        val v = itemObj[k]
                        Log2.info("sendWebFromAppLogEvent array key=  " + k + " ")
                        b.putBundleValue(k, v)
                    }
                    if (b.size() > 0) etc.add(b)
                }
            }

            // Top-level keys go into main by type: Int and Long as numbers, Strings cut by
            // truncateParamValue, and arrays other than items joined into one string. Values of
            // any other type, such as doubles, booleans or nested objects, are dropped.
            jsonObj?.let { obj ->
                JSONObject(obj.toString()).let { json ->
                    json.keys().forEach { k ->
                        val v = json[k]

                        when (v) {
                            is Int -> {
                                main.putBundleValue(k, v)
                            }

                            is Long -> {
                                main.putBundleValue(k, v)
                            }

                            is String -> {
                                main.putString(k, k.truncateParamValue(v))
                            }

                            is JSONArray -> {
                                // arrayTypeValue parameter
                                var arrayTypeValue: String? = null
                                val arrayItems = v

                                // items was handled above, so it is skipped here.
                                if (k != "items") {
                                    for (i in 0 until arrayItems.length()) {
                                        // Joins the elements with a comma and a space:
                                        // ["a","b","c"] becomes "a, b, c". A leading empty element
                                        // is dropped, so ["", "b"] gives "b".
                                        arrayTypeValue = if (arrayTypeValue.isNullOrEmpty()) {
                                            arrayItems.getString(i)
                                        } else {
                                            arrayTypeValue + ", " + arrayItems.getString(i)
                                        }
                                    }
                                    // An empty array leaves the key out of main.
                                    arrayTypeValue?.let {
                                        main.putString(k, arrayTypeValue)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (etc.isNotEmpty()) {
                main.putParcelableArray("items", etc.toTypedArray())
            }

            // A null event name is logged as a single space.
            val eventEmpty = if (eventName == null) " " else eventName
            mFirebaseAnalytics.logEvent(eventEmpty, main).also { _ ->
                Log2.info("sendWebFromAppLogEvent $eventName, $main")
            }
        }
    }

    // Merges one Gson object into the event. Item keys and location_id go into a new bundle that
    // is appended to etc as its own items entry. Other keys go into main, with Strings truncated
    // by key and Long and Int kept, while every other value type is dropped. A null object adds
    // nothing.
    private fun addJsonObjParams(
        jsonObj: JsonObject?,
        main: Bundle,
        etc: ArrayList<Bundle>
    ) {
        if (jsonObj == null) return

        Log2.info("setDynamicJsonObj jsonObj = $jsonObj")
        val b = Bundle()
        // Re-parsing with org.json yields Int, Long or Double for numbers, and only the first two
        // reach main below.
        val json = JSONObject(jsonObj.toString())

        json.keys().forEach { k ->
            val v = json[k]

            Log2.verbose("sendFirebaseEvent jsonObj key=$k, value=$v")
            if (v != null) {
                when (k) {
                    "item_name", "item_brand", "item_variant", "item_category", "item_category2",
                    "item_category3", "item_category4", "item_category5", "coupon",
                    "quantity", "affiliation", "price", "location_id", "item_id" -> {
                        b.putBundleValue(k, v)
                    }

                    else -> {
                        when (v) {
                            is String -> {
                                main.putString(k, k.truncateParamValue(v))
                            }

                            is Long -> {
                                main.putLong(k, v)
                            }

                            is Int -> {
                                main.putInt(k, v)
                            }
                        }
                    }
                }
            }
        }

        // An empty item bundle is not added, so an object with no item keys adds no items entry.
        if (b.size() > 0) etc.add(b)
    }

}
