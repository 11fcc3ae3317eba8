package com.renlavel.data;

import android.util.Log;

import com.renlavel.AppConfig;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The signed-in member as the app knows them; sends the member's consent logs to the web server.
 */
public class UserProfile {

	static final String LOG_PATH = "/app/app_log.do";

	/**
	 * Sends one log line in the background: logType is the kind of log ("04" = push consent),
	 * pageUrl the already encoded page the change was made on, agree "Y" or "N".
	 */
	public void sendLog(final String logType, final String pageUrl, final String agree) {
		new Thread(new Runnable() {
			public void run() {
				HttpURLConnection connection = null;
				try {
					String url = AppConfig.getBaseUrl() + LOG_PATH + "?log_type=" + URLEncoder.encode(logType, "UTF-8")
							+ "&page_url=" + pageUrl + "&agree_yn=" + URLEncoder.encode(agree, "UTF-8");
					connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(10000);
					connection.setReadTimeout(10000);
					connection.getResponseCode();
				} catch (Exception e) {
					if (AppConfig.isLogEnabled()) Log.d("UserProfile", "sendLog failed: " + e);
				} finally {
					if (connection != null) connection.disconnect();
				}
			}
		}).start();
	}
}
