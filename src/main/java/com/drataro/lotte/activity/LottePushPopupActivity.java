/*
 * Shows a received push message as a dimmed overlay popup that can appear over the lock screen,
 * then closes it on a tap, a button, a link or a timeout. onCreate and onNewIntent both pass the
 * intent to setPushPopup, which builds a PushMsg from the extras and swaps in either a rich
 * WebView/image popup or a text popup. A background thread counts down mShowingTime and calls
 * finish when it runs out, and the touch listeners push that time back up. Taps that open the
 * message record its msgId under "read_list" and broadcast the extras through startNotiReceiver.
 */
package com.drataro.lotte.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.drataro.lotte.R;
import com.drataro.sdk.IPMSConsts;
import com.drataro.sdk.bean.PushMsg;
import com.drataro.sdk.common.util.CLog;
import com.drataro.sdk.common.util.PMSUtil;
import com.drataro.sdk.common.util.Prefs;
import com.drataro.sdk.push.PMSWebViewBridge;
import com.drataro.sdk.view.BitmapLruCache;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Popup showing a received push message
 */
public class LottePushPopupActivity extends Activity implements IPMSConsts {
	private static final String TAG = "[" + LottePushPopupActivity.class.getSimpleName() + "]";

	private static final int DEFAULT_SHOWING_TIME = 25 * 1000;
	private Context mContext;

	private FrameLayout mLayBack, mLayOuter;
	private WebView mWv;
	private ImageView mImg;

	private LayoutInflater inflate;
	private int mShowingTime;

