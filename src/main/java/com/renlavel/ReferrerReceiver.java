/*
 * Handles the install-referrer broadcast the store sends after the app is installed. A non-empty
 * "returnUrl" extra opens MainActivity in a new task with that URL as its data. A non-empty
 * "referrer" extra is sent in a background GET request, together with the device id, app version
 * name and OS version. The response code is only logged.
 */
package com.renlavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ReferrerReceiver extends BroadcastReceiver {

	int responseCode = -1;
	String udid = "";
	String appVersion = "";
	/**
	 * Fixed status code sent as app_proc_stat_cd in every report.
	 */
	String processStatus = "01";
	String osVersion = "";

	@Override
	public void onReceive(Context context, Intent intent) {

		if(intent != null && "com.android.vending.INSTALL_REFERRER".equals(intent.getAction())){
			String returnUrl = intent.getStringExtra("returnUrl");
			Log.d("REFERRER", ">>>>>>>>>> returnUrl : " + returnUrl);

			if (returnUrl != null && !"".equals(returnUrl)) {
				Intent newIntent = new Intent(context, MainActivity.class);
				// NEW_TASK is required because a receiver's context has no activity task to start
				// into.
				newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Uri uriAPP = Uri.parse(returnUrl);
				newIntent.setData(uriAPP);
				context.startActivity(newIntent);
			}

			String referrer = intent.getStringExtra("referrer");
			Log.d("REFERRER", ">>>>>>>>>> referrer : " + referrer);

			if(referrer != null && !"".equals(referrer)) {
				// The fields are filled before the task starts, because the background request
				// reads them from this receiver instance.
				this.udid = ((MainApplication)context.getApplicationContext()).getUdid();
				this.appVersion = ((MainApplication)context.getApplicationContext()).getVersionName();
				this.osVersion = Build.VERSION.RELEASE;

				sendReferrer(referrer);
			}
		}
	}

	private void sendReferrer(String referrer) {
		new SettingTask().execute(new String[]{referrer});
	}

	/**
	 * Raw AsyncTask; the referrer arrives as the only element of a String array.
	 */
	private class SettingTask extends AsyncTask {
		@Override
		protected Void doInBackground(Object... objects) {
			return requestSetting((String[])objects);
		}

		protected Void requestSetting(String... params) {
			// Only the referrer is URL-encoded; udid, version and OS version are appended as they
			// are.
			String settingUrl = "https://www.shop.example/mobile/insertUdid.do?udid_val=" + ReferrerReceiver.this.udid
					+ "&mach_knd_cd=android&mbl_app_id=mlotte001"
					+ "&referrer=" + Uri.encode(params[0])
					+ "&mbl_app_ver_val=" + ReferrerReceiver.this.appVersion
					+ "&app_proc_stat_cd=" + ReferrerReceiver.this.processStatus
					+ "&mbl_os_ver_nm=" + ReferrerReceiver.this.osVersion
					+ "&chl_no=23&ntc_rcv_yn=";
			Log.d("onSendReferrerSetting", "settingUrl = " + settingUrl);
			try {
				URL url = new URL(settingUrl);
				HttpURLConnection httpConnection = null;

				try {
					httpConnection = (HttpURLConnection) url.openConnection();
					httpConnection.setConnectTimeout(5000);
					httpConnection.setReadTimeout(5000);
					// getResponseCode sends the request, with 5000 ms limits on both connecting
					// and reading. Any code other than 200 is logged as an error, and the task
					// returns null either way.
					responseCode = httpConnection.getResponseCode();

					if (httpConnection != null && responseCode == HttpURLConnection.HTTP_OK) {
						Log.d("onSendReferrerSetting", "Success!!");
						httpConnection.disconnect();

						return null;
					} else {
						Log.d("onSendReferrerSetting", "httpConnection Error");
						httpConnection.disconnect();
						return null;
					}
				} catch (IOException e) {
					e.printStackTrace();
					httpConnection.disconnect();
				}

			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}

			return null;
		}
	}
}
