package com.renlavel.imagesearch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.renlavel.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The image (style) search flow against the web server: a session token (getToken), the upload of
 * the photo (uploadImage, which then opens ImageMaskActivity on it), and the extraction of the
 * chosen circle (sendExtract), whose answer fills the gender and category lists the mask screen's
 * popups show. The chosen category is kept in selectedNameKey / getSelectedGenderKey for the
 * result page MainActivity opens.
 */
public final class StyleManager {

	static final String TAG = "StyleManager";
	static final String TOKEN_PATH = "/search/m/style_search_token.json";
	static final String UPLOAD_PATH = "/search/m/style_search_upload.json";
	static final String EXTRACT_PATH = "/search/m/style_search_extract.json";

	/** Gender label -> rows of {label, key}. */
	public static final Map<String, String[][]> categoryMap = new HashMap<String, String[][]>();
	/** Gender label -> gender key. */
	public static final Map<String, String> genderMap = new HashMap<String, String>();
	public static String selectedNameKey;
	public static String getSelectedGenderKey;

	static String token;
	static String imageId;

	private StyleManager() {
	}

	/** Where the camera writes the photo to search with. */
	public static Uri getPhotoFileUri() {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "imagesearch");
		if (!dir.exists()) dir.mkdirs();
		return Uri.fromFile(new File(dir, "photo.jpg"));
	}

	/** Asks for a new search session token in the background. */
	public static void getToken(final Activity activity) {
		new Thread() {
			@Override
			public void run() {
				try {
					token = new JSONObject(request(TOKEN_PATH, null, null)).optString("token", null);
				} catch (Exception e) {
					if (AppConfig.isLogEnabled()) Log.d(TAG, "token failed: " + e);
				}
			}
		}.start();
	}

	/** Uploads the photo; on success opens ImageMaskActivity on a copy of it. Runs off the UI thread. */
	public static void uploadImage(Bitmap image, final Activity activity, final ProgressBar progressBar) {
		try {
			ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
			image.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
			JSONObject answer = new JSONObject(request(UPLOAD_PATH, "image/jpeg", jpeg.toByteArray()));
			imageId = answer.getString("image_id");

			final File file = new File(activity.getCacheDir(), "imagesearch_upload.jpg");
			OutputStream out = new FileOutputStream(file);
			try {
				out.write(jpeg.toByteArray());
			} finally {
				out.close();
			}
			activity.runOnUiThread(new Runnable() {
				public void run() {
					progressBar.setVisibility(View.INVISIBLE);
					Intent intent = new Intent(activity, ImageMaskActivity.class);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, file.getAbsolutePath());
					activity.startActivity(intent);
				}
			});
		} catch (Exception e) {
			fail(activity, progressBar, e);
		}
	}

	/** Sends the chosen circle (bitmap coordinates) and shows the gender popup with the categories found. */
	public static void sendExtract(final Activity activity, final int left, final int top, final int size,
			final ProgressBar progressBar) {
		new Thread() {
			@Override
			public void run() {
				try {
					String body = "image_id=" + imageId + "&x=" + left + "&y=" + top + "&size=" + size;
					JSONObject answer = new JSONObject(request(EXTRACT_PATH, "application/x-www-form-urlencoded",
							body.getBytes("UTF-8")));
					readCategories(answer.getJSONArray("genders"));
					activity.runOnUiThread(new Runnable() {
						public void run() {
							progressBar.setVisibility(View.INVISIBLE);
							if (activity instanceof ImageMaskActivity) ((ImageMaskActivity) activity).showPopupGender();
						}
					});
				} catch (Exception e) {
					fail(activity, progressBar, e);
				}
			}
		}.start();
	}

	/** Each gender: {"name", "key", "categories": [{"name", "key"}...]}. */
	static void readCategories(JSONArray genders) throws org.json.JSONException {
		genderMap.clear();
		categoryMap.clear();
		for (int i = 0; i < genders.length(); i++) {
			JSONObject gender = genders.getJSONObject(i);
			JSONArray categories = gender.getJSONArray("categories");
			String[][] rows = new String[categories.length()][];
			for (int c = 0; c < categories.length(); c++) {
				JSONObject category = categories.getJSONObject(c);
				rows[c] = new String[]{category.getString("name"), category.getString("key")};
			}
			genderMap.put(gender.getString("name"), gender.getString("key"));
			categoryMap.put(gender.getString("name"), rows);
		}
	}

	private static String request(String path, String contentType, byte[] body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.getBaseUrl() + path).openConnection();
		try {
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			if (token != null) connection.setRequestProperty("X-Search-Token", token);
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type", contentType);
				OutputStream out = connection.getOutputStream();
				try {
					out.write(body);
				} finally {
					out.close();
				}
			}
			if (connection.getResponseCode() / 100 != 2) throw new java.io.IOException("HTTP " + connection.getResponseCode());
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			try {
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) > 0) answer.write(buffer, 0, n);
			} finally {
				in.close();
			}
			return answer.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}

	private static void fail(final Activity activity, final ProgressBar progressBar, Exception e) {
		Log.e(TAG, "image search failed", e);
		activity.runOnUiThread(new Runnable() {
			public void run() {
				progressBar.setVisibility(View.INVISIBLE);
				Toast.makeText(activity, "이미지 검색에 실패했습니다. 잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
