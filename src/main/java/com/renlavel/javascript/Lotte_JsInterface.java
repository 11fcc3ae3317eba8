/*
 * Gives script in the page shown by a WebScrollView access to native Android actions by
 * registering eighteen bridge objects under fixed global names. Most bridge methods take a
 * URL-encoded URI string from the page: the host picks the action, and the query or path carries
 * JSON or a flag. They turn that into intents, SharedPreferences writes, SDK requests or calls on
 * MainActivity. Answers go back to the page through loadJavascript, which runs script built from
 * callback names the page passed in. GetInstance must run first, because it fills the activity,
 * application, web view and callback fields that every bridge reads.
 */
package com.renlavel.javascript;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import com.renlavel.MainActivity;
import com.renlavel.MainApplication;
import com.renlavel.OrderWebView;
import com.renlavel.SearchListActivity;
import com.renlavel.SettingActivity;
import com.renlavel.Tracker;
import com.renlavel.AppConfig;
import com.renlavel.contacts.IndexableListViewActivity;
import com.renlavel.imagesearch.StyleManager;
import com.renlavel.JsBridgeBase;
import com.renlavel.MenuManager;
import com.renlavel.util.ShareUtil;
import com.renlavel.util.PushUtil;
import com.renlavel.util.DeviceUtil;
import com.renlavel.view.WebScrollView;
import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.api.request.LoginPms;
import com.drataro.sdk.api.request.LogoutPms;
import com.drataro.sdk.api.request.SetConfig;
import com.drataro.sdk.common.util.Prefs;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge methods are called on a WebView background thread, not the UI thread, so work that
 * touches views is posted through runOnUiThread or one of the Handlers below.
 */
public class Lotte_JsInterface {
	// singleton
	private static Lotte_JsInterface mInstance = null;
	private MainApplication m_appContext;
	private MainActivity m_activity = null;
	/**
	 * Loaded from the "wishlist" preference when the wish-list bridge is built. That bridge's
	 * callAndroid replaces and persists it, and its getAndroid returns it.
	 */
	String m_strWishList;
	private WebScrollView webView;
	/**
	 * Passed to the LoginPms and LogoutPms requests made by the loginCheck bridge.
	 */
	private APIManager.APICallback m_api_callback;
	/**
	 * Passed to the SetConfig request when the page turns push on or off.
	 */
	private APIManager.APICallback m_pushSetCallback;
	
	public static final String		TAG			= "Lotte_JsInterface";

	
	/**
	 * Holds the last share payload. The lotteshare bridge fills it with title, url and imageUrl.
	 * The jsshare bridge fills it with the pieces split on "||".
	 */
	public String[] m_list = null;
	public String[] m_list2 = null;
	/**
	 * Static, so its value is shared by every instance. The myJs, jsshare and lotteshare bridges
	 * write their last input here.
	 */
	private static String m_str;

	/**
	 * A Handler built with no Looper binds to the thread that creates this object. Work posted
	 * from a bridge thread therefore runs on that thread.
	 */
	private Handler aHandler = new Handler();
	private Handler bHandler = new Handler();
	private Handler sHandler = new Handler();

	/**
	 * Sets mInstance to null before the checks, so each call builds a new instance and registers
	 * new bridge objects on wv. The fields are assigned before initJavaScriptInterface because the
	 * bridge constructors and methods read them.
	 */
	public static Lotte_JsInterface GetInstance(MainApplication context, MainActivity ac, WebScrollView wv, APIManager.APICallback api_callback, APIManager.APICallback push_cback) {
		mInstance = null;
		if (mInstance == null) {
			synchronized (Lotte_JsInterface.class) {
				if (mInstance == null) {
					mInstance = new Lotte_JsInterface();
					mInstance.m_appContext = context;
					mInstance.m_activity = ac;
					mInstance.webView = wv;
					mInstance.m_api_callback = api_callback;
					mInstance.m_pushSetCallback = push_cback;
					// Must stay after the field assignments: the wish-list bridge constructor
					// reads m_appContext at once.
					mInstance.initJavaScriptInterface();
				}
			}
		}
		return mInstance;
	}

	/**
	 * Only drops the static reference. It does not unregister the bridge objects from the web
	 * view.
	 */
	public static void RemoveInstance() {
		synchronized (Lotte_JsInterface.class) {
			if (mInstance != null) {
				mInstance = null;
			}
		}
	}
	
