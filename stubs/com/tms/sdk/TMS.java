// Stand-in for the TMS push SDK's entry point (vendor SDK, not on Maven Central). It keeps the
// builder settings, the push token and the notification/marketing flags in the app's
// preferences; there is no TMS server behind it (see api/request).
package com.tms.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.tms.sdk.common.util.NotificationConfig;

public final class TMS {
    public static final String PREFS = "com.tms.sdk";
    private static final String KEY_NOTI_FLAG = "noti_flag";
    private static final String KEY_MKT_FLAG = "mkt_flag";
    private static final String KEY_PUSH_TOKEN = "push_token";
    private static final String KEY_CUST_ID = "cust_id";

    private static TMS instance;
    private static Builder settings;

    private final SharedPreferences prefs;

    private TMS(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized TMS getInstance(Context context) {
        if (instance == null) instance = new TMS(context);
        return instance;
    }

    /** "Y" or "N"; "N" until the app sets the flag with SetConfig. */
    public String getNotiFlag() {
        return prefs.getString(KEY_NOTI_FLAG, "N");
    }

    public String getMktFlag() {
        return prefs.getString(KEY_MKT_FLAG, "N");
    }

    public void setPushToken(String token) {
        prefs.edit().putString(KEY_PUSH_TOKEN, token).apply();
    }

    public String getPushToken() {
        return prefs.getString(KEY_PUSH_TOKEN, null);
    }

    public void setFlags(String notiFlag, String mktFlag) {
        prefs.edit().putString(KEY_NOTI_FLAG, notiFlag).putString(KEY_MKT_FLAG, mktFlag).apply();
    }

    public String getCustId() {
        return prefs.getString(KEY_CUST_ID, null);
    }

    public void setCustId(String custId) {
        prefs.edit().putString(KEY_CUST_ID, custId).apply();
    }

    /** Stand-in only: the settings of the last build(), or null before it. */
    public static synchronized Builder getSettings() {
        return settings;
    }

    public static final class Builder {
        public boolean debugEnabled;
        public String debugTag;
        public boolean privateEnabled;
        public String firebaseSenderId;
        public String serverAppKey;
        public String serverUrl;
        public NotificationConfig notificationConfig;

        public Builder setDebugEnabled(boolean enabled) {
            debugEnabled = enabled;
            return this;
        }

        public Builder setDebugTag(String tag) {
            debugTag = tag;
            return this;
        }

        public Builder setPrivateEnabled(boolean enabled) {
            privateEnabled = enabled;
            return this;
        }

        public Builder setFirebaseSenderId(String senderId) {
            firebaseSenderId = senderId;
            return this;
        }

        public Builder setServerAppKey(String appKey) {
            serverAppKey = appKey;
            return this;
        }

        public Builder setServerUrl(String url) {
            serverUrl = url;
            return this;
        }

        public Builder setNotificationConfig(NotificationConfig config) {
            notificationConfig = config;
            return this;
        }

        public TMS build(Context context) {
            synchronized (TMS.class) {
                settings = this;
            }
            return getInstance(context);
        }
    }
}
