/*
 * Runs a PIN-based Twitter sign-in inside a WebView and returns the access token to the caller.
 * onCreate starts RequestTokenTask, whose result reaches the handler as message 1; the handler
 * then loads the authorization page and registers PinJsBridge. After each page load a script hands
 * the oauth_pin element's HTML to the bridge, which parses the PIN and starts AccessTokenTask with
 * the same Twitter instance and request token. Message 2 carries the access token into the result
 * intent, and handleAuthResult copies it into static fields that other screens read.
 */
package com.renlavel.android.sns;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.renlavel.MainApplication;
import com.renlavel.R;
import com.renlavel.android.twitter.AccessTokenTask;
import com.renlavel.android.twitter.RequestTokenTask;
import com.renlavel.android.twitter.TwitterKeys;

import java.io.IOException;
import java.io.StringReader;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

public class TwitterActivity extends Activity {

	static Twitter		twitter;
	public static SharedPreferences prefs;
	public static SharedPreferences.Editor prefsEditor;
	RequestToken		requestToken;
	AccessToken			accessToken;
	String pin;
	WebView webView;
	String authorizeUrl = "https://api.twitter.com/oauth/authorize";
	String pendingUrl = null;
	static String tag = "TwitterActivity";
	private MainApplication app;
	/**
	 * token starts non-null while tokenSecret starts null, so the check in TwitterUtility that
	 * both are non-null fails until handleAuthResult has run with RESULT_OK.
	 */
	public static String token = "";
	public static String tokenSecret;
	public static String nick;
	public static String twitterMsg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("PrefName", Context.MODE_PRIVATE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent inte = new Intent(getIntent());
		twitterMsg = inte.getStringExtra("twitter_msg");
		setContentView(R.layout.twitteractivity);
		
		
		webView = (WebView) findViewById(R.id.webView);
		webView.setWebViewClient(new AuthWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		
		try {
			// Both token steps use one Twitter instance, kept in a field so AccessTokenTask gets
			// the same object that RequestTokenTask used.
			twitter = new TwitterFactory().getInstance();
			String consumerKey = TwitterKeys.consumerKey;
			String consumerSecret = TwitterKeys.consumerSecret;
			new RequestTokenTask(this, twitter, handler).execute(consumerKey, consumerSecret);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.resumeTimers();
	}

	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Code 1 expects a RequestToken in obj and code 2 an AccessToken; any other code is
			// ignored.
			switch (msg.what) {
			case 1:
				requestToken = (RequestToken) msg.obj;
				Log.e(tag, "getAuthorizationURL : " + requestToken.getAuthorizationURL());
				webView.loadUrl(requestToken.getAuthorizationURL());
				// The name GETPINNUMBER must match the object named in the script run from
				// onPageFinished.
				webView.addJavascriptInterface(new PinJsBridge(), "GETPINNUMBER");
				break;
			case 2:
				accessToken = (AccessToken) msg.obj;
				Log.e(tag, "AccessToken Handler : " + accessToken);
				Intent intent = getIntent();
				intent.putExtra("token", accessToken.getToken());
				intent.putExtra("tokenSecret", accessToken.getTokenSecret());
				intent.putExtra("nick", accessToken.getScreenName());
				// A failure while storing the screen name is caught, so the result is still set
				// and the screen still closes.
				try {
					prefsEditor = MainApplication.preferences.edit();
					prefsEditor.putString("username_t_k", accessToken.getScreenName()).commit();
					Log.e(tag, "username_t_k : " + app.getPreferences().getString("username_t_k", ""));
				} catch (Exception e1) {
					e1.printStackTrace();
				}

				// The result data is the launching intent with the three extras added;
				// handleAuthResult reads them back from it.
				setResult(RESULT_OK, intent);
				finish();
				break;
			}
		}
	};

	private class AuthWebViewClient extends WebViewClient {
		ProgressDialog progressDialog = new ProgressDialog(TwitterActivity.this);

