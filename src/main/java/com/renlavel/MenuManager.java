/*
 * Tracks which bottom menu is chosen and fetches the category menu's JSON on a background thread.
 * selectMenu records the choice; a category pick with no data yet starts the download, and a
 * my-page pick makes MainActivity reread its login state. The parsed JSON is stored on the main
 * thread, and the category view is redrawn if the category menu is still the chosen one.
 */
package com.renlavel;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The bottom menu of the web-shell's main screen. menuData holds the category menu as the server
 * sends it (null until loaded); selectMenu marks a menu as chosen and, for the category menu,
 * loads the menu data.
 */
public class MenuManager {

	public static final int MENU_CATEGORY = 2;
	public static final int MENU_MY = 5;
	static final String MENU_PATH = "/json/app_category_menu.json";

	public JSONObject menuData;
	public int selectedMenu = -1;

	private final MainActivity activity;

	public MenuManager(MainActivity activity) {
		this.activity = activity;
	}

	public void selectMenu(int menu) {
		selectedMenu = menu;
		// menuData stays null after a failed load, so the next category pick tries again.
		if (menu == MENU_CATEGORY && menuData == null) loadMenuData();
		if (menu == MENU_MY && activity != null) activity.refreshMainState();
	}

	private void loadMenuData() {
		new Thread(new Runnable() {
			public void run() {
				HttpURLConnection connection = null;
				try {
					connection = (HttpURLConnection) new URL(AppConfig.getBaseUrl() + MENU_PATH).openConnection();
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
					final JSONObject loaded = new JSONObject(body.toString());
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						public void run() {
							// Assigned on the main thread, where CategoryView.get_View reads it.
							menuData = loaded;
							if (selectedMenu == MENU_CATEGORY && activity != null) activity.categoryView.get_View();
						}
					});
				} catch (Exception e) {
					if (AppConfig.isLogEnabled()) Log.d("MenuManager", "menu load failed: " + e);
				} finally {
					if (connection != null) connection.disconnect();
				}
			}
		}).start();
	}
}
