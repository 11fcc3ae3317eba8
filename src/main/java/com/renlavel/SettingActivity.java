/*
 * Builds the settings screen from the launching intent, the installed and latest version codes,
 * the "msg_flag" push preference and the login state of mainActivity. onCreate fills labels, the
 * push toggle image and the update row's visibility from these values, then routes clicks to
 * onClick. onClick can close the screen, call togglePush, log in or out through the main web view,
 * or open the store listing. togglePush rewrites two push flags, sends a SetConfig request and
 * shows a dialog through showPushDialog. The static currentActivity holds the live instance from
 * onCreate until onDestroy.
 */
package com.renlavel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.util.UrlUtils;
import com.drataro.sdk.api.request.SetConfig;
import com.drataro.sdk.common.util.Prefs;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class SettingActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

    Button logoutButton, updateButton;
    TextView userIdText, versionNewText;
    TextView autoLoginSwitchText;
    MainActivity mainActivity;
    ImageView pushSwitchImage;
    LinearLayout closeLayout, versionUpdateLayout, pushLayout;

    String userName = null;
    String loginUrl = null;
    /**
     * Static handle to the open settings screen, set in onCreate and cleared in onDestroy only
     * while it still points at that instance.
     */
    public static Activity currentActivity = null;
    String tag = "SettingActivity";

    Tracker requestHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_layout);

        // Every later read of loggedIn, app, getWebView(), jsInterface and configCallback in this
        // class goes through this object.
        mainActivity = new MainActivity();
        requestHelper = new Tracker(this);
        currentActivity = SettingActivity.this;

        Intent intent = getIntent();

        // Stored from the intent extras and kept as fields; no method shown here reads them again.
        userName = intent.getStringExtra("mbr_nm");
        loginUrl = intent.getStringExtra("login_url");

        userIdText = (TextView) findViewById(R.id.userid_text);
        logoutButton = (Button) findViewById(R.id.logout_button);
        updateButton = (Button) findViewById(R.id.update_button);

        // 리스너 등록
        logoutButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);

        closeLayout = (LinearLayout) findViewById(R.id.setting_close);
        versionUpdateLayout = (LinearLayout) findViewById(R.id.version_update_layout_1);
        pushLayout = (LinearLayout) findViewById(R.id.setpage_linear_push);

        pushSwitchImage = (ImageView) findViewById(R.id.setpage_linear_push_switch);
        autoLoginSwitchText = (TextView) findViewById(R.id.setpage_auto_login_switch);

        userIdText = (TextView) findViewById(R.id.userid_text);

        versionNewText = (TextView) findViewById(R.id.set_version_new);

        if (AppConfig.isDebug()) Log.d(tag, "settingActivity login check = " + mainActivity.loggedIn);

        final MainApplication mainApp = (MainApplication) getApplicationContext();
        // Reads the login ID from the preferences of MainActivity.app, giving "" when absent; both
        // login branches below display it or a prompt.
        String loginId = MainActivity.app.getPreferences().getString("isLogin_ID", "");

        // 내 버전 정보
        String version_code = null;
        try {
            // The empty-string prefix turns the integer versionCode into its decimal text so it
            // can be sliced below.
            version_code = "" + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 새 버전 정보
        String version_new_code = mainApp.getUserSession().getValue("versionCode");

        // Shows the first digit, a dot, then the next two digits, so versionCode 123 is shown as
        // "1.23"; this needs at least three digits, or substring throws
        // StringIndexOutOfBoundsException.
        versionNewText.setText(version_code.substring(0, 1) + "." + version_code.substring(1, 3));

        int current_version_code = Integer.valueOf(version_code);

        // 버전 정보 비교 후 구현
        if (Integer.valueOf(version_new_code) <= current_version_code) {
            versionUpdateLayout.setVisibility(View.INVISIBLE);
        }

        // Debug-infos
        if (AppConfig.isDebug()) {
            Log.d(tag, "settingActivity version_code : " + version_code);
            Log.d(tag, "settingActivity version_new_code : " + version_new_code);
            Log.d(tag, "settingActivity version_code : " + versionNewText.getText());
            Log.d(tag, "settingActivity version_new_code : " + version_new_code);
        }

        // 리스너 등록
        bindClickListeners();

        String pms_on = new Prefs(mainActivity.app).getString("msg_flag");

        // Only the exact value "N" shows the off image and any other value shows on, the same test
        // togglePush uses to decide which way to flip.
        if (pms_on.equals("N")) {
            pushSwitchImage.setImageResource(R.drawable.btn_toggle_off);
        } else {
            pushSwitchImage.setImageResource(R.drawable.btn_toggle_on);
        }

        if (AppConfig.isDebug()) {
            Log.d(tag, "mMainActivity.isLogged : " + mainActivity.loggedIn);
            Log.d(tag, "mName !=null : " + (userName != null));
        }
        // 로그인 상태 확인
        if (mainActivity.loggedIn) {

            logoutButton.setBackgroundResource(R.drawable.btn_logout);
            autoLoginSwitchText.setText("켜짐");
            // 로그인 아이디가 없으면 아이디 요청 텍스트 출력

            if (loginId == null || loginId.isEmpty()) {
                userIdText.setText("로그인 해주세요.");
            } else {
                userIdText.setText(loginId);
            }

        } else {
            logoutButton.setBackgroundResource(R.drawable.btn_login);

            autoLoginSwitchText.setText("꺼짐");

            if (loginId == null || loginId.isEmpty()) {
                userIdText.setText("로그인 해주세요.");
            } else {
                userIdText.setText(loginId);
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (AppConfig.isDebug())  Log.d("dev", "settingActivity v.getId() : ");

        // Handles the views registered in onCreate and bindClickListeners; clicks on userid_text
        // and version_update_layout_1 match no case and reach default, which only logs.
        switch (v.getId()) {

            case R.id.setting_close:
                if (AppConfig.isDebug())  Log.d(tag, "R.id.setting_close");
                finish();
                break;

            case R.id.setpage_linear_push:
                togglePush();
                break;

            case R.id.logout_button:
                if (AppConfig.isDebug())  Log.d(tag, "R.id.logout_button");
                if (mainActivity.loggedIn) {

                    logoutButton.setBackgroundResource(R.drawable.btn_logout);
                    userIdText.setText("");

                    // 로그아웃 처리 (shared 값 변경 & 홈 URL 재요청)
                    mainActivity.app.getPreferences().edit().putBoolean("isLogin_Status", false).commit();
                    mainActivity.app.getPreferences().edit().putString("User_Name", "").commit();
                    mainActivity.app.getPreferences().edit().putString("isLogin_ID", "").commit();
                    mainActivity.getWebView().loadUrl(AppConfig.getBaseUrl() + "/login/logout.do?" + buildQueryString());
                    mainActivity.jsInterface.loadJavascript("angular.element('html').scope().loginProc();");
                    if (AppConfig.isDebug()) Log.d(tag, "angular.element('html').scope().loginProc();");
                    finish();
                } else {
                    // Not logged in: opens the main page through Tracker with the page code at
                    // index 24, then closes the screen.
                    requestHelper.openUrl(AppConfig.getBaseUrl() + "/main_phone.do?" + buildQueryString(), Tracker.pageCodes[24]);
                    finish();
                }
                break;

            case R.id.update_button:
                Intent updateIntent = new Intent(Intent.ACTION_VIEW);
                // ACTION_VIEW with a market: URI is handled by whichever installed app claims that
                // scheme; startActivity throws ActivityNotFoundException if none does.
                updateIntent.setData(Uri.parse("market://details?id=com.example.shopapp"));
                startActivity(updateIntent);
                break;
            default:
                if (AppConfig.isDebug())  Log.d(tag, "R.id.default");
                break;
        }

    }

    /**
     * Registers the remaining views; the logout and update buttons already got this listener in
     * onCreate.
     */
    private void bindClickListeners() {

        userIdText.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        versionUpdateLayout.setOnClickListener(this);
        pushLayout.setOnClickListener(this);
    }

    private void showPushDialog(boolean onOff, boolean isChange) {

        // isChange picks a "changed to" message dated "(yyyy.MM.dd)" or a "request processed"
        // message dated in year/month/day form, and onOff picks the wording inside each.
        // togglePush passes false in both of its branches, so it always gets the second form.
        String message = isChange ? "PUSH 알림 수신동의가 " + (onOff ? "" : "미") + "수신으로 변경되었습니다.\n"
                + "한빛마켓" + new SimpleDateFormat("(yyyy.MM.dd)").format(new Date(System.currentTimeMillis())) : "[한빛마켓] "
                + new SimpleDateFormat("yyyy년 MM월 dd일").format(new Date(System.currentTimeMillis())) + " 요청하신 PUSH 알림 수신" + (onOff ? " 동의" : " 거부")
                + "가 정상적으로 처리되었습니다.\n" + (onOff ? "감사합니다." : "앞으로 더 좋은 서비스로 찾아 뵙겠습니다.");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) stops back and outside touches from closing the dialog; the confirm
        // button with a null listener only dismisses it.
        builder.setMessage(message).setCancelable(false).setPositiveButton("확인", null);
        builder.show();

        // Sends log type "04" with the URL-encoded current web view address and "Y" or "N",
        // matching onOff; this runs right after show(), without waiting for the dialog.
        if (onOff) {
            mainActivity.app.getUserInfo().sendLog("04", UrlUtils.encode(mainActivity.getWebView().getUrl()), "Y");
        } else {
            mainActivity.app.getUserInfo().sendLog("04", UrlUtils.encode(mainActivity.getWebView().getUrl()), "N");
        }
    }

    /**
     * Flips push on when "msg_flag" is exactly "N", and off for any other value. "msg_flag" and
     * "noti_flag" always receive the same value, the same value is sent through SetConfig with
     * mainActivity.configCallback, and then the dialog and the toggle image follow.
     */
    public void togglePush() {

        /**
         *  푸시 ON/OFF STATUS 설정
         */
        String pms_on = new Prefs(mainActivity.app).getString("msg_flag");

        if (pms_on.equals("N")) {
            new Prefs(mainActivity.app).putString("msg_flag", "Y");
            new Prefs(mainActivity.app).putString("noti_flag", "Y");
            new SetConfig(mainActivity.app).request("Y", "Y", mainActivity.configCallback);
            showPushDialog(true, false);
            pushSwitchImage.setImageResource(R.drawable.btn_toggle_on);

        } else {
            new Prefs(mainActivity.app).putString("msg_flag", "N");
            new Prefs(mainActivity.app).putString("noti_flag", "N");
            new SetConfig(mainActivity.app).request("N", "N", mainActivity.configCallback);
            showPushDialog(false, false);
            pushSwitchImage.setImageResource(R.drawable.btn_toggle_off);
        }
    }


    public String buildQueryString() {
        String udid = mainActivity.app.getUdid();
        String versionName = mainActivity.app.getVersionName();

        // The result starts with "&"; with udid "U1" and version "2.0" it reads
        // "&c=mshop&udid=U1&v=2.0&" followed by the schema params, and callers append it after
        // "?".
        return "&c=mshop" + "&udid=" + udid + "&v=" + versionName + "&" + mainActivity.app.getSchemaParams();
    }

    @Override
    protected void onDestroy() {
        // A newer settings instance may already have replaced the static reference; clearing only
        // when it still points here keeps that newer value.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        Log.d("setting", "onTouch");

        // ACTION_OUTSIDE closes the screen; returning false leaves the event unconsumed for other
        // handlers.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) finish();

        return false;
    }
}
