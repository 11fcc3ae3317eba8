package com.renlavel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drataro.sdk.api.APIManager;
import com.renlavel.imagesearch.StyleManager;
import com.renlavel.javascript.Lotte_JsInterface;
import com.renlavel.view.WebScrollView;

import org.json.JSONObject;

import java.util.Map;

/**
 * Main screen of the web-shell app: one WebView with the mall's pages, the dim layer, the side
 * category menu, the my-page panel and the first-run app guide. The state other screens read
 * (application, login flag, WebView, JavaScript bridge, message handler) is held in static
 * fields, so a screen that makes its own MainActivity object reads the running screen's state.
 *
 * A link of the app's own scheme (AppConfig.getUriPrefix(), for example from the widgets) opens
 * the page of its host; an http(s) link opens as it is.
 */
public class MainActivity extends Activity {

	static final String TAG = "MainActivity";

	/** Closes the side panels before another screen opens over this one. */
	public static final int MSG_CLOSE_PANELS = -4;
	/** An image search category was picked: opens its result page. */
	public static final int MSG_STYLE_SEARCH = -6;

	/** Request codes of the screens the JavaScript bridge opens for a result. */
	static final int REQUEST_SEARCH = 160;
	static final int REQUEST_VOICE_SEARCH = 400;
	static final int REQUEST_IMAGE_SEARCH_ALBUM = 5015;
	static final int REQUEST_IMAGE_SEARCH_CAMERA = 6015;

	static final String STYLE_SEARCH_PATH = "/search/m/style_search_list.do?c=mlotte";

	public static MainApplication app;
	public static View activityDim;
	public static View appGuideLayout;
	public static boolean appGuideStarted;
	public static boolean loggedIn;
	public static Lotte_JsInterface jsInterface;
	public static Handler messageHandler;
	private static WebScrollView webView;

	public static final APIManager.APICallback configCallback = new APIManager.APICallback() {
		@Override
		public void response(String code, JSONObject json) {
			if (AppConfig.isLogEnabled()) Log.d(TAG, "push config: " + code + " " + json);
		}
	};

	public Tracker tracker;
	public MenuManager menuManager;
	public CategoryView categoryView;
	public View categoryLayout;
	public int menuState = -1;
	public MyPage myPage = new MyPage();
	public View myPageView;
	public Handler delayHandler;
	public Uri cameraUri;
	public String currentUrl;
	public String viewGoodsPath;
	public String amListPath;
	private View centerImageView;

	public WebScrollView getWebView() {
		return webView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_main);
		app = (MainApplication) getApplicationContext();
		loggedIn = app.getPreferences().getBoolean("isLogin_Status", false);

		webView = (WebScrollView) findViewById(R.id.webView_main);
		activityDim = findViewById(R.id.activity_dim);
		appGuideLayout = findViewById(R.id.app_guide_layout);
		categoryLayout = findViewById(R.id.category_layout);
		categoryView = (CategoryView) findViewById(R.id.category_view);
		myPageView = findViewById(R.id.mypage_view);
		centerImageView = findViewById(R.id.center_image);

