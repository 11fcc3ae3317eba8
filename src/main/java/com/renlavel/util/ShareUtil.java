package com.renlavel.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.renlavel.MainActivity;
import com.renlavel.android.sns.FacebookActivity;
import com.renlavel.android.sns.TwitterUtility;

/**
 * Sharing of the page the web-shell shows. What to share comes from the JavaScript bridge
 * (Lotte_JsInterface.m_list: title, url and, where given, image url).
 */
public final class ShareUtil {

	static final String KAKAO_TALK_PACKAGE = "com.kakao.talk";

	private static String[] shareData;

	private ShareUtil() {
	}

	/** Forgets what was shared last, before the page hands new share data. */
	public static void prepare(Activity activity) {
		shareData = null;
	}

	/** Shares to one target, by the host of the bridge's share link (facebook, twitter, kakaotalk, else the system chooser). */
	public static void shareTo(Activity activity, String target) {
		String[] data = currentData();
		if (data == null) return;
		String title = data[0];
		String url = data.length > 1 ? data[1] : "";
		if ("facebook".equalsIgnoreCase(target)) {
			Intent intent = new Intent(activity, FacebookActivity.class);
			intent.putExtra("facebook_msg", title);
			intent.putExtra("facebook_link", url);
			intent.putExtra("facebook_url", data.length > 2 ? data[2] : "");
			activity.startActivity(intent);
		} else if ("twitter".equalsIgnoreCase(target)) {
			Intent intent = new Intent(activity, TwitterUtility.class);
			intent.putExtra("twitter_msg", title + " " + url);
			activity.startActivity(intent);
		} else if ("kakaotalk".equalsIgnoreCase(target) || "kakao".equalsIgnoreCase(target)) {
			Intent intent = sendIntent(title, url);
			intent.setPackage(KAKAO_TALK_PACKAGE);
			try {
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + KAKAO_TALK_PACKAGE)));
			}
		} else {
			showShare(activity);
		}
	}

	/** Opens the system's share chooser with the page's title and url. */
	public static void showShare(Activity activity) {
		String[] data = currentData();
		if (data == null) return;
		activity.startActivity(Intent.createChooser(sendIntent(data[0], data.length > 1 ? data[1] : ""), "공유하기"));
	}

	private static String[] currentData() {
		if (MainActivity.jsInterface != null && MainActivity.jsInterface.m_list != null) {
			shareData = MainActivity.jsInterface.m_list;
		}
		return shareData;
	}

	private static Intent sendIntent(String title, String url) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
		return intent;
	}
}
