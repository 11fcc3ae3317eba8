package link

/**
 * Every screen the navigator (com.renlavel.on.mover.Mover.openLanding) can open. A Mover.Params
 * names one of these; openLanding picks the mover or action for it.
 */
enum class LinkType {
    PRODUCT_DETAIL,
    PRODUCT_DETAIL_WEBVIEW,
    /** Product preview popup opened by a long press on a product image. */
    PRODUCT_PRIVIEW,
    /** Product detail reached with a pdNo extra only. */
    PRDDETAIL,
    PRODUCT_ALLVIEW_POPUP,
    PD_FULL_VIDEO,
    PD_SELLER_QUESTION,
    SIZE_GUIDE,
    WEBVIEW,
    WEB_APP,
    GET_WEBVIEW,
    ETC_WEBVIEW,
    BACK_BLOCKED_WEBVIEW,
    BACK_BLOCKED_POST_WEBVIEW,
    POST_WEBVIEW_IN_PRODUCT_DETAIL,
    ORDER_POST_WEBVIEW,
    MAIN_BOTTOM_WEBVIEW,
    SIDE_MENU_NOTI_WEBVIEW,
    AUTH_RESULT_WEBVIEW,
    CART_WEBVIEW,
    SEARCH_WEBVIEW,
    SEARCH_RESULT_WEBVIEW,
    SHIPPING_POINT_WEBVIEW,
    COUPON_CABINET_WEBVIEW,
    COUPON_DOWNLOAD_WEBVIEW,
    LOGIN_WEBVIEW,
    LOGIN,
    LINK_DETAIL,
    LINK_DETAIL_WEBVIEW,
    /** A link opened outside the app, in the browser. */
    OUT_LINK,
    /** Another app, by package name, or its store page when it is not installed. */
    APP_LAUNCH,
    HOME,
    HOME_WEB,
    SIDE_MENU,
    CATEGORY_LOTTEON,
    SEARCH_MAIN,
    SEARCH_BAR_CODE,
    MY_LOTTE,
    SETTING,
    REG_BIO_AUTH,
    LOCATION_PERMISSION,
    SHARING,
    OBRETO,
    OBRETO_LAYER_POPUP,
    L_STAMP_AD_VIDEO,
    OFFERWALL,
    COACH_MARK,
    COACH_MARK_RENEWAL,
    AI_MAKEUP,
    TMS_CHECK_NEW_USER,
    IMAGE_BANNER_ALLVIEW_POPUP,
    BRAND_SEARCH_POPUP,
    CHARLOTTE_AI_CHAT,
    CHARLOTTE_WEBVIEW;

    /** What APP_LAUNCH opens: the app of packageName, else playStoreUrl. */
    data class ExternalAppParams(
        val packageName: String,
        val playStoreUrl: String? = null
    )
}
