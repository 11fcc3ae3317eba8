/*
 * Only string constants, with no logic of their own. The upper-case group is four bare words
 * without a slash. The lower-case group is page paths that each begin with '/', and each path
 * carries the same c query parameter.
 */
package com.renlavel.widget;

/**
 * Targets of the home-screen widgets' buttons. The upper-case names are hosts of the app's own
 * scheme (AppConfig.getUriPrefix()); the others are page paths under AppConfig.getBaseUrl().
 * MainActivity opens both kinds.
 */
public final class WidgetLinks {

	/**
	 * These have no leading slash, so they work only when put after the scheme prefix, never after
	 * the base URL.
	 */
	public static final String LOGO = "main";
	public static final String SEARCH = "search";
	public static final String DELIVERY = "delivery";
	public static final String MY = "mypage";

	/**
	 * Each path is appended unchanged to the base URL. For example, getBaseUrl() followed by cart
	 * gives the cart list page.
	 */
	public static final String main = "/main.do?c=mlotte";
	public static final String search = "/search/search_main.do?c=mlotte";
	/**
	 * This is the same page as search with voice=Y added, so the two buttons differ only by that
	 * parameter.
	 */
	public static final String voiceSearch = "/search/search_main.do?c=mlotte&voice=Y";

	public static final String orderDelivery = "/mylotte/order/order_delivery.do?c=mlotte";
	public static final String point = "/mylotte/point/point_list.do?c=mlotte";
	public static final String cart = "/cart/cart_list.do?c=mlotte";
	public static final String genieDeal = "/planshop/genie_deal.do?c=mlotte";
	public static final String homeShopping = "/planshop/home_shopping.do?c=mlotte";
	public static final String event = "/event/event_list.do?c=mlotte";
	public static final String emailShopping = "/planshop/email_shopping.do?c=mlotte";
	public static final String rankingZone = "/planshop/ranking_zone.do?c=mlotte";
	public static final String wish = "/mylotte/wish/wish_list.do?c=mlotte";
	public static final String coupon = "/mylotte/coupon/coupon_list.do?c=mlotte";
	public static final String customerCenter = "/custcenter/main.do?c=mlotte";

	/**
	 * The private constructor keeps anyone from creating an instance; the fields are read
	 * statically.
	 */
	private WidgetLinks() {
	}
}
