/*
 * Full-screen web page for an order flow, opened with a "url" and an optional "title" extra.
 * onCreate wires the views and slides the layout in. It then sets the WebView up for zoomable,
 * uncached pages with JavaScript and loads the URL; every link followed afterwards loads inside
 * the same WebView. The close button, or Back when the page has no history, plays the slide-out
 * animation. Its end hides the layout and MainActivity's static dim view and finishes the
 * activity. The chrome client updates the progress bar, and the view client shows it when a page
 * starts and hides it when the page finishes.
 */
package com.renlavel;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class OrderWebView extends Activity {

	private String logTag = "OrderWebView";
	private WebView webView;
	LinearLayout rootLayout;
	Animation closeAnimation;
	private ProgressBar progressBar;
	private TextView titleView;
	private LinearLayout closeButton;
	/**
	 * Static reference to the application object, reassigned in each onCreate.
	 */
	public static MainApplication app;
	MainActivity mainActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_activity);
		app = (MainApplication)getApplicationContext();
		// Must run before the WebView setup below, since it assigns webView, progressBar and
		// titleView.
		initViews();

		mainActivity = new MainActivity();

			
		rootLayout = (LinearLayout)findViewById(R.id.order_main);
		Animation openAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_right_activity);
		closeAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_left_activity);
		rootLayout.startAnimation(openAnimation);
		openAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				// The layout is made visible only when the slide-in starts.
				rootLayout.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
			}
		});
		
		closeAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				rootLayout.setVisibility(View.GONE);
				// activityDim is a static view owned by MainActivity; it is hidden both here and
				// in onDestroy.
				MainActivity.activityDim.setVisibility(View.GONE);
				finish();
			} 
		});

		webView.setWebViewClient(new OrderWebViewClient());
		webView.setWebChromeClient(new OrderWebChromeClient());
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString());

		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);

		String orderUrl = getIntent().getStringExtra("url");
		String orderTitle = getIntent().getStringExtra("title");
		Uri.parse(orderUrl);
		webView.getSettings().setJavaScriptEnabled(true);
		// With no "url" extra nothing is loaded, and without a "title" extra the title view keeps
		// its layout text.
		if (orderUrl != null) {
			webView.loadUrl(orderUrl);
		}
		if (orderTitle != null) {
			titleView.setText(orderTitle);
		}
		if (AppConfig.isDebug()) { Log.d(logTag, "Load Url : " + webView.getUrl()); }


		webView.reload();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView history. Only when there is none does it start the close
		// animation, and the key still goes on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		} 
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
			rootLayout.startAnimation(closeAnimation);
		}
			return super.onKeyDown(keyCode, event);
	}


	private void initViews(){

		webView = (WebView)findViewById(R.id.webView_order);
		progressBar = (ProgressBar)findViewById(R.id.progressbar);
		titleView = (TextView)findViewById(R.id.webview_title);
		closeButton = (LinearLayout)findViewById(R.id.order_webview_closed);
		closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				rootLayout.startAnimation(closeAnimation);
			}
		});

	}



	@Override
	public void onStart() {
		super.onStart();
	}


	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.isDebug()) { Log.d(logTag, "onResume"); }
		// resumeTimers restarts JavaScript timers for every WebView in the process, not just this
		// one.
		webView.resumeTimers();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MainActivity.activityDim.setVisibility(View.GONE);
	}

	private class OrderWebChromeClient extends WebChromeClient {
		/**
		 * The resources and the custom progress drawable are fetched once, when the client is
		 * created, and reapplied on each progress update.
		 */
		Resources res = getResources();
		Drawable drawable = res.getDrawable(R.drawable.customprogressbar);
		@Override
		public void onProgressChanged(WebView view, int progress)
		{
			progressBar.setProgressDrawable(drawable);
			progressBar.setProgress(progress);
		}

		/**
		 * Returning true marks the alert as handled, so no dialog is shown, and jsResult is
		 * neither confirmed nor cancelled here.
		 */
		@Override
		public boolean onJsAlert(final WebView wv, String url, String message, final JsResult jsResult){

			return true;
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, final JsResult res) {

			// Same as alerts: confirms are reported handled without any dialog.
			return true;
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message,String defaultValue, JsPromptResult result) {

			// Returning false lets the WebView show its default prompt.
			return false;
		}

	}



	private class OrderWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (AppConfig.isDebug()) { Log.d(logTag, "Load Url : " + url ); }
				view.loadUrl(url);
				return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (AppConfig.isDebug()) { Log.d(logTag, "onPageFinished"); }
			progressBar.setVisibility(View.GONE);
		}


		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			if (AppConfig.isDebug()) { Log.d(logTag, "onPageStarted"); }
			progressBar.setVisibility(View.VISIBLE);
		}
	}

}
