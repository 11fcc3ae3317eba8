package com.renlavel.widget;

import android.util.Log;

import com.renlavel.AppConfig;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the new-item counts the 4x2 widget shows as badges, as "event,point,coupon,delivery"
 * (four comma-separated integers, the order Widget_4_2.showNewBadges reads). Runs on a
 * background thread; a failed fetch gives zeros, so no badge shows.
 */
public class WidgetDataFetcher {

	static final String COUNT_PATH = "/json/widget_new_count.json";
	private static final String[] FIELDS = {"event", "point", "coupon", "delivery"};

	public String fetch() {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(AppConfig.getBaseUrl() + COUNT_PATH).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			StringBuilder body = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) body.append(line);
			} finally {
				reader.close();
			}
			return toCounts(new JSONObject(body.toString()));
		} catch (Exception e) {
			if (AppConfig.isLogEnabled()) Log.d("WidgetDataFetcher", "fetch failed: " + e);
			return "0,0,0,0";
		} finally {
			if (connection != null) connection.disconnect();
		}
	}

	static String toCounts(JSONObject json) {
		StringBuilder counts = new StringBuilder();
		for (int i = 0; i < FIELDS.length; i++) {
			if (i > 0) counts.append(',');
			counts.append(json.optInt(FIELDS[i], 0));
		}
		return counts.toString();
	}
}