	/**
	 * Each name becomes a global object in page script, for example window.lottebridge. WebView
	 * makes added objects visible only after the next page load.
	 */
	private void initJavaScriptInterface() {
		webView.addJavascriptInterface(new MyJavaScriptInterface(),"jsshare");
		webView.addJavascriptInterface(new MyJavaScriptInterface_myjs(), "myJs");
		webView.addJavascriptInterface(new MyJavaScriptInterface_jsobject(), "JsObject");
		webView.addJavascriptInterface(new MyJavaScriptInterface_jswishlist(), "JsWishList");
		webView.addJavascriptInterface(new MyJavaScriptInterface_favorControll(), "favorcontroll");
		webView.addJavascriptInterface(new MyJavaScriptInterface_favorList(), "favorlist");
		webView.addJavascriptInterface(new MyJavaScriptInterface_ispAvailable(), "ispavailable");
		webView.addJavascriptInterface(new MyJavaScriptInterface_lecsplatform(), "lecsplatform");
		webView.addJavascriptInterface(new MyJavaScriptInterface_loginCheck(), "loginCheck");
		webView.addJavascriptInterface(new MyJavaScriptInterface_lotteShare(), "lotteshare");
		webView.addJavascriptInterface(new MyJavaScriptInterface_lotteinstall(), "lotteinstall");
		webView.addJavascriptInterface(new MyJavaScriptInterface_lottepush(), "lottepush");
		webView.addJavascriptInterface(new MyJavaScriptInterface_lotterecentitems(), "lotterecentitems");
		webView.addJavascriptInterface(new MyJavaScriptInterface_VoiceSearch(), "voicesearch");
		webView.addJavascriptInterface(new MyJavaScriptInterface_lottesearch(), "lottesearch");
		webView.addJavascriptInterface(new MyJavaScriptInterface_lottebridge(), "lottebridge");
		webView.addJavascriptInterface(new MyJavaScriptInterface_talk(), "GLMobile");
		webView.addJavascriptInterface(new MyJavaScriptInterface_imagesearch(),"imagesearch");
	}
					
