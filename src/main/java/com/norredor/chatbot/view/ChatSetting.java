/*
 * Holds the settings a chat WebView reads at start: the page URL, optional authentication fields,
 * a voice-dialog flag, a navigation whitelist and a listener for auth pop-up windows. The Builder
 * composes the page URL from a service URI, project id, voice flag and query parameters. It copies
 * auth data out of AuthParams only when AuthParams was given. AuthParams gathers a user key, API
 * key, encryption flag and a JSON object of secure items, which reaches the setting as text. All
 * fields stay mutable through plain setters after build.
 */
package com.norredor.chatbot.view;

import android.net.Uri;

import androidx.annotation.Keep;

import com.norredor.chatbot.ChatData;
import com.norredor.chatbot.inf.OnCreateAuthWindowListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ChatView 설정클래스
 */
public class ChatSetting {
    /**
     * JSON text of the secure items, filled by the Builder from AuthParams; null when no
     * AuthParams was given.
     */
    private String mSecure;
    private String mUrl;
    private String mUserKey;
    private String mApiKey;
    private String mAuthDomain;
    private String mAuthProjectId;
    /**
     * Defaults to true, so auth uses an encryption helper unless this is turned off.
     */
    private boolean mAuthEncrypted = true;
    private boolean mVoiceDialog = false;
    private OnCreateAuthWindowListener mOnCreateAuthWindowListener;
    /**
     * Starts empty rather than null; setWhiteList keeps that by ignoring null.
     */
    private List<String> mWhiteList = new ArrayList<>();

    /**
     * @param url Chat URL
     */
    @Keep
    public ChatSetting(String url) {
        // The URL is stored as given, with no check of scheme or format.
        mUrl = url;
    }

    @Keep
    public ChatSetting(String server, String projectId, String apiKey, boolean isSecure){
        this(new StringBuilder().append(isSecure?"https":"http").append("://").append(server).append("/service/#/").append(projectId).toString());
        mApiKey = apiKey;
    }

    @Keep
    public String getUrl() {
        return mUrl;
    }

    public String getAuthDomain() {
        return mAuthDomain;
    }

    public void setAuthDomain(String authDomain) {
        mAuthDomain = authDomain;
    }

    public String getUserKey() {
        return mUserKey;
    }

    public void setUserKey(String userKey) {
        mUserKey = userKey;
    }

    public boolean getVoiceDialog() {
        return mVoiceDialog;
    }

    public void setVoiceDialog(boolean voiceDialog) {
        mVoiceDialog = voiceDialog;
    }

    public OnCreateAuthWindowListener getOnCreateAuthWindowListener() {
        return mOnCreateAuthWindowListener;
    }

    public void setOnCreateAuthWindowListener(OnCreateAuthWindowListener onCreateAuthWindowListener) {
        mOnCreateAuthWindowListener = onCreateAuthWindowListener;
    }

    public String getAuthProjectId() {
        return mAuthProjectId;
    }

    public void setAuthProjectId(String authProjectId) {
        mAuthProjectId = authProjectId;
    }

    public boolean getAuthEncrypted() {
        return mAuthEncrypted;
    }

    public void setAuthEncrypted(boolean authEncrypted) {
        mAuthEncrypted = authEncrypted;
    }

    public String getSecure() {
        return mSecure;
    }

