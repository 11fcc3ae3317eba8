package com.renlavel.util;

import android.content.Context;

/**
 * Keeps the device-side push switch of the web-shell app: whether push messages are shown and
 * whether the consent dialog is to be shown again.
 */
public final class PushUtil {

	static final String PREFS = "push_setting";

	private PushUtil() {
	}

	public static void setPush(Context context, boolean enabled, boolean askAgain) {
		context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putBoolean("push_enabled", enabled)
				.putBoolean("push_ask_again", askAgain)
				.apply();
	}
}
