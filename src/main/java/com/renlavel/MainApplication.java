/*
 * Process-wide holder of session objects and start-up values for the app. onCreate runs once per
 * process. It derives the version name from the package version code, picks the schema query
 * string and resolves a device id, then builds the home and search URLs from these. Finally it
 * loads the stored key path and token strings from the "PrefName" preferences. Other components
 * reach it through getInstance or by casting the application context, and share the login session,
 * user profile, API service and AppState through its getters and setters.
 */
package com.renlavel;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.renlavel.data.ApiService;
import com.renlavel.data.LoginSession;
import com.renlavel.data.UserProfile;

public class MainApplication extends Application {
	
	/**
	 * Set by the constructor for the first instance only, so getInstance returns the object the
	 * platform created for this process.
	 */
	private static MainApplication instance = null;
	
	LoginSession userSession;
	UserProfile userInfo;
	ApiService apiService;
	private AppState state;

	private String versionName;

	private String schemaParams = "schema=mlotte001";

	private String homeUrl = "";

	private String searchUrl = "";

	private String udid = "";
	private String keyPath = "";
	
	private String token = "";
	private String tokenSecret = "";
	private String username = "";
	
    /**
     * Static and shared; getPreferences fills it lazily, so reloadKeyPath relies on onCreate or
     * getPreferences having run first.
     */
    public static SharedPreferences preferences;

	public MainApplication() {
		if (instance == null) {
			instance = this;
		}
	}
	public static MainApplication getInstance() {
		return instance;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();

		this.state = AppState.LOADING;
		String versionCode = null;
		SharedPreferences Server_Mode = getSharedPreferences("Server_code",
				MODE_PRIVATE);
		int runtimeMode = Server_Mode.getInt("nBuildMode", 0);

		PackageInfo pckInfo;
		try {
			pckInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionCode = "" + pckInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Example: version code 123 gives "1.23"; the first digit becomes the major part and the
		// next two the minor part.
		versionName = versionCode.substring(0, 1) + "."
				+ versionCode.substring(1, 3);

		if (AppConfig.isTStoreBuild() ) {
			schemaParams = "schema=mlotte001&tstore_yn=Y";
		} else {
			schemaParams = "schema=mlotte001";
		}


		// The telephony device id is kept only if isNumericUdid accepts it. A non-numeric id is
		// replaced by buildAlternateUdid, and a null one by the ANDROID_ID secure setting.
		udid = ( (TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();

		if(udid != null && !isNumericUdid(udid) ){
			udid = buildAlternateUdid();
		}else if (udid == null) {
			udid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		}

		// Both URLs embed the udid, version name and schema string as they stand at onCreate time.
		homeUrl = AppConfig.getBaseUrl() + "/main.do?c=mlotte"
				+ "&udid=" + udid
				+ "&v=" + versionName
				+ "&tclick=m_app_actionbar_home_and&" + schemaParams;

		searchUrl = AppConfig.getBaseUrl() + "/search/search_main.do?c=mlotte"
				+ "&udid=" + udid
				+ "&v=" + versionName
				+ "&tclick=m_app_actionbar_search_and&" + schemaParams;

		preferences = getPreferences();
		keyPath = preferences.getString("key_path", "");
		token = preferences.getString("Token", "");
		tokenSecret = preferences.getString("TokenSecret", "");
		username = preferences.getString("username_f_k", "");
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	public LoginSession getUserSession() {
		return userSession;
	}

	public void setUserSession(LoginSession userSession) {
		this.userSession = userSession;
	}

	public UserProfile getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserProfile userInfo) {
		this.userInfo = userInfo;
	}

	public ApiService getApiService() {
		return apiService;
	}

	public void setApiService(ApiService apiService) {
		this.apiService = apiService;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getHomeUrl() {
		return homeUrl;
	}

	public String getUdid() {
		return udid;
	}

	/**
	 * Creates the "PrefName" store on the first call and returns the same static instance
	 * afterwards.
	 */
	public SharedPreferences getPreferences() {
		if(null == preferences) {
			preferences = getSharedPreferences("PrefName", MODE_PRIVATE);
		}
		return preferences;
	}

	/**
	 * Returns true only when the id parses as a long, is not zero, and is longer than eight
	 * characters. For example "356938035643809" passes, while "0" and "12345678" fail. An id with
	 * letters, or one too long for a long, throws and fails.
	 */
	private boolean isNumericUdid(String udid_) {
		long ans;
		boolean flag = false ;
		try {
			ans = Long.parseLong(udid_) + 1;
			if ( ans  != 1 && udid_.length() > 8){
				flag = true;
			}

		} catch (Exception e) {
			flag = false;
		}
		return flag ;
	}

	// Fallback id: one digit per build property, taken from the length of its value
	private String buildAlternateUdid(){
		// Each property adds one digit, the length of its value mod 10, e.g. a BRAND value of six
		// characters adds 6. The thirteen properties give "alterudid" followed by thirteen digits.
		String alterUdid = "alterudid";

		alterUdid = alterUdid + Build.BOARD.length() % 10 + Build.BRAND.length() % 10  
				+  Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10  
				+ Build.DISPLAY.length() % 10 + Build.HOST.length() % 10  
				+ Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10  
				+ Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10  
				+ Build.TAGS.length() % 10 + Build.TYPE.length() % 10  
				+ Build.USER.length() % 10 ;


		return alterUdid;
	}

	/**
	 * Re-reads "key_path" from the shared store so a value written after start-up is picked up.
	 */
	public String reloadKeyPath(){
		keyPath = preferences.getString("key_path", "");
		return keyPath;
	}

	public String getSchemaParams(){
		return schemaParams;
	}

	public AppState getState() {
		return state;
	}
	public void setState(AppState state) {
		this.state = state;
	}
	public static enum AppState {
		LOADING, MAIN
	}
}