	/**
	 * evaluateJavascript must be called on the UI thread, so callers post here through
	 * runOnUiThread or sHandler. Before KitKat the script runs through a "javascript:" URL
	 * instead, and no result comes back.
	 */
	@SuppressLint("NewApi")
	public void loadJavascript(String str){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
				  webView.evaluateJavascript(str, new ValueCallback<String>() {
		            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
		            @Override
		            public void onReceiveValue(String s) {
			        // The callback receives the script's result encoded as JSON, for example
			        // "\"ok\"" or "null". A lenient reader can parse such a single value.
			        JsonReader reader = new JsonReader(new StringReader(s));
		            // Must set lenient to parse single values
		            reader.setLenient(true);
		            if(AppConfig.isLogEnabled()) Log.d(Lotte_JsInterface.TAG, "loadJavascript: onReceiveValue : "+ s);
		            try {
		                if(reader.peek() != JsonToken.NULL) {
		                  if(reader.peek() == JsonToken.STRING) {
		                      String msg = reader.nextString();
		                  }
		                }
		            } catch (IOException e) {
		                if(AppConfig.isLogEnabled()) Log.e("TAG", "IOException", e);
		            } finally {
		                try {
		                    reader.close();
		                } catch (IOException e) {
		                    // NOOP
		                }
		            }
		            }

		        });
		}else{
		  if(AppConfig.isLogEnabled()) Log.d(Lotte_JsInterface.TAG, "loadJavascript: " + str);
		  webView.loadUrl("javascript:" + str);
		}
	}

	private boolean isLocalScheme(Uri u) {
		String s = u.getScheme();
		return "file".equalsIgnoreCase(s) || "content".equalsIgnoreCase(s);
	}

	/**
	 * showleftmenu calls this on the UI thread with index 0, 1 or 2. If the menu data is loaded,
	 * the category view is rebuilt and moved to that page. If not, it goes through menuManager and
	 * openCategory, and the index is not used. With no connection it only shows an alert.
	 */
	private void Open_Category_page(int index) {
		if (DeviceUtil.isConnected(m_activity)) {
			m_activity.tracker.trackScreen(Tracker.screens[0]);
			if (m_activity.menuManager.menuData != null) {
				m_activity.categoryView.removeAllViews();
				m_activity.categoryView.reset();
				m_activity.categoryView.get_View();
				m_activity.categoryView.setPage(index);
				m_activity.categoryLayout.setVisibility(View.VISIBLE);
				m_activity.menuState = 0;
			} else {
				m_activity.menuManager.selectMenu(2);
				m_activity.openCategory(m_activity);
			}
		} else {
			DeviceUtil.showAlert(m_activity, 4000);
		}
	}
	
	/**
	 * Matching is by substring, and "image" is checked first. So "camera-image" opens the gallery
	 * picker, not the camera.
	 */
	final class MyJavaScriptInterface_imagesearch extends JsBridgeBase {
		@JavascriptInterface
		public void callAndroid(final String arg0) {
			if (arg0 != null) {
				if (arg0.contains("image")) {
					
					Intent intent = new Intent(Intent.ACTION_PICK);
	                intent.setType("image/*");
	                intent.setAction(Intent.ACTION_GET_CONTENT);

	                // If no app can handle the intent, nothing is launched and the page gets no
	                // reply.
	                if (intent.resolveActivity(m_activity.getPackageManager()) != null) {
	                	// Starts the picker after 100 ms. Request code 5015 lets the activity's
	                	// result handler tell this result apart.
	                	new Handler().postDelayed(new Runnable() {

	                	    @Override
	                	    public void run() {
	                        m_activity.startActivityForResult(intent, 5015);
	                	    }
	                	}, 100);
	                }
				}else if (arg0.contains("camera")) {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The capture app writes the full image to the URI from StyleManager. Request
                    // code 6015 marks the camera result.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,StyleManager.getPhotoFileUri());
                    if (intent.resolveActivity(m_activity.getPackageManager()) != null) {
                    	new Handler().postDelayed(new Runnable() {

                    	    @Override
                    	    public void run() {
                    	    	m_activity.startActivityForResult(intent, 6015);
                    	    }
                    	}, 100);
                    }
				}
				
				
			}
		}
	}


	
	/**
	 * Registered as GLMobile. Each picker method first sends message -4 to the activity's handler,
	 * then starts a chooser with its own request code (1015 image, 2015 camera, 3015 video, 4015
	 * audio). The activity's result handler can tell the four apart by that code.
	 */
	final class MyJavaScriptInterface_talk extends JsBridgeBase {
		@JavascriptInterface
		public void talkImage() {
			m_activity.messageHandler.sendEmptyMessage(-4);
			// The return value of mkdirs is ignored. If the folder cannot be made, the target file
			// is still named inside it.
			File path = new File(Environment.getExternalStorageDirectory().getPath() + "/LotteTemp");
			if (!path.exists()) {
				path.mkdirs();
			}
			// The file name comes from the current time in milliseconds, for example
			// IMG_<millis>.jpg, so repeated picks get different names.
			File photo = new File(path + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
			// Kept on the activity so the result handler can find where the picked or captured
			// image was written.
			m_activity.cameraUri = Uri.fromFile(photo);
			if (AppConfig.isLogEnabled())Log.i("MainScene", "############# mCapturedImageURI : " + m_activity.cameraUri);
			Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			photoPickerIntent.setType("vnd.android.cursor.dir/image");
			photoPickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, m_activity.cameraUri);
			photoPickerIntent.putExtra("return-data", "true");
			// The chooser lists the main intent. EXTRA_INITIAL_INTENTS adds a generic GET_CONTENT
			// picker as one more choice.
			Intent chooserIntent = Intent.createChooser(photoPickerIntent, "사진 선택");
			Intent pickPhotoIntent = new Intent(Intent.ACTION_GET_CONTENT);
            pickPhotoIntent.setType("image/*");
            pickPhotoIntent.addCategory(Intent.CATEGORY_OPENABLE);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {pickPhotoIntent});
			m_activity.startActivityForResult(chooserIntent, 1015);
		}
		
		@JavascriptInterface
		public void talkCamera() {
			m_activity.messageHandler.sendEmptyMessage(-4);
			File path = new File(Environment.getExternalStorageDirectory().getPath() + "/LotteTemp");
			if (!path.exists()) {
				path.mkdirs();
			}
			File photo = new File(path + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
			m_activity.cameraUri = Uri.fromFile(photo);
			if (AppConfig.isLogEnabled())Log.i("MainScene", "############# mCapturedImageURI : " + m_activity.cameraUri);
			// The camera capture intent is given the same output URI, so the camera writes its
			// photo to the file prepared above.
			Intent photoPickerIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			photoPickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, m_activity.cameraUri);
			photoPickerIntent.putExtra("return-data", "true");
			Intent chooserIntent = Intent.createChooser(photoPickerIntent, "카메라 선택");
			Intent pickPhotoIntent = new Intent(Intent.ACTION_GET_CONTENT);
            pickPhotoIntent.setType("image/*");
            pickPhotoIntent.addCategory(Intent.CATEGORY_OPENABLE);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {pickPhotoIntent});
			m_activity.startActivityForResult(chooserIntent, 2015);
		}
		
		@JavascriptInterface
		public void talkVideo() {
			// Unlike the image methods, this does not set cameraUri. The log shows whatever value
			// the last image request left there.
			m_activity.messageHandler.sendEmptyMessage(-4);
			File path = new File(Environment.getExternalStorageDirectory().getPath() + "/LotteTemp");
			if (!path.exists()) {
				path.mkdirs();
			}
			if (AppConfig.isLogEnabled())Log.i("MainScene", "############# mCapturedImageURI : " + m_activity.cameraUri);
	        Intent photoPickerIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // A quality value of 0 asks the capture app for low-quality video.
            photoPickerIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            photoPickerIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 20480000L);// limit size 20.48MB
            Intent chooserIntent = Intent.createChooser(photoPickerIntent, "동영상 선택");
            Intent pickVideoIntent = new Intent(Intent.ACTION_GET_CONTENT);
            pickVideoIntent.setType("video/*");
            pickVideoIntent.addCategory(Intent.CATEGORY_OPENABLE);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {pickVideoIntent});
			m_activity.startActivityForResult(chooserIntent, 3015);
		}
		
		@JavascriptInterface
		public void talkAudio() {
			m_activity.messageHandler.sendEmptyMessage(-4);
			File path = new File(Environment.getExternalStorageDirectory().getPath() + "/LotteTemp");
			if (!path.exists()) {
				path.mkdirs();
			}
			if (AppConfig.isLogEnabled())Log.i("MainScene", "############# mCapturedImageURI : " + m_activity.cameraUri);
	        // Records sound through the media provider's record action. The recognizer prompt and
	        // model extras are added to that same intent.
	        Intent soundPickerIntent = new Intent(android.provider.MediaStore.Audio.Media.RECORD_SOUND_ACTION);
	        soundPickerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);          
	        soundPickerIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now");
	        Intent chooserIntent = Intent.createChooser(soundPickerIntent, "음성 선택");
	        Intent pickAudioIntent = new Intent(Intent.ACTION_GET_CONTENT);
            pickAudioIntent.setType("audio/*");
            pickAudioIntent.addCategory(Intent.CATEGORY_OPENABLE);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {pickAudioIntent});
			m_activity.startActivityForResult(chooserIntent, 4015);
		}
		
		@JavascriptInterface
		public void lecsplatform(String str) {
			if (AppConfig.isLogEnabled())
				Log.d(TAG, "lecsplatform STR " + str);
			m_activity.messageHandler.sendEmptyMessage(-4);
			Uri uri = Uri.parse(Uri.decode(str));

			if (isLocalScheme(uri)) return;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(Uri.decode(str)));
			i.addCategory(Intent.CATEGORY_BROWSABLE);
			m_activity.startActivity(i);
		}
		
	}

	/**
	 * Registered as lottebridge. Besides callAndroid, it exposes page-level commands such as
	 * popups, settings, the side menu and device id lookup.
	 */
	final class MyJavaScriptInterface_lottebridge extends JsBridgeBase {
		@JavascriptInterface
		public void callAndroid(String str) {
			
			final String qq = Uri.decode(str);
			Uri uri = Uri.parse(qq);
			if (AppConfig.isLogEnabled())
				Log.d("BridgeDebug", "lotteapps : " + uri.toString());
			if (uri.getHost().equals("showcontacts")) {
				Intent i = new Intent(m_activity, IndexableListViewActivity.class);
				m_activity.startActivityForResult(i, 9999);
			}
		}

		/**
		 * Only "show" and "hide" are handled, and the view changes run on the UI thread. Any other
		 * value is logged as an error even when logging is off.
		 */
		@JavascriptInterface
		public void question(final String action) {
			if(AppConfig.isLogEnabled()) Log.d(TAG, "window.lottebridge.question(\"" + action + "\")");
			
			if (action.equals("show")) {
				
				m_activity.runOnUiThread(new Runnable() {
		            @Override
		            public void run() {
		            	m_activity.showCenterImageView();
		            }
		        });
				
			} else if (action.equals("hide")) {
				
				m_activity.runOnUiThread(new Runnable() {
		            @Override
		            public void run() {
		            	m_activity.hideCenterImageView();
		            }
		        });
				
			} else {
				Log.e(TAG, "unknown action = " + action);
			}
		}
		
		@JavascriptInterface
		public void showleftmenu(String url) {
			
			if(AppConfig.isLogEnabled())
				Log.d(TAG, "showleftmenu url : " + url);
			
			if (url.equals("category")) {
				m_activity.runOnUiThread(new Runnable() {
		            @Override
		            public void run() {
		            	Open_Category_page(0);
		            }
		        });
			} else if(url.equals("brand")) {
				m_activity.runOnUiThread(new Runnable() {
		            @Override
		            public void run() {
		            	Open_Category_page(1);
		            }
		        });
			} else if(url.equals("special")) {
				m_activity.runOnUiThread(new Runnable() {
		            @Override
		            public void run() {
		            	Open_Category_page(2);
		            }
		        });
			}
		}
		
		@JavascriptInterface
		public void popup(final String mTitle, final String url) {
			Uri uri = Uri.parse(Uri.decode(url)); 
			m_activity.runOnUiThread(new Runnable() {         
	            @Override
	            public void run() {
	            	m_activity.activityDim.setVisibility(View.VISIBLE);
	        		
	            	if(AppConfig.isLogEnabled())
						if(AppConfig.isLogEnabled()) Log.d(TAG, "Popup mTitle : " + mTitle + "url : " + url);
					Intent intent = new Intent(m_activity, OrderWebView.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("url", url);
					intent.putExtra("title", mTitle);
					m_activity.startActivity(intent);
	            }
			});
		}
		
		@JavascriptInterface
		public void getUdid(final String callBackFunc) {
			if(AppConfig.isLogEnabled())
				if(AppConfig.isLogEnabled()) Log.d(TAG, "getUdid : " + callBackFunc);
			m_activity.runOnUiThread(new Runnable() {         
	            @Override
	            public void run() {
	            	loadJavascript(callBackFunc + "('" + m_appContext.getUdid() + "')");
	            }
	        });
		}
		
		@JavascriptInterface
		public void splashinfo(String gender, String age) {
			
			if(AppConfig.isLogEnabled())
				if(AppConfig.isLogEnabled()) Log.d(TAG, "splashinfo : " + gender + ", " + age);
			
			if (gender != null && !"".equals(gender)) m_appContext.getPreferences().edit().putString("user_gender", gender).commit();
			
			if (age != null && !"".equals(age)) m_appContext.getPreferences().edit().putString("user_age", age).commit();
		}
		
		@JavascriptInterface
		public void opensetting(String url) {
			if(AppConfig.isLogEnabled())
				if(AppConfig.isLogEnabled()) Log.d(TAG, "opensetting : " + url);
			
			if ("on".equals(url)) {
				
				m_activity.runOnUiThread(new Runnable() {
		            @Override
		            public void run() {

		            	m_activity.refreshMainState();
		        		m_activity.myPage.reset();
		        		m_activity.tracker.trackScreen(Tracker.screens[20]);
		            	
		        		m_activity.myPageView.setVisibility(View.GONE);
		        		
						Intent i = new Intent(m_activity, SettingActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						// Without member info the mbr_nm extra is left out, and SettingActivity
						// gets no name.
						if (m_activity.myPage.memberInfo.values != null) {
							i.putExtra("mbr_nm", m_activity.myPage.memberInfo.values.get("mbr_nm"));
						}
						m_activity.startActivity(i);
		            }
		        });
				
			}
		}

		@JavascriptInterface
		public void packageName(String url) {
			if(AppConfig.isLogEnabled())
				if(AppConfig.isLogEnabled()) Log.d(TAG, "packageName url : " + url);
		}
		
	}

	/**
	 * The host "newsearch" starts a fresh search. Any other host expects the query to be a JSON
	 * object with keyword, category, sort and brand. For example
	 * ?{"keyword":"a","category":"","brand":"","sort":""} starts a repeated search with request
	 * code 160. If any key is missing, getString throws, and no activity starts.
	 */
	final class MyJavaScriptInterface_lottesearch extends JsBridgeBase {
		@JavascriptInterface
		public void callAndroid(String str) {
			if (AppConfig.isLogEnabled())
				Log.d(TAG, "MyJavaScriptInterface_lottesearch : " + str);
			Uri uri = Uri.parse(Uri.decode(str));
			Intent intent = new Intent(m_activity, SearchListActivity.class);
			if (uri.getHost().equals("newsearch")) {
				intent.putExtra("isSearchAgain", "N");
				m_activity.startActivityForResult(intent, 160);
			} else {
				try {
					JSONObject jsonObj = new JSONObject(uri.getQuery());
					if (AppConfig.isLogEnabled())
						Log.d(TAG, "json ; keyword -> " + jsonObj.getString("keyword") + " / category -> " + jsonObj.getString("category") + " / brand -> " + jsonObj.getString("brand") + " / sort -> " + jsonObj.getString("sort"));
					intent.putExtra("isSearchAgain", "Y");
					intent.putExtra("keyword", jsonObj.getString("keyword"));
					intent.putExtra("category", jsonObj.getString("category"));
					intent.putExtra("sort", jsonObj.getString("sort"));
					intent.putExtra("brand", jsonObj.getString("brand"));
					m_activity.startActivityForResult(intent, 160);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Asks the system recognizer for Korean speech and returns the text to the activity with
	 * request code 400. If no recognizer is installed, a store page for a voice search app opens
	 * instead.
	 */
	final class MyJavaScriptInterface_VoiceSearch extends JsBridgeBase {
		@JavascriptInterface
		public void callAndroid() {
			if (AppConfig.isLogEnabled())
				if(AppConfig.isLogEnabled()) Log.d(TAG, "MyJavaScriptInterface_VoiceSearch");
			try {
				Intent intent = new Intent(
						RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
						m_activity.getPackageName());
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR");
				intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "검색어를 말해주세요.");

				m_activity.startActivityForResult(intent, 400);
			} catch (ActivityNotFoundException e) {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.voicesearch"));
				m_activity.startActivity(intent);
			}
		}
	}

	/**
	 * Only the host "goto" acts. It reloads the activity's current URL through sendParamUrl and
	 * gives focus back to the web view on the UI thread. The log line here is not gated by the log
	 * setting.
	 */
	final class MyJavaScriptInterface_lotterecentitems extends JsBridgeBase {
		@JavascriptInterface
		public void callAndroid(final String arg0) {
			final String qq = Uri.decode(arg0);
			Uri uri = Uri.parse(qq);
			if (uri.getHost().equals("goto")) {
				Log.v("cart_url", "cart_url = " + m_activity.currentUrl);
				m_activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						m_activity.sendParamUrl(m_activity.currentUrl);
						webView.requestFocus();
					}
				});

			}
		}
	}

	final class MyJavaScriptInterface_lottepush extends JsBridgeBase {
		@JavascriptInterface
		public void callAndroid(String arg0) {
			Uri uri = Uri.parse(Uri.decode(arg0));
			if (uri.getHost().equals("setpush")) {
				String flag = uri.getPath().replace("/", "").toString();
				if (flag.equals("Y")) {
					// 푸쉬 활성화
					new Prefs(m_appContext).putString("msg_flag", "Y");
					new Prefs(m_appContext).putString("noti_flag", "Y");
					new SetConfig(m_appContext).request("Y", "Y", m_pushSetCallback);
					PushUtil.setPush(m_activity, true, false);
				} else {
					// 푸쉬 비활성화
					new Prefs(m_appContext).putString("msg_flag", "N");
					new Prefs(m_appContext).putString("noti_flag", "N");
					new SetConfig(m_appContext).request("N", "N", m_pushSetCallback);
					PushUtil.setPush(m_activity, false, false);
				}
			}
			else if (uri.getHost().equals("isenabled")) {
                // Every slash is removed, so "/onPush()" gives "onPush()" and "/a/b()" gives
                // "ab()".
                final String callBackFunc = uri.getPath().replace("/", "").toString(); // 콜백 펑션명 
                if(AppConfig.isLogEnabled()) if(AppConfig.isLogEnabled()) Log.d(TAG, "isenabled : "+ callBackFunc);
                
                m_activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Replaces "()" with the stored flag, so "onPush()" becomes onPush('Y'). A
						// name with no "()" passes through unchanged, so the name is evaluated but
						// not called.
						loadJavascript(callBackFunc.replace("()", "('" + new Prefs(m_appContext).getString("msg_flag") + "')"));
                	}
                });
			}
		}
	}

	/**
	 * Expects a query like {"packages":["a.b","c.d"]}. It replies by calling getLotteAppIsInstall
	 * with a JSON array holding one object per package, for example
	 * '[{"a.b":true},{"c.d":false}]'.
	 */
	final class MyJavaScriptInterface_lotteinstall extends JsBridgeBase {
		@JavascriptInterface
		public void callAndroid(final String arg0) {
			Uri uri = Uri.parse(Uri.decode(arg0));
			final JSONArray arrResults = new JSONArray();
			if (AppConfig.isLogEnabled())
				if(AppConfig.isLogEnabled()) Log.d(TAG, "MyJavaScriptInterface_lotteinstall : " +  arg0 );
			
			try {
				final JSONObject jsonObj = new JSONObject(uri.getQuery());

				try {
					// If the "packages" key or one of its entries fails, the array built so far,
					// possibly empty, is still sent. If the query itself is not JSON, the outer
					// catch skips the reply.
					if(AppConfig.isLogEnabled()) if(AppConfig.isLogEnabled()) Log.d(TAG, "packages : " + jsonObj.getJSONArray("packages"));
					JSONArray jsonArray = jsonObj.getJSONArray("packages");
					for (int i = 0; i < jsonArray.length(); i++) {
						String packageName = jsonArray.getString(i);
						JSONObject data = new JSONObject();
						data.put(packageName, DeviceUtil.isInstalled(m_activity, packageName));
						arrResults.put(data);
					}

					if(AppConfig.isLogEnabled()) if(AppConfig.isLogEnabled()) Log.d(TAG, "installed_package" + arrResults);

				} catch (JSONException e) {
					e.printStackTrace();
				}

				sHandler.post(new Runnable() {
					@Override
					public void run() {
						loadJavascript("getLotteAppIsInstall('"+ String.valueOf(arrResults)+"');");
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}


		}
	}


	/**
	 * Stores the decoded string under "favorlist", replacing the previous list. The content is not
	 * checked.
	 */
	final class MyJavaScriptInterface_favorList extends JsBridgeBase {
		@JavascriptInterface
		public void callAndroid(final String ss) {
			if (AppConfig.isLogEnabled())
				if(AppConfig.isLogEnabled()) Log.d(TAG, "favorlist : " + Uri.decode(ss));
			SharedPreferences.Editor editor = m_appContext.getPreferences().edit();
			editor.putString("favorlist", Uri.decode(ss));
			editor.commit();
		}
	}

	/**
	 * The argument is ignored. The method returns true only when PackageManager finds that fixed
	 * package installed, and the value goes straight back to the calling script.
	 */
	final class MyJavaScriptInterface_ispAvailable extends JsBridgeBase {
		@JavascriptInterface
		public boolean callAndroid(String ss) {
			PackageManager pm = m_activity.getPackageManager();
			try {
				pm.getPackageInfo("kvp.jjy.MispAndroid320",PackageManager.GET_ACTIVITIES);
				return true;      	
			} catch (PackageManager.NameNotFoundException e) {
			}
			return false;
		}
	}


	/**
	 * Messages are decoded and local schemes are dropped, as in GLMobile's lecsplatform. URLs
	 * containing /main/viewMain.lotte are also logged to PlatformDebug before the same browsable
	 * VIEW intent is launched.
	 */
	final class MyJavaScriptInterface_lecsplatform extends JsBridgeBase {
		@JavascriptInterface
		public void callAndroid(String str) {
			if (AppConfig.isLogEnabled())
				if(AppConfig.isLogEnabled()) Log.d(TAG, "lecsplatform STR " + str);
			m_activity.messageHandler.sendEmptyMessage(-4);
			Uri uri = Uri.parse(Uri.decode(str));

			if (isLocalScheme(uri)) return;
			if (Uri.decode(str).contains("/main/viewMain.lotte")) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				Uri u = Uri.parse(Uri.decode(str));
				if (AppConfig.isLogEnabled()) Log.d("PlatformDebug", Uri.decode(str));
				i.setData(u);
				i.addCategory(Intent.CATEGORY_BROWSABLE);
				m_activity.startActivity(i);
			} else {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(Uri.decode(str)));
				i.addCategory(Intent.CATEGORY_BROWSABLE);
				m_activity.startActivity(i);
			}
			
		}
	}
	
	final class MyJavaScriptInterface_jswishlist extends JsBridgeBase {
		/**
		 * Runs inside initJavaScriptInterface, so m_appContext must already be set. The default is
		 * an empty string when nothing was saved.
		 */
		MyJavaScriptInterface_jswishlist() {
			m_strWishList = m_appContext.getPreferences().getString("wishlist",
					"");
		}

		@JavascriptInterface
		public void callAndroid(final String str) {
			// Saved in memory first, so getAndroid returns the new value even before the commit
			// finishes writing.
			m_strWishList = str;
			SharedPreferences.Editor editor = m_appContext.getPreferences()
					.edit();
			editor.putString("wishlist", m_strWishList);
			editor.commit();
		}

		@JavascriptInterface
		public String getAndroid() {
			return m_strWishList;
		}
	}

	/**
	 * ShareUtil.prepare runs for every message. The two markers are checked separately, so one
	 * string can update both paths.
	 */
	final class MyJavaScriptInterface_jsobject extends JsBridgeBase {
		@JavascriptInterface
		public void callAndroid(String str) {
			if (AppConfig.isLogEnabled())
				if(AppConfig.isLogEnabled()) Log.d(TAG, "###  jsobject : " + str);
			if (AppConfig.isLogEnabled())
				if(AppConfig.isLogEnabled()) Log.d(TAG, "jsobject : " + str);

			ShareUtil.prepare(m_activity);		
			// For example "viewGoods=/p/1" sets viewGoodsPath to "/p/1" but stores the whole
			// string "viewGoods=/p/1" under key_path. replaceAll removes every occurrence of the
			// marker.
			if (str.contains("viewGoods=")) {
				String qq = str.replaceAll("viewGoods=", "");
				if (AppConfig.isLogEnabled())
					if(AppConfig.isLogEnabled()) Log.d(TAG, "jsobject ViewGoods= :" + qq);
				m_activity.viewGoodsPath = qq;
				SharedPreferences.Editor editor = m_appContext.getPreferences().edit();
				editor.putString("key_path", str);
				editor.commit();
			} 
			// Unlike key_path, the amlist preference stores the value with the marker removed.
			if (str.contains("amlist=")) {
				String qq = str.replaceAll("amlist=", "");
				if (AppConfig.isLogEnabled()) if(AppConfig.isLogEnabled()) Log.d(TAG, "jsobject amlist= :" + qq);
				m_activity.amListPath = qq;
				SharedPreferences.Editor editor = m_appContext.getPreferences().edit();
				editor.putString("amlist", qq);
				editor.commit();
			}
		}
	}

	/**
	 * Unlike most bridges, this does not decode its input. The raw string is parsed on aHandler's
	 * thread, and it opens in a browsable VIEW activity unless its scheme is file or content.
	 */
	final class MyJavaScriptInterface_myjs extends JsBridgeBase {
		@JavascriptInterface
		public void callAndroid(String str) {
			m_str = str;
			if (AppConfig.isLogEnabled())
				if(AppConfig.isLogEnabled()) Log.d(TAG, "myjs : " + str);
			final String target = str;
			aHandler.post(new Runnable() {
				public void run() {
					Intent i = new Intent(Intent.ACTION_VIEW);
					Uri u = Uri.parse(target);
					if (isLocalScheme(u)) return;
					if (AppConfig.isLogEnabled())
						Log.d(TAG, target);
					i.setData(u);
					i.addCategory(Intent.CATEGORY_BROWSABLE);
					m_activity.startActivity(i);
				}
			});
		}
	}

	/**
	 * Only logs whether the string contains "false". No state changes.
	 */
	final class MyJavaScriptInterface_favorControll extends JsBridgeBase {
		@JavascriptInterface
		public void callAndroid(final String s) {
			if (AppConfig.isLogEnabled())
				if(AppConfig.isLogEnabled()) Log.d(TAG, ">>>>> favorcontroll://isThisPageAvailable/" + s);
			if (s.contains("false")) { //disabled
				if (AppConfig.isLogEnabled())
					if(AppConfig.isLogEnabled()) Log.d(TAG, "disabled");
			} else { //enabled
				if (AppConfig.isLogEnabled())
					if(AppConfig.isLogEnabled()) Log.d(TAG, "enabled");
			}
		}
	}

	/**
	 * Branches are tested in order: "loginId", then "logout", then "true", then everything else.
	 * For example "loginId/true" takes the first branch. The last branch marks the user logged out
	 * but, unlike "logout", sends no LogoutPms request and keeps isLogin_ID.
	 */
	final class MyJavaScriptInterface_loginCheck {
		@JavascriptInterface
		public void callAndroid(String str) {
			if (AppConfig.isLogEnabled())
				if(AppConfig.isLogEnabled()) Log.d(TAG, "MyJavaScriptInterface_loginCheck : " + str);
			if (str.contains("loginId")) {
				// Every "loginId/" is removed, so "loginId/abc" sends and stores the id "abc".
				new LoginPms(m_appContext).request(str.replace("loginId/", ""), null, m_api_callback);
				if (AppConfig.isLogEnabled())
					if(AppConfig.isLogEnabled()) Log.d(TAG, "isLogged  str: " + str);
				m_activity.app.getPreferences().edit().putString("isLogin_ID", str.replace("loginId/", "")).commit();
				m_activity.setLoggedIn(true);
				m_activity.loggedIn = true;
				m_activity.app.getPreferences().edit().putBoolean("isLogin_Status", true).commit();
				// Uses a Handler on the main looper so that selectMenu runs on the UI thread 1000
				// ms later, whatever thread this method was called on.
				m_activity.delayHandler = new Handler(Looper.getMainLooper());
				m_activity.delayHandler.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						m_activity.menuManager.selectMenu(5);
					}
				}, 1000);
				if (AppConfig.isLogEnabled()){
					if(AppConfig.isLogEnabled()) Log.d(TAG, "11loginId  m_activity.isLogged  : " + m_activity.loggedIn);
				}
			} else if (str.contains("logout")) {
				// Clears the stored id and name after the logout request. The Log.d calls in this
				// method are not gated by the log setting.
				new LogoutPms(m_appContext).request(m_api_callback);
				Log.d(TAG, "Logout");
				m_activity.setLoggedIn(false);
				m_activity.loggedIn = false;
				m_activity.app.getPreferences().edit().putBoolean("isLogin_Status", false).commit();
				m_activity.app.getPreferences().edit().putString("isLogin_ID", "").commit();
				m_activity.app.getPreferences().edit().putString("User_Name", "").commit();
			} else if (str.contains("true")) {
				m_activity.setLoggedIn(true);
				m_activity.loggedIn = true;
				m_activity.app.getPreferences().edit().putBoolean("isLogin_Status", true).commit();
				m_activity.delayHandler = new Handler(Looper.getMainLooper());
				m_activity.delayHandler.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						m_activity.menuManager.selectMenu(5);
					}
				}, 1000);
				Log.d("LoginDebug", "12 isLogged =true : " + m_activity.loggedIn);
			} else {
				m_activity.setLoggedIn(false);
				m_activity.loggedIn = false;
				m_activity.app.getPreferences().edit().putBoolean("isLogin_Status", false).commit();
				m_activity.app.getPreferences().edit().putString("User_Name", "").commit();
				if (AppConfig.isLogEnabled())
					if(AppConfig.isLogEnabled()) Log.d(TAG, "m_activity.isLogged  = false : " + m_activity.loggedIn);
			}
		}
	}

	/**
	 * The host names the share target given to ShareUtil.shareTo. The query must be JSON with
	 * title, url and imageUrl. If any of them is missing, JSONException is caught, and m_list and
	 * the share are left unchanged.
	 */
	final class MyJavaScriptInterface_lotteShare extends JsBridgeBase {
		@JavascriptInterface
		public void callAndroid(String str) {
			m_str = Uri.decode(str);
			if (AppConfig.isLogEnabled())
				if(AppConfig.isLogEnabled()) Log.d(TAG, "lotteShare : " + m_str);
			final Uri uri = Uri.parse(m_str);
			
			try {
				JSONObject jsonObj = new JSONObject(uri.getQuery());
				if(AppConfig.isLogEnabled())
					if(AppConfig.isLogEnabled()) Log.d(TAG, "json ; 타이틀 -> " + jsonObj.getString("title") + " / URL -> " + jsonObj.getString("url") + " / 이미지URL -> " + jsonObj.getString("imageUrl"));
				
				// m_list is set before shareTo is posted, so the three values are in place when
				// the share runs.
				m_list = new String[] {jsonObj.getString("title"), jsonObj.getString("url"), jsonObj.getString("imageUrl")};
				
				sHandler.post(new Runnable() {
					public void run() {
						ShareUtil.shareTo(m_activity, uri.getHost());
					}
				});
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}

		@JavascriptInterface
		public void kakaoTalk(String str) {
			if (AppConfig.isLogEnabled())
				if(AppConfig.isLogEnabled()) Log.d(TAG, "kakaoTalk : "+ str);
				
			m_str = Uri.decode(str);
			if (AppConfig.isLogEnabled())
				if(AppConfig.isLogEnabled()) Log.d(TAG, "lotteShare : " + m_str);
			final Uri uri = Uri.parse(m_str);
			try {
				JSONObject jsonObj = new JSONObject(uri.getQuery());
				if(AppConfig.isLogEnabled())
					if(AppConfig.isLogEnabled()) Log.d(TAG, "json ; 타이틀 -> " + jsonObj.getString("title") + " / URL -> " + jsonObj.getString("url") + " / 이미지URL -> " + jsonObj.getString("imageUrl"));
				m_list = new String[] {jsonObj.getString("title"), jsonObj.getString("url"), jsonObj.getString("imageUrl")};
				
				sHandler.post(new Runnable() {
					public void run() {
						ShareUtil.shareTo(m_activity, uri.getHost());
					}
				});
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		
		}
	}

	/**
	 * Registered as jsshare. URLDecoder also turns '+' into a space, unlike the Uri.decode used by
	 * the other bridges. If decoding fails, m_str keeps the raw input.
	 */
	final class MyJavaScriptInterface extends JsBridgeBase {
		@JavascriptInterface
		public void callAndroid(String realUrl) {
			m_str = realUrl;
			try {
				m_str = URLDecoder.decode(realUrl, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if (m_str != null) {
				// The pipes are escaped because "|" means alternation in a regex. For example
				// "t||u||i" gives three parts and "a||b||c||d||e" gives five.
				m_list = m_str.split("\\|\\|");
			}
			
			sHandler.post(new Runnable() {
				public void run() {
					// A share sheet opens only for five or three parts. Any other count does
					// nothing.
					if (m_list.length == 5) {
						ShareUtil.showShare(m_activity);
					} else if (m_list.length == 3) {
						ShareUtil.showShare(m_activity);
					} else if (m_list.length == 0) {
					}
				}
			});
		}
	}

}
