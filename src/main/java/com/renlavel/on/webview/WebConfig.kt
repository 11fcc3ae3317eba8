/*
 * Turns the names of app pages into full web addresses for the web-view screens. Every property is
 * a getter, so its address is rebuilt on each read. Addresses come from two sources:
 * WebUrls.INSTANCE, used as is or with a fixed suffix, and DomainConfig.mainDomain joined with a
 * fixed path. Several addresses end in an open query key such as "&q=" or "?type=", left for a
 * value to be appended.
 */
package com.renlavel.on.webview

import app.webview.WebUrls
import mall.config.DomainConfig

/**
 * The web pages the app opens, by name. Each address is read when used, so it follows the domain
 * the app is set to (DomainConfig). Pages that WebUrls already names come from there.
 */
object WebConfig {
    /**
     * Read again on every access, so each "$main/..." address below uses whatever domain is set at
     * that moment.
     */
    private val main: String get() = DomainConfig.mainDomain
    /**
     * Looked up on every access; no WebUrls instance is kept in this object.
     */
    private val urls: WebUrls get() = WebUrls.INSTANCE

    /** User-agent prefix of each app package. */
    val AGENT_MAP: Map<String, String> get() = urls.packageUserAgents

    /** Payment-app schemes a page may call; the key is searched in the store when the app is missing. */
    val PAYMENT_PACKAGE_MAP: Map<String, String> get() = urls.appSchemes

    val URL_LOGIN: String get() = urls.loginUrl
    val URL_REGIST_MEMBER: String get() = urls.mobileAuthUrl
    val URL_CART: String get() = urls.cartUrl
    /**
     * Both search addresses use urls.searchUrl and differ only in the parameter they open. For
     * example, appending "123" here gives searchUrl + "&mallNo=123".
     */
    val URL_SEARCH: String get() = urls.searchUrl + "&mallNo="
    val URL_SEARCH_KEYWORD: String get() = urls.searchUrl + "&q="
    val URL_PLAN_DETAIL: String get() = urls.planDetailUrl
    val URL_BRAND_DETAIL: String get() = urls.brandShopUrl
    val URL_COUPON_CABINET: String get() = urls.couponCabinetUrl
    /**
     * Ends at "type=", so the coupon type must be appended for the page to get a value.
     */
    val URL_COUPON_PAGE: String get() = "$main/m/promotion/couponzone/coupon?type="
    val URL_CUSTOMER_CENTER: String get() = urls.customerMainUrl
    val URL_ORDER_DELIVERY: String get() = urls.orderDeliveryListUrl
    val URL_RECENT_SHOPPING: String get() = urls.recentProductUrl
    val URL_FREQUENTLY_PURCHASE: String get() = "$main/m/velrito/frequent/product"
    val URL_EL_LOTTE_PREMIUM: String get() = urls.premiumMainUrl
    val URL_TOYSRUS_HOME: String get() = urls.mallUrl
    val URL_CHARLOTTE: String get() = "$main/m/customer/chat"
    val URL_CATEGORY_PRODUCT_FIVE_DETAIL: String get() = "$main/m/display/shop/seltDshop"
    val URL_LOTTE_PLUS: String get() = "$main/m/plus"

    val URL_SHIPPING_POINT_FRESH: String get() = urls.freshDeliverySpotUrl
    /**
     * Same spot page as URL_SHIPPING_POINT_FRESH, with premium=Y added as its query.
     */
    val URL_SHIPPING_POINT_FRESH_PREMIUM: String get() = urls.freshDeliverySpotUrl + "?premium=Y"
    val URL_SHIPPING_POINT_MART: String get() = urls.martDeliverySpotUrl
    val URL_SHIPPING_POINT_MART_SPP: String get() = urls.martDeliverySpotUrl + "?spp=Y"

    val URL_STORE_DETAIL: String get() = "$main/m/display/store/storeDetail"
    val URL_STORE_BOARD: String get() = "$main/m/display/store/board"
    val URL_REVIEWER_HOME: String get() = "$main/m/review/reviewer/"
    val URL_MYSTORY_FEED_19_DETAIL: String get() = "$main/m/display/mystory/feed"

    val URL_MY_WISH: String get() = urls.wishUrl
    /**
     * Has the same getter body as URL_MY_WISH, so the two always return the same address.
     */
    val URL_MY_WISH_MAIN: String get() = urls.wishUrl
    /**
     * Each tab variant adds one fixed ?tab= value to wishUrl, for example "?tab=brand" for brands.
     */
    val URL_MY_WISH_PRODUCT: String get() = urls.wishUrl + "?tab=product"
    val URL_MY_WISH_BRAND: String get() = urls.wishUrl + "?tab=brand"
    val URL_MY_WISH_STORE: String get() = urls.wishUrl + "?tab=store"
    val URL_MY_WISH_ONERS: String get() = urls.wishUrl + "?tab=oners"
    val URL_MY_WISH_CUST: String get() = urls.wishUrl + "?tab=cust"
    val URL_MY_PROFILE: String get() = urls.accountUrl
    val URL_MY_INFO_MANAGEMENT: String get() = urls.accountCommonUrl
    val URL_MEMBER_GRADE: String get() = "$main/m/member/grade/common"
    val URL_ONERS_DETAIL: String get() = urls.onersUrl
}