	private PushMsg pushMsg;
	private float touchX, touchY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Show over the lock screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// mLayBack fills the window, with padding and a black background at alpha 200 of 255 to
		// dim what lies behind. mLayOuter is full width, wraps its height, is centred, and holds
		// whichever popup is built.
		mLayBack = new FrameLayout(this);
		mLayOuter = new FrameLayout(this);
		mLayBack.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		mLayBack.setPadding(50, 100, 50, 50);
		FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(-1, -2);
		fl.gravity = Gravity.CENTER;
		mLayOuter.setLayoutParams(fl);
		mLayBack.setBackgroundColor(Color.argb(200, 0, 0, 0));
		mLayBack.addView(mLayOuter);
		setContentView(mLayBack);
		setPushPopup(getIntent());
	}

	@Override
	protected void onResume() {
		// WebView.onResume is called through reflection and any failure is swallowed. mWv is still
		// null until a rich popup has been built, so for text popups the call simply throws into
		// the empty catch.
		try {
			WebView.class.getMethod("onResume").invoke(mWv);
			mWv.resumeTimers();
		} catch (Exception e) {
		}
		super.onResume();
		this.overridePendingTransition(0, 0);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent() in startNotiReceiver forwarding the extras
		// of the newest message, not the first one.
		setIntent(intent);
		setPushPopup(intent);
	}

	private void setPushPopup(Intent intent) {
		pushMsg = new PushMsg(intent.getExtras());
		CLog.i(TAG + pushMsg);
		// Only one popup is shown at a time. The previous view is removed before the new one is
		// added, and the countdown restarts at the full time.
		mLayOuter.removeAllViews();
		if ("H".equals(pushMsg.msgType) || "L".equals(pushMsg.msgType)) {
			mLayOuter.addView(getRichPopup(mContext, pushMsg.message));
		} else {
			mLayOuter.addView(getTextPopup(mContext, pushMsg.notiMsg, pushMsg.notiTitle));
		}
		mShowingTime = DEFAULT_SHOWING_TIME;
		// A Thread can be started only once, so a popup that is already counting down just gets
		// its time reset instead.
		if (!mThread.isAlive()) {
			mThread.start();
		}
	}

	/**
	 * Rich Popup
	 */
	private View getRichPopup(Context ctx, String html) {
		CLog.i(TAG + "getRichPopup");

		View v = inflate.inflate(R.layout.pms_rich_popup, null);
		LinearLayout btn = (LinearLayout) v.findViewById(R.id.pms_btn_close);
		btn.setOnClickListener(onClickListener);
		final ProgressBar mPrg = (ProgressBar) v.findViewById(R.id.pms_prg);
		mWv = (WebView) v.findViewById(R.id.pms_wv);
		mImg = (ImageView) v.findViewById(R.id.pms_img);
		// The image branch is taken only for type "L" whose message is an http(s) URL ending in
		// .png, .jpg or .gif. Every other "H" or "L" message goes to the WebView branch.
		if ("L".equals(pushMsg.msgType) && html.startsWith("http") &&
			(html.endsWith(".png") || html.endsWith(".jpg") || html.endsWith(".gif"))) {
			mPrg.setVisibility(View.GONE);
			mWv.setVisibility(View.GONE);
			mImg.setVisibility(View.VISIBLE);
			// Volley fetches the image asynchronously. On error only a log line is written, and
			// the ImageView stays empty.
			RequestQueue queue = Volley.newRequestQueue(ctx);
			ImageLoader imageLoader = new ImageLoader(queue, new BitmapLruCache());
			imageLoader.get(html, new ImageLoader.ImageListener() {
				@Override
				public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
					if (container != null && container.getBitmap() != null) {
						mImg.setImageBitmap(container.getBitmap());
					}
				}

				@Override
				public void onErrorResponse(VolleyError e) {
					CLog.e(TAG + "onErrorResponse:" + e.getMessage());
				}
			});

			mImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startNotiReceiver();
					finish();
				}
			});
			mWv.setOnTouchListener(onTouchImageListener);
		} else {
			mPrg.setVisibility(View.VISIBLE);
			mWv.setVisibility(View.VISIBLE);
			mImg.setVisibility(View.GONE);

			//set webView
			mWv.clearCache(true);
			mWv.clearHistory();
			mWv.clearFormData();
			mWv.clearView();
			// Initial scale 1 together with wide viewport and overview mode makes the page zoom
			// out to fit the popup width.
			mWv.setInitialScale(1);
			mWv.setBackgroundColor(Color.TRANSPARENT);
			mWv.setHorizontalScrollBarEnabled(false);
			mWv.setVerticalScrollBarEnabled(false);
			WebSettings mWSet = mWv.getSettings();
			mWSet.setJavaScriptEnabled(true);
			mWSet.setJavaScriptCanOpenWindowsAutomatically(true);
			mWSet.setSupportMultipleWindows(true);
			mWSet.setUseWideViewPort(true);
			mWSet.setLoadWithOverviewMode(true);
			mWSet.setPluginsEnabled(true);
			mWSet.setPluginState(WebSettings.PluginState.ON);
			mWSet.setRenderPriority(WebSettings.RenderPriority.HIGH);
			mWSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
			mWSet.setGeolocationEnabled(true);
			mWSet.setDomStorageEnabled(true);
			mWSet.setUseWideViewPort(true);

			mWv.setWebChromeClient(new WebChromeClient() {
				public void onProgressChanged(WebView view, int newProgress) {
					super.onProgressChanged(view, newProgress);
					mPrg.setProgress(newProgress);
					// Once loading reaches 100 percent the spinner is hidden.
					if (newProgress >= 100) {
						mPrg.setVisibility(View.GONE);
					}
				}

				@Override
				public void onConsoleMessage(String message, int lineNumber, String sourceID) {
					super.onConsoleMessage(message, lineNumber, sourceID);
					CLog.d(TAG + "onConsoleMessage(1):" + sourceID + ":" + lineNumber + " - " + message);
				}

				@Override
				public boolean onConsoleMessage(ConsoleMessage cm) {
					CLog.d(TAG + "onConsoleMessage(2):" + cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId());
					return true;
				}
			});
			PMSWebViewBridge bridge = new PMSWebViewBridge(mContext);
			//get InterfaceName.MethodName
			// A page fetched over cleartext http could be altered on the way, so it gets no bridge.
			if (!html.startsWith("http:")) {
				mWv.addJavascriptInterface(bridge, "pms");
			}
			// An "L" message starting with http is loaded as a URL, while any other message text
			// is rendered directly as HTML.
			if ("L".equals(pushMsg.msgType) && html.startsWith("http")) {
				mWv.loadUrl(html);
			} else {
				mWv.loadData(html, "text/html; charset=utf-8", null);
			}
			mWv.setOnTouchListener(onTouchLinkListener);
		}
		// This default client logs navigations and lets them load in place. onTouchLinkListener
		// replaces it after a user touch.
		mWv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				CLog.i(TAG + "webViewClient:url=" + url);
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
		return v;
	}

	/**
	 * Text Popup
	 */
	private View getTextPopup(Context ctx, String message, String title) {
		CLog.i(TAG + "getTextPopup");
		View v = inflate.inflate(R.layout.pms_text_popup_new, null);

		LinearLayout btnLink = (LinearLayout) v.findViewById(R.id.pms_btn_detail);
		LinearLayout btnClose = (LinearLayout) v.findViewById(R.id.pms_btn_close);

		TextView txtTitle = (TextView) v.findViewById(R.id.pms_title_msg);
		txtTitle.setText(title);

		TextView txtMessage = (TextView) v.findViewById(R.id.pms_txt_msg);
		txtMessage.setText(message);

		// webId comes from the "l" key of the JSON in pushMsg.data. If parsing fails it stays
		// empty, which keeps the detail button hidden.
		String webId = "";
		try {
			webId = new JSONObject(pushMsg.data).getString("l");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		btnLink.setOnClickListener(onClickListener);
		btnClose.setOnClickListener(onClickListener);

		btnLink.setVisibility(View.GONE);
		// The detail button appears only for a link id of at least five characters. For example,
		// "ab12" (length 4) keeps it hidden.
		if (!webId.equals("") && webId.length() >= 5) {
			btnLink.setVisibility(View.VISIBLE);
		}

		return v;
	}

	private void startNotiReceiver() {
		Prefs prefs = new Prefs(mContext);
		// The broadcast action can be overridden in Prefs under "noti_receiver". A null or empty
		// value falls back to the built-in action string.
		String action = prefs.getString("noti_receiver");
		if (action == null || action.isEmpty()) {
			action = "com.drataro.sdk.notification";
		}
		Intent intent = new Intent(action);
		intent.putExtras(getIntent().getExtras());
		mContext.sendBroadcast(intent);
		hideNotifiaction();
	}

	private void hideNotifiaction() {
		NotificationManager notificationManager
				= (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels the notification with this fixed id, so the tray entry does not outlive the
		// popup that was acted on.
		notificationManager.cancel(2438256);
	}

	@Override
	public void finish() {
		super.finish();
		// Passing 0 and 0 removes the closing animation, matching the one suppressed in onResume.
		this.overridePendingTransition(0, 0);
	}

	/**
	 * Show Popup time check
	 */
	private Thread mThread = new Thread(new Runnable() {
		@Override
		public void run() {
			// Each pass removes 1000 ms and sleeps one second. Starting from 25000 the loop runs
			// for 25000, 24000 … 0, which is 26 passes and roughly 26 seconds. It ends when the
			// value drops to -1000, unless a touch resets the value first.
			while (mShowingTime > -1) {
				System.out.println("while:" + mShowingTime);
				mShowingTime -= 1000;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			finish();
		}
	});

	//event onClick
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Only the detail button marks the message as read and broadcasts it. The close
			// button, and any other view using this listener, just finishes.
			if (v.getId() == R.id.pms_btn_detail) {
				PMSUtil.arrayToPrefs(mContext, "read_list", pushMsg.msgId);
				startNotiReceiver();
			}
			finish();
		}
	};

	/**
	 * Event : Rich Popup Image Touch
	 */
	private View.OnTouchListener onTouchImageListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Any touch restarts the countdown at the full 25 seconds, so the popup stays open
			// while the user interacts with it.
			if (mShowingTime < DEFAULT_SHOWING_TIME) {
				mShowingTime = DEFAULT_SHOWING_TIME;
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				touchX = event.getX();
				touchY = event.getY();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// A press and release within 10 pixels on both axes counts as a tap. For example,
				// down at (100,100) and up at (105,108) opens the message, while up at (115,100)
				// does not.
				if (Math.abs(touchX - event.getX()) < 10 && Math.abs(touchY - event.getY()) < 10) {
					PMSUtil.arrayToPrefs(mContext, "read_list", pushMsg.msgId);
					startNotiReceiver();
					finish();
				}
			}
			// Returning false leaves the event to the view's own handling as well.
			return false;
		}
	};

	/**
	 * Event : When Touching Link in Rich Popup
	 */
	private View.OnTouchListener onTouchLinkListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (mShowingTime < DEFAULT_SHOWING_TIME) {
				mShowingTime = DEFAULT_SHOWING_TIME;
			}
			// Every non-move event swaps in a client that intercepts the next navigation. Page
			// loads before any touch keep the logging client, while a link followed after a touch
			// is redirected instead.
			if (event.getAction() != MotionEvent.ACTION_MOVE) {
				((WebView) v).setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						CLog.i(TAG + "webViewClient:url=" + url);
						PMSUtil.arrayToPrefs(mContext, "read_list", pushMsg.msgId);

						// The tapped URL is handed to a fixed external activity as extra "l", with
						// msgType "T", in a new task that clears any activity above it.
						Intent intentLink = new Intent();
						intentLink.setComponent(new ComponentName("com.renlavel", "com.renlavel.MainActivity"));
						intentLink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						intentLink.putExtra("msgType", "T");
						intentLink.putExtra("l", url);
						startActivity(intentLink);

						finish();
						// Returning true stops the WebView from loading the URL itself, since the
						// popup is closing.
						return true;
					}
				});
			}
			return false;
		}
	};
}