		tracker = new Tracker(this);
		menuManager = new MenuManager(this);
		messageHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == MSG_CLOSE_PANELS) {
					closePanels();
				} else if (msg.what == MSG_STYLE_SEARCH) {
					webView.loadUrl(AppConfig.getBaseUrl() + STYLE_SEARCH_PATH
							+ "&gender=" + StyleManager.getSelectedGenderKey + "&category=" + StyleManager.selectedNameKey);
				}
			}
		};

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				currentUrl = url;
			}
		});
		jsInterface = Lotte_JsInterface.GetInstance(app, this, webView, configCallback, configCallback);

		if (!app.getPreferences().getBoolean("AppGuide", false)) {
			appGuideStarted = true;
			new AppGuildeActivity(this).get_view();
		}
		webView.loadUrl(urlOf(getIntent().getData()));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getData() != null) webView.loadUrl(urlOf(intent.getData()));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) return;
		if (requestCode == REQUEST_SEARCH && data != null && data.getStringExtra("search_url") != null) {
			webView.loadUrl(data.getStringExtra("search_url"));
		} else if (requestCode == REQUEST_VOICE_SEARCH && data != null) {
			java.util.ArrayList<String> words = data.getStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS);
			if (words != null && !words.isEmpty()) {
				webView.loadUrl(AppConfig.getBaseUrl() + "/search/m/mobile_search_list.do?c=mlotte&dpml_no=1&keyword="
						+ Uri.encode(words.get(0)));
			}
		} else if (requestCode == REQUEST_IMAGE_SEARCH_ALBUM && data != null && data.getData() != null) {
			Intent upload = new Intent(this, com.renlavel.imagesearch.ImageUploadActivity.class);
			upload.setData(data.getData());
			upload.putExtra("android.intent.extra.album", true);
			startActivity(upload);
		} else if (requestCode == REQUEST_IMAGE_SEARCH_CAMERA) {
			startActivity(new Intent(this, com.renlavel.imagesearch.ImageUploadActivity.class));
		}
	}

	@Override
	protected void onDestroy() {
		Lotte_JsInterface.RemoveInstance();
		jsInterface = null;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (categoryLayout.getVisibility() == View.VISIBLE || myPageView.getVisibility() == View.VISIBLE) {
			closePanels();
		} else if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	/** The page a link opens: the app's own scheme maps its host to a page, web links open as they are. */
	String urlOf(Uri data) {
		if (data == null) return app.getHomeUrl();
		String link = data.toString();
		if (link.startsWith("http://") || link.startsWith("https://")) return link;
		String host = data.getHost() == null ? "" : data.getHost();
		if (host.equals("search")) return AppConfig.getBaseUrl() + "/search/search_main.do?c=mlotte&" + app.getSchemaParams();
		if (host.equals("delivery")) return AppConfig.getBaseUrl() + "/mylotte/order/order_delivery.do?c=mlotte&" + app.getSchemaParams();
		if (host.equals("mypage")) return AppConfig.getBaseUrl() + "/mylotte/main.do?c=mlotte&" + app.getSchemaParams();
		return app.getHomeUrl();
	}

	public void setLoggedIn(boolean loggedIn) {
		MainActivity.loggedIn = loggedIn;
	}

	/** Reads the login state again and hides the my-page panel so it is rebuilt on next open. */
	public void refreshMainState() {
		loggedIn = app.getPreferences().getBoolean("isLogin_Status", false);
		myPage.reset();
		if (myPageView != null) myPageView.setVisibility(View.GONE);
	}

	public void showCenterImageView() {
		centerImageView.setVisibility(View.VISIBLE);
	}

	public void hideCenterImageView() {
		centerImageView.setVisibility(View.GONE);
	}

	/** Opens the page url with the app's parameters (udid, version, schema) appended. */
	public void sendParamUrl(String url) {
		if (url == null) return;
		webView.loadUrl(url + (url.contains("?") ? "&" : "?") + "udid=" + app.getUdid() + "&v=" + app.getVersionName()
				+ "&" + app.getSchemaParams());
	}

	/** Shows the category menu (from its first page) once the menu data is there. */
	public void openCategory(Context context) {
		categoryView.reset();
		categoryView.get_View();
		categoryView.setPage(0);
		categoryLayout.setVisibility(View.VISIBLE);
		menuState = 0;
	}

	void closePanels() {
		categoryLayout.setVisibility(View.GONE);
		myPageView.setVisibility(View.GONE);
		activityDim.setVisibility(View.GONE);
		menuState = -1;
	}

	/**
	 * The side category menu: three pages (category, brand, special) built from the menu data the
	 * MenuManager loaded.
	 */
	public static class CategoryView extends LinearLayout {

		static final String[] PAGES = {"category", "brand", "special"};
		private int page;

		public CategoryView(Context context) {
			super(context);
			setOrientation(VERTICAL);
		}

		public CategoryView(Context context, android.util.AttributeSet attrs) {
			super(context, attrs);
			setOrientation(VERTICAL);
		}

		public void reset() {
			removeAllViews();
			page = 0;
		}

		/** Builds the menu rows of the current page. */
		public void get_View() {
			removeAllViews();
			Context context = getContext();
			if (!(context instanceof MainActivity)) return;
			JSONObject menuData = ((MainActivity) context).menuManager.menuData;
			if (menuData == null) return;
			org.json.JSONArray items = menuData.optJSONArray(PAGES[page]);
			if (items == null) return;
			for (int i = 0; i < items.length(); i++) {
				final JSONObject item = items.optJSONObject(i);
				if (item == null) continue;
				TextView row = new TextView(context);
				row.setText(item.optString("name"));
				row.setPadding(24, 24, 24, 24);
				row.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						MainActivity activity = (MainActivity) getContext();
						activity.closePanels();
						activity.getWebView().loadUrl(AppConfig.getBaseUrl() + item.optString("link"));
					}
				});
				addView(row);
			}
		}

		public void setPage(int page) {
			this.page = Math.max(0, Math.min(page, PAGES.length - 1));
			get_View();
		}
	}

	/** The my-page panel's data: the signed-in member's values (memberInfo.values, null until loaded). */
	public static class MyPage {

		public final MemberInfo memberInfo = new MemberInfo();

		public void reset() {
			memberInfo.values = null;
		}
	}

	public static class MemberInfo {
		public Map<String, String> values;

	}
}
