package com.renlavel.android.sns;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.renlavel.util.UrlUtils;

/**
 * Posts a message with a link to Facebook: through the Facebook app's share screen when it is
 * installed, else through Facebook's share page in the browser.
 */
public final class FacebookPoster {

	static final String FACEBOOK_PACKAGE = "com.facebook.katana";
	static final String SHARER_URL = "https://www.facebook.com/sharer/sharer.php?u=";

	private FacebookPoster() {
	}

	/** onPosted (may be null) runs once the share screen has been opened. */
	public static void post(Activity activity, String message, String link, String url, Runnable onPosted) {
		String target = link != null ? link : url;
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.setPackage(FACEBOOK_PACKAGE);
		share.putExtra(Intent.EXTRA_TEXT, (message != null ? message + "\n" : "") + (target != null ? target : ""));
		try {
			activity.startActivity(share);
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SHARER_URL + UrlUtils.encode(target))));
		}
		if (onPosted != null) onPosted.run();
	}
}
