/*
 * Central table of web addresses and app-scheme lists for the web views. Most getters append a
 * fixed path to DomainConfig's main domain on each call, so a domain change shows up on the next
 * call; the search URLs use the resolved search web domain instead. Several URLs are String.format
 * templates with %s slots, or end in an open query key to which the caller appends a value. Three
 * static maps hold external app URL schemes, user-agent prefixes keyed by package name, and mall
 * numbers mapped to main-page URLs, the last one built in the static block once INSTANCE exists.
 */
package app.webview;

import app.header.MallType;

import java.util.Map;

import mall.config.DomainConfig;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class WebUrls {

    /**
     * Maps mall numbers to each mall's main-page URL; it is assigned only in the static block at
     * the end of the class.
     */
    private static final Map<String, String> mallUserAgents;

    public static final int version = 8;

    /**
     * Created before the maps below; the getters it serves read DomainConfig at call time and
     * touch no static field, so they work before the maps exist.
     */
    public static final WebUrls INSTANCE = new WebUrls();

    /** The same instance, for callers that name it StoreLinkMap.instance. */
    public static final WebUrls instance = INSTANCE;
    /**
     * Only the keys carry data, as every value is an empty string; mapOf keeps this insertion
     * order, and getAppSchemes hands out this same map.
     */
    private static final Map<String, String> appSchemes = MapsKt.mapOf(
            TuplesKt.to("shinhan-sr-ansimclick://", ""),
            TuplesKt.to("smshinhanansimclick://", ""),
            TuplesKt.to("hdcardappcardansimclick://", ""),
            TuplesKt.to("smhyundaiansimclick://", ""),
            TuplesKt.to("mpocket.online.ansimclick://", ""),
            TuplesKt.to("scardcertiapp://", ""),
            TuplesKt.to("cloudpay://", ""),
            TuplesKt.to("nhappcardansimclick://", ""),
            TuplesKt.to("nonghyupcardansimclick://", ""),
            TuplesKt.to("kb-acp://", ""),
            TuplesKt.to("lotteappcard://", ""),
            TuplesKt.to("lottesmartpay://", ""),
            TuplesKt.to("citispay://", ""),
            TuplesKt.to("kpay://", ""),
            TuplesKt.to("ispmobile://", ""),
            TuplesKt.to("payco://", ""),
            TuplesKt.to("tswansimclick://", ""),
            TuplesKt.to("nhallonepayansimclick://", ""),
            TuplesKt.to("citimobileapp://", ""),
            TuplesKt.to("lpayapp://", ""),
            TuplesKt.to("kftc-bankpay://", ""),
            TuplesKt.to("bankwallet://", ""),
            TuplesKt.to("uppay://", "")
    );
    /**
     * Each value is a user-agent prefix left open after VER: for a version string; keys are
     * matched exactly by get, so com.renlavel and com.renlavel.ellotte stay separate entries.
     */
    private static final Map<String, String> packageUserAgents = MapsKt.mapOf(
            TuplesKt.to("com.renlavel", "ShopApp(OS:Android|SCHEME:shopmain|VER:"),
            TuplesKt.to("com.lottemart.shopping", "ShopApp(OS:Android|SCHEME:shopmart|VER:"),
            TuplesKt.to("com.renlavel.ellotte", "ShopApp(OS:Android|SCHEME:shopluxe|VER:")
    );

    /** The same object, for callers that write WebUrls.instance. */
    public final WebUrls getInstance() {
        return this;
    }

    public final String getMainDomain() {
        return DomainConfig.INSTANCE.getMainDomain();
    }

    /** The seller talk page, with the three %s slots of getSellerTalkUrl. */
    public final String sellerTalkFormat() {
        return getSellerTalkUrl();
    }

    /** The seller inquiry page, with the three %s slots of getSellerOneToneUrl. */
    public final String sellerInquiryFormat() {
        return getSellerOneToneUrl();
    }

    /** The service-centre inquiry page, with the three %s slots of getCustomerOneToneUrl. */
    public final String serviceCenterInquiryFormat() {
        return getCustomerOneToneUrl();
    }

    /** The club benefit page, with the three %s slots of getClubUrl. */
    public final String getBenefitOtherProductUrl() {
        return getClubUrl();
    }

    /**
     * Returns exactly the same string as getAccountUrl.
     */
    public final String getAccountCommonUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/member/account/common";
    }

    public final Map<String, String> getAppSchemes() {
        return appSchemes;
    }

    public final String getAuthCheckUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/product/webview/authCheck";
    }

    public final String getBoardUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/display/board/seltAtcl";
    }

    /**
     * Same path as getBrandShopUrl; the two return equal strings.
     */
    public final String getBrandShopListUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/display/shop/seltBrdShop";
    }

    public final String getBrandShopUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/display/shop/seltBrdShop";
    }

    public final String getCartUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/order/cart/viewCart";
    }

    public final String getClubUrl() {
        // Slots fill in order dpInfwCd, stdCatLevel1Id, isNativeApp; with main domain D,
        // String.format with a, b and true gives
        // D/m/member/accountMbGroup/club?dpInfwCd=a&stdCatLevel1Id=b&isNativeApp=true.
        return DomainConfig.INSTANCE.getMainDomain() + "/m/member/accountMbGroup/club?dpInfwCd=%s&stdCatLevel1Id=%s&isNativeApp=%s";
    }

    public final String getCouponCabinetUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/promotion/couponzone/inCouponCabinet";
    }

    public final String getCustomerMainUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/customer/customerCenter/customerMain";
    }

    /**
     * The bare page; getCustomerOneToneUrl adds the pdNo, spdNo and sitmNo query slots to the same
     * path.
     */
    public final String getCustomerOneToneBaseUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/customer/customerCenter/customerOneTone";
    }

    public final String getCustomerOneToneUrl() {
        // Takes three arguments in order pdNo, spdNo, sitmNo; String.format given fewer throws
        // MissingFormatArgumentException.
        return DomainConfig.INSTANCE.getMainDomain() + "/m/customer/customerCenter/customerOneTone?pdNo=%s&spdNo=%s&sitmNo=%s";
    }

    public final String getDepartmentShopUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/display/shop/seltDpShop";
    }

    public final String getEllotteMainUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/display/main/ellotte";
    }

    public final String getEventWinnerUrl() {
        // Ends at evNo= so the event number is appended directly, e.g.
        // D/m/event/eventzonewinner/eventWinner?evNo=123.
        return DomainConfig.INSTANCE.getMainDomain() + "/m/event/eventzonewinner/eventWinner?evNo=";
    }

    public final String getFreshDeliverySpotUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/delivery/lottefresh/deliveryspot";
    }

    public final String getLoginUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/member/login/common";
    }

    public final String getLotteonMainUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/display/main/lotteon";
    }

    public final String getMallUrl() {
        // No path: the query goes right after the domain, so D becomes D?mall_no=9.
        return DomainConfig.INSTANCE.getMainDomain() + "?mall_no=9";
    }

    public final Map<String, String> getMallUserAgents() {
        return mallUserAgents;
    }

    public final String getMartDeliverySpotUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/delivery/lottemart/deliveryspot";
    }

    public final String getMobileAuthUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/member/join/memberJoin/mobilePhoneAuthInfm";
    }

    public final String getOnersUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/member/oners/common";
    }

    public final String getOrderDeliveryListUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/order/velrito/orderDeliveryList";
    }

    public final Map<String, String> getPackageUserAgents() {
        return packageUserAgents;
    }

    public final String getPlanDetailUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/display/plan/planDetail";
    }

    public final String getPremiumMainUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/display/main/lottepremium";
    }

    public final String getPremiumUrl() {
        // Already ends in ?, so appended parameters must not start with another one.
        return DomainConfig.INSTANCE.getMainDomain() + "/m/display/main/premium?";
    }

    public final String getPromotionReceiveUrl() {
        // Ends at type=, so the caller's type value is appended as is.
        return DomainConfig.INSTANCE.getMainDomain() + "/m/product/webview/promotionReceive?type=";
    }

    public final String getRecentProductUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/velrito/recent/product";
    }

    public final String getRentalCounselUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/order/applicationSheet/rentalCounsel";
    }

    public final String getReviewDetailUrl() {
        // The single slot sits in the path, e.g. formatting with 42 gives
        // D/m/product/webview/review/42/detail.
        return DomainConfig.INSTANCE.getMainDomain() + "/m/product/webview/review/%s/detail";
    }

    public final String getReviewSearchUrl() {
        // Ends inside the q parameter, so any appended text becomes part of q's value.
        return DomainConfig.INSTANCE.getResolvedSearchWebDomain() + "/search/search.ecn?render=search&platform=m&x_param={\"tab\":\"review\"}&&q=bar_";
    }

    public final String getSearchRenderUrl() {
        // One %s fills collection_id, and the string ends at u1= for a further appended value.
        return DomainConfig.INSTANCE.getResolvedSearchWebDomain() + "/render/render.ecn?render=nqapi&platform=m&collection_id=%s&u9=imgResult&u1=";
    }

    public final String getSearchUrl() {
        // Complete as is: no slots and no trailing open parameter.
        return DomainConfig.INSTANCE.getResolvedSearchWebDomain() + "/search/search?render=search&platform=m";
    }

    public final String getSellerOneToneUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/customer/customerCenter/sellerOneTone?pdNo=%s&spdNo=%s&sitmNo=%s";
    }

    public final String getSellerShopUrl() {
        // Ends with a slash, ready for one more path segment.
        return DomainConfig.INSTANCE.getMainDomain() + "/m/display/seller/sellerShop/";
    }

    public final String getSellerTalkUrl() {
        // type is fixed to PRODUCT; the three slots are pdNo, spdNo and sitmNo, in the same order
        // as getSellerOneToneUrl.
        return DomainConfig.INSTANCE.getMainDomain() + "/m/customer/customerCenter/sellerTalk?type=PRODUCT&pdNo=%s&spdNo=%s&sitmNo=%s";
    }

    public final String getSizeGuideUrl() {
        // One slot inside the path, filled the same way as in getReviewDetailUrl.
        return DomainConfig.INSTANCE.getMainDomain() + "/m/product/webview/sizeGuide/%s/list";
    }

    public final String getSmartPickUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/smartpick/lottemart";
    }

    public final String getWishUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/velrito/bmk/wish";
    }

    public final String getAlarmUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/member/alarm/common";
    }

    public final String getAccountUrl() {
        return DomainConfig.INSTANCE.getMainDomain() + "/m/member/account/common";
    }

    static {
        // Must stay after INSTANCE's declaration: static initialisers run top to bottom, so placed
        // earlier INSTANCE would still be null here and these calls would throw
        // NullPointerException. If two mall numbers were equal, mapOf would keep the last value.
        Map<String, String> mapL = MapsKt.mapOf(
                TuplesKt.to(MallType.LOTTE_ON.getMallNo(), INSTANCE.getLotteonMainUrl()),
                TuplesKt.to(MallType.LOTTE_MART.getMallNo(), INSTANCE.getPremiumMainUrl()),
                TuplesKt.to(MallType.EL_LOTTE.getMallNo(), INSTANCE.getEllotteMainUrl())
        );
        mallUserAgents = mapL;
    }
}