		/**
		 * Every navigation loads in this same WebView, so the sign-in pages stay inside the
		 * activity.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			Log.e("DAY", "shouldOverrideUrlLoading!");
			return true;
		}

		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
			Log.e("DAY", "onLoadResource! >>>>" + url);
		}

		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			Log.e("DAY", "onReceivedError!");
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			Log.e("DAY", "onPageStarted!");

			progressDialog.setMessage("Loading page . . .");
			if (!progressDialog.isShowing()) {
				try {
					progressDialog.show();
				} catch (Exception e) {
				}
			}
		}

		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			Log.e("DAY", "onPageFinished!");

			try {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			} catch (IllegalArgumentException e) {
			} catch (Exception e) {

			}
			// This runs after every page. Where there is no oauth_pin element the lookup is null,
			// the script throws and the bridge is not called.
			runJavascript("window.GETPINNUMBER.showHTML(document.getElementById('oauth_pin').innerHTML);");
		}

	}

	class PinJsBridge {
		@JavascriptInterface
		public void showHTML(String pinHtml) {
			// Empty or missing HTML leaves the flow waiting for a later page.
			if (pinHtml == null || pinHtml.equals(""))
				return;
			Log.e("DAY", "PIN : " + pinHtml);
			try {
				// An unparsable PIN ends the flow with a cancelled result and no access token is requested.
				TwitterActivity.this.pin = parsePin(pinHtml);
			} catch (Exception e) {
				// Bridge methods are called off the UI thread, so setting the result and finishing
				// are posted to it.
				TwitterActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setResult(RESULT_CANCELED);
						finish();
					}
				});
				return;
			}
			try {
				// AsyncTask must be started from the UI thread, so the access-token request is
				// posted there as well.
				TwitterActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						new AccessTokenTask(TwitterActivity.this, twitter, handler, pin).execute(requestToken);
					}
				});
			} catch (Exception e) {
				Log.e("DAY", e.getMessage());
			}
		}
	}

	@SuppressLint("NewApi") 
	public void runJavascript(final String js) {

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			webView.evaluateJavascript(js, new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String s) {
					handleValue(s);
				}

				// The evaluated value is read and discarded; the PIN reaches the activity only
				// through the bridge call inside the script.
				@TargetApi(11)
				public void handleValue(String s) {
					// value is always returned like: "stringvalue"
					JsonReader reader = new JsonReader(new StringReader(s));
					// Must set lenient to parse single values
					reader.setLenient(true);
					try {
						if (reader.peek() != JsonToken.NULL) {
							if (reader.peek() == JsonToken.STRING) {
								reader.nextString();
							}
						}
					} catch (IOException e) {
						Log.e("TAG", "MainActivity: IOException", e);
					} finally {
						try {
							reader.close();
						} catch (IOException e) {
							/* quiet */
						}
					}
				}
			});

		} else {
			webView.loadUrl("javascript:" + js);
		}
	}

	/**
	 * Splits on > and returns the first seven characters of the sixth piece. For example,
	 * a>b>c>d>e>1234567</x gives a sixth piece of 1234567</x and returns 1234567. Fewer than six
	 * pieces, or a piece shorter than seven characters, throws, and showHTML turns that into a
	 * cancelled result.
	 */
	public String parsePin(String html) throws Exception {
		String[] token = html.split(">");

		String parsedPin = token[5].substring(0, 7);
		Log.e("DAY", "Parse PIN : "+parsedPin);

		return parsedPin;
	}
	
	/**
	 * Called from a caller's onActivityResult. On RESULT_OK it copies the token, secret and screen
	 * name into the static fields; any other result only shows a toast and data is not read.
	 */
	public static void handleAuthResult(Activity activity, int reqCode, int resCode, Intent data){
		
		if(resCode==RESULT_OK){
			token = data.getStringExtra("token");
			tokenSecret = data.getStringExtra("tokenSecret");
			nick = data.getStringExtra("nick");
			Log.e("DAY", nick);
		}else{
			Toast.makeText(activity, "fail to Auth!", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
}