    public void setSecure(String secure) {
        mSecure = secure;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public void setApiKey(String apiKey) {
        mApiKey = apiKey;
    }

    @Keep
    public boolean isRedirect(String url) {return false;};

    public List<String> getWhiteList() {
        return mWhiteList;
    }

    public void setWhiteList(List<String> whiteList) {
        // A null list is ignored, so the previous list stays; a non-null list is stored by
        // reference.
        if (whiteList != null)
        {
            mWhiteList = whiteList;
        }
    }

    /**
     * Defaults are a fixed https service URI, project chatbot, no voice dialog, no auth and no
     * query parameters.
     */
    public static class Builder {
        private Uri mServiceUri = Uri.parse("https://chatbot-service.example/service");
        private String mProjectId = "chatbot";
        private boolean mVoiceDialog = false;
        private AuthParams mAuthParams;
        private Map<String, String> mQueryParams = new HashMap<>();
        private OnCreateAuthWindowListener mOnCreateAuthWindowListener;
        private List<String> mWhiteList = new ArrayList<>();

        public Builder setServerUrl(String url) {
            if (url.indexOf("://") < 0) url = "https://" + url;
            mServiceUri = Uri.parse(url);
            return this;
        }

        public Builder setProjectId(String projectId) {
            mProjectId = projectId;
            return this;
        }

        /**
         * A second call with the same name overwrites the earlier value.
         */
        public Builder addQueryParam(String name, String value) {
            mQueryParams.put(name, value);
            return this;
        }

        public Builder setVoiceDialog(boolean isVoiceDialog) {
            mVoiceDialog = isVoiceDialog;
            return this;
        }

        /**
         * Replaces the whole map, so parameters added earlier, including version or input, are
         * discarded; call it before addQueryParam.
         */
        public Builder setQueryParams(Map<String, String> queryParams) {
            mQueryParams = queryParams;
            return this;
        }

        public Builder setVersion(String version) {
            return addQueryParam("version", version);
        }

        public Builder setInputData(ChatData chatData) {
            // The chat data travels as its toString text in the input query parameter, encoded by
            // the Uri builder in build.
            return addQueryParam("input", chatData.toString());
        }

        public Builder setAuthParams(AuthParams authParams) {
            mAuthParams = authParams;
            return this;
        }

        public Builder setOnCreateAuthWindowListener(OnCreateAuthWindowListener onCreateAuthWindowListener) {
            mOnCreateAuthWindowListener = onCreateAuthWindowListener;
            return this;
        }

        public Builder setWhiteList(List<String> whiteList) {
            mWhiteList = whiteList;
            return this;
        }

        public ChatSetting build() {
            Uri.Builder builder = mServiceUri.buildUpon();

            builder.appendEncodedPath(mVoiceDialog?"voice-dialog.html#":"#");
            builder.appendEncodedPath(mProjectId);

            if (mVoiceDialog) {
                builder.appendEncodedPath("voice-dialog");
            }

            // Parameters are appended in HashMap iteration order, not the order they were added.
            for (Map.Entry<String, String> param : mQueryParams.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }

            ChatSetting setting = new ChatSetting(builder.toString());

            setting.setWhiteList(mWhiteList);

            if (mAuthParams != null) {
                String res = mServiceUri.toString();
                int index = res.indexOf("?");
                if (index >= 0) {
                    res = res.substring(0, index);
                }

                setting.setUserKey(mAuthParams.userKey);
                setting.setApiKey(mAuthParams.apiKey);
                setting.setAuthDomain(res);
                // Auth uses the same project id that went into the page URL.
                setting.setAuthProjectId(mProjectId);
                // Secure items cross over as JSON text, an empty object when none were added.
                setting.setSecure(mAuthParams.secure.toString());
                setting.setAuthEncrypted(mAuthParams.encrypted);
            }

            // ChatView reads this listener back when the page requests a new window.
            setting.mOnCreateAuthWindowListener = mOnCreateAuthWindowListener;

            return setting;
        }
    }

    /**
     * Keys are fixed at creation through create; build reads all fields directly.
     */
    public static class AuthParams {
        public static AuthParams create(String userKey, String apiKey) {
            return new AuthParams(userKey, apiKey);
        }

        private final String userKey;
        private final String apiKey;
        private boolean encrypted = true;
        private JSONObject secure = new JSONObject();

        private AuthParams(String userKey, String apiKey) {
            this.userKey = userKey;
            this.apiKey = apiKey;
        }

        /**
         * Adds or replaces one secure item; a failure from JSONObject.put is printed and dropped,
         * so the chain continues without that item.
         */
        public <T> AuthParams addSecureItem(String key, T value) {
            try {
                secure.put(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public AuthParams setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        public AuthParams setSecure(JSONObject secure) {
            this.secure = secure;
            return this;
        }

        /**
         * Text that does not parse as JSON leaves an empty object, not the previous one, so
         * earlier items are lost.
         */
        public AuthParams setSecure(String secure) {
            try {
                this.secure = new JSONObject(secure);
            } catch (JSONException e) {
                this.secure = new JSONObject();
            }
            return this;
        }
    }
}
