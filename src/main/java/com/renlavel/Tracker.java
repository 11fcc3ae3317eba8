package com.renlavel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Screen tracking of the web-shell app, and opening a page with its tracking code (the "tclick"
 * parameter the web server counts clicks by). screens are the tracked screen names, pageCodes the
 * tclick codes; both are indexed by the callers.
 */
public class Tracker {

	public static final String[] screens = {
			"category", "brand", "special", "search", "search_result", "voice_search", "qr_search",
			"image_search", "cart", "wish", "mypage", "order_delivery", "coupon", "point", "event",
			"customer_center", "recent_items", "share", "login", "logout", "setting", "push_setting",
			"app_guide", "widget", "main"};

	public static final String[] pageCodes = {
			"m_app_category", "m_app_brand", "m_app_special", "m_app_search", "m_app_search_result",
			"m_app_voice_search", "m_app_qr_search", "m_app_image_search", "m_app_cart", "m_app_wish",
			"m_app_mypage", "m_app_order_delivery", "m_app_coupon", "m_app_point", "m_app_event",
			"m_app_customer_center", "m_app_recent_items", "m_app_share", "m_app_login", "m_app_logout",
			"m_app_setting", "m_app_push_setting", "m_app_app_guide", "m_app_widget", "m_app_setting_main"};

	private final Activity activity;

	public Tracker(Activity activity) {
		this.activity = activity;
	}

	public void trackScreen(String screen) {
		if (AppConfig.isLogEnabled()) Log.d("Tracker", "screen: " + screen);
	}

	/** Opens the url in the main web screen, with the tclick code appended. */
	public void openUrl(String url, String pageCode) {
		String target = url + (url.contains("?") ? "&" : "?") + "tclick=" + pageCode;
		Intent intent = new Intent(activity, MainActivity.class);
		intent.setData(Uri.parse(target));
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
	}
}
