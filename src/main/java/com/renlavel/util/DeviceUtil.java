package com.renlavel.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Device checks of the web-shell screens. */
public final class DeviceUtil {

	/** Alert code: no network connection. */
	public static final int ALERT_NO_NETWORK = 4000;

	private DeviceUtil() {
	}

	/** A large or extra-large screen counts as a tablet. */
	public static boolean isTablet(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) return false;
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Shows the alert for the given code (ALERT_NO_NETWORK, else a general error). */
	public static void showAlert(Activity activity, int code) {
		if (activity == null || activity.isFinishing()) return;
		String message = code == ALERT_NO_NETWORK
				? "네트워크에 연결할 수 없습니다.\n연결 상태를 확인해 주세요."
				: "일시적인 오류가 발생했습니다. (" + code + ")";
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("확인", null).show();
	}
}
