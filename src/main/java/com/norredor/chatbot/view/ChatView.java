/*
 * Hosts a chat web page in a WebView and bridges it to the app. initialize stores the setting and
 * its whitelist, installs default view and chrome clients unless custom ones were set, then either
 * loads the page URL or runs ChatAuth first and loads the URL with the returned token. The page
 * calls postMessage, exposed to JavaScript as android, and messages go on the main thread to the
 * event and action listeners; sendMessage pushes messages into the page. Navigations matching no
 * whitelist entry open in an external activity, and the public loadUrl overrides do nothing.
 */
package com.norredor.chatbot.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.norredor.chatbot.ChatChromeClient;
import com.norredor.chatbot.ChatConfig;
import com.norredor.chatbot.ChatEncryption;
import com.norredor.chatbot.ChatFileChooserParams;
import com.norredor.chatbot.ChatUtility;
import com.norredor.chatbot.ChatViewClient;
import com.norredor.chatbot.auth.ChatAuth;
import com.norredor.chatbot.error.ChatError;
import com.norredor.chatbot.inf.ChatActionListener;
import com.norredor.chatbot.inf.ChatViewEventListener;
import com.norredor.chatbot.inf.OnCreateAuthWindowListener;
import com.norredor.chatbot.inf.PermissionNotifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * ChatView 클래스
 */
public class ChatView extends WebView {
    /**
     * Read at callback time, so replacing it through setChatEventListener redirects all later
     * callbacks.
     */
    private ChatViewEventListener mEventListener;
    /**
     * Gets every parsed bridge message, known action or not, after the event listener has handled
     * it.
     */
    private ChatActionListener mChatActionListener;
    private ChatSetting mSetting;
    private ValueCallback<Uri[]> mFilePathCallback;
    private boolean isSTTEnable = false;
    /**
     * Entries are whole URLs; a navigation stays in the view only if it matches one entry on host,
     * port, path and query.
     */
    private List<String> mWhiteList = new ArrayList<>();

    /**
     * These flags let initialize skip its default clients when custom ones were set earlier.
     */
    private boolean mChatViewClientInitialized = false;
    private boolean mChatChromeClientInitialized = false;

    /**
     * The intent resolves from the URI alone: BROWSABLE limits targets to activities that accept
     * links, and clearing component and selector forces no specific activity.
     */
    private static Intent createViewIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }

    private boolean checkWhiteList(String url) {
        if(url == null) return false;
        Uri origin = Uri.parse(url);
        for(String whiteUri : mWhiteList) {
            Uri white = Uri.parse(whiteUri);
            String originHost = origin.getHost();
            int originPort = origin.getPort();
            String originPath = origin.getPath();

            String whiteHost = white.getHost();
            int whitePort = white.getPort();
            String whitePath = white.getPath();

            boolean isHostSame = originHost != null && originHost.equals(whiteHost);
            boolean isPortSame = (originPort == whitePort);
            boolean isPathSame = originPath != null && originPath.equals(whitePath);
            boolean isQuerySame = compareQueryString(origin, white);
            if (isHostSame && isPortSame && isPathSame && isQuerySame)
                return true;
        }

        return false;
    }

    /**
     * Name counts must match and each name of the first URI needs an equal or wildcard value in
     * the second, which together force the same name set; only the first value per name counts.
     * E.g. ?a=1&b=2 against ?a=1&b=__QUERY_VALUE__ is true, against ?a=1 false, and two URIs
     * without query are true.
     */
    private boolean compareQueryString(Uri uri1, Uri uri2) {
        Set<String> queryNames1 = uri1.getQueryParameterNames();
        Set<String> queryNames2 = uri2.getQueryParameterNames();

        if (queryNames1.size() == queryNames2.size()) {
            for(String name: queryNames1) {
                String val1 = uri1.getQueryParameter(name);
                String val2 = uri2.getQueryParameter(name);

                // 화이트리스트 쪽 값이 와일드카드이면 어떤 값이든 허용
                if("__QUERY_VALUE__".equals(val2) || (val2 != null && val2.equals(val1))) {
                    continue;
                }
                return false;
            }
            return true;
        }

        return false;
    }

    @Keep
    public ChatView(Context context) {
        super(context);
        init(context);
    }

    @Keep
    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Keep
    public ChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    @Keep
    public ChatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(Context context) {
        WebSettings settings = getSettings();

        settings.setJavaScriptEnabled(true);
        // Lets the page start audio or video without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);

        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(context.getFilesDir().getPath());
        settings.setDomStorageEnabled(true);

        // Lets the page ask for new windows, which the chrome client listener below answers
        // through the auth window listener.
        settings.setSupportMultipleWindows(true);

        // The page and server see the default user agent followed by the SDK tag and
        // ChatConfig.version.
        settings.setUserAgentString(settings.getUserAgentString() + " CogSDK/" + ChatConfig.version);

        // Exposes this view's JavascriptInterface methods, here postMessage, to page scripts under
        // the global name android.
        addJavascriptInterface(this, "android");

        // Remote WebView debugging, a process-wide switch, turns on only for debuggable builds.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * File and permission requests go to the event listener; marking the chrome client as set
     * makes initialize keep this one.
     */
    public void setChatChromeClient(ChatChromeClient chromeClient) {
        chromeClient.setListener(new ChatChromeClient.Listener() {
            @Override
            public void onFileChoose(ValueCallback<Uri[]> callback, ChatFileChooserParams params) {
                mEventListener.onFileChoose(callback, params);
            }

            @Override
            public void onPermissionRequest(List<String> requestPermission, PermissionNotifier notifier) {
                mEventListener.onPermissionRequest(requestPermission, notifier);
            }
            @Override
            public WebView onCreateWindow() {
                // mSetting is read when a window is requested, so initialize must have run;
                // without an auth window listener the request gets null.
                OnCreateAuthWindowListener onCreateAuthWindowListener = mSetting.getOnCreateAuthWindowListener();
                if(onCreateAuthWindowListener != null) {
                    return onCreateAuthWindowListener.onCreateWindow(getContext());
                }

                return null;
            }
        });

        setWebChromeClient(chromeClient);
        mChatChromeClientInitialized = true;
    }

    /**
     * Errors go to the event listener and every URL decision to shouldOverrideUrl, so the
     * whitelist applies to any client passed here.
     */
    public void setChatViewClient(ChatViewClient chatViewClient) {
        chatViewClient.setListener(new ChatViewClient.Listener() {
            @Override
            public void onError(ChatError chatError) {
                mEventListener.onError(chatError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                return shouldOverrideUrl(url);
            }
        });
        setWebViewClient(chatViewClient);
        mChatViewClientInitialized = true;
    }

    @Keep
    public void initialize(String url, ChatViewEventListener eventListener) {
        // A setting made from a bare URL has no auth fields, so requestAuthenticate loads it
        // directly.
        ChatSetting setting = new ChatSetting(url);
        initialize(setting, eventListener);
    }

    /**
     * Both public loadUrl overloads ignore their arguments; this class loads pages through
     * super.loadUrl.
     */
    @Override
    public void loadUrl(String url) {};

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {}

    private void internalLoadUrl(String url) {
        super.loadUrl(url);
    }

    /**
     * The whitelist and clients are installed before requestAuthenticate starts the first load;
     * custom clients must be set before this call or defaults replace nothing and are added.
     */
    public void initialize(ChatSetting setting, ChatViewEventListener eventListener) {
        mEventListener = eventListener;
        mSetting = setting;
        setWhiteList(mSetting.getWhiteList());
        setWebViewClient();
        setWebChromeClient();

        requestAuthenticate();
    }

    /**
     * Authentication runs only when auth domain, user key and auth project id are all non-empty,
     * which the Builder ensures only with AuthParams; otherwise the URL loads as is.
     */
    private void requestAuthenticate() {
        String authDomain = mSetting.getAuthDomain();
        String userKey = mSetting.getUserKey();
        String authProjectId = mSetting.getAuthProjectId();

        if (ChatUtility.isEmpty(authDomain) || ChatUtility.isEmpty(userKey) || ChatUtility.isEmpty(authProjectId)) {
            internalLoadUrl(mSetting.getUrl());
        } else {
            ChatEncryption encryption = mSetting.getAuthEncrypted() ? new ChatEncryption(getContext()) : null;

            ChatAuth auth = new ChatAuth(authDomain, authProjectId, userKey, encryption);
            auth.setApiKey(mSetting.getApiKey());
            auth.setSecure(mSetting.getSecure());
            auth.setOnAuthTokenListener(new ChatAuth.OnAuthTokenListener() {
                @Override
                public void onAuthToken(String token) {
                    String url = mSetting.getUrl();
                    String paramDelimiter = (url.contains("?") ? "&" : "?");
                    url += paramDelimiter + "token=" + token;

                    internalLoadUrl(url);
                }
            });
            auth.setOnAuthErrorListener(new ChatAuth.OnAuthErrorListener() {
                @Override
                public void onAuthError(ChatError chatError) {
                    // On an auth error nothing is loaded; the error reaches the event listener
                    // only if one is set.
                    if (mEventListener != null) {
                        mEventListener.onError(chatError);
                    }
                }
            });
            auth.request();
        }
    }

    private void setWebViewClient() {
        if (!mChatViewClientInitialized) // listener가 등록되지 않았다면 mEventListener로 위임하는 viewClient 등록
        {
            ChatViewClient viewClient = new ChatViewClient();
            setChatViewClient(viewClient);
        }
    }

    private void setWebChromeClient() {
        if (!mChatChromeClientInitialized) // listener가 등록되지 않았다면 mEventListener로 위임하는 chromeClient 등록
        {
            ChatChromeClient chromeClient = new ChatChromeClient(getContext());
            setChatChromeClient(chromeClient);
        }
    }

    public void setChatEventListener(ChatViewEventListener listener) {
        mEventListener = listener;
    }

    /**
     * A null list becomes empty, so checkWhiteList needs no null check and every navigation then
     * opens outside.
     */
    public void setWhiteList(List<String> whiteList) {
        mWhiteList = whiteList;
        if (mWhiteList == null)
            mWhiteList = new ArrayList<>();
    }

    public void setChatActionListener(ChatActionListener listener) {
        mChatActionListener = listener;
    }

    @Keep
    public void sendMessage(String event, String data) {
        // Builds a JavaScript object literal, not JSON, with data inserted as raw script, so data
        // must be a valid expression; e.g. event ping and data 1 give {action:'ping',data:1}.
        String message = "{" +
                "action:'" + event + "'," +
                "data:" + data +
                "}";

        sendMessageInternal(message);
    }

    public void sendMessage(String event) {
        sendMessage(event, "undefined");
    }

    private void sendMessageInternal(String message) {
        // Goes through super.loadUrl because this class's loadUrl does nothing; the page must
        // define the global object this script calls.
        super.loadUrl("javascript:window.com_mindwareworks_chatbot.postMessage(" + message + ");");
    }

    @JavascriptInterface
    public void postMessage(final String message) {
        // JavaScript interface calls arrive on a WebView background thread, so handling is posted
        // to the main looper before listeners or the view are touched.
        Handler handler = new Handler(getContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(message);
                    // A message without action throws here and is reported by the catch below as
                    // error -1.
                    String action = json.getString("action");
                    switch (action) {
                        case "CHAT_INIT":
                            if (mEventListener != null) {
                                mEventListener.onChatCreate();
                            }
                            break;
                        case "CHAT_ACTION": {
                            // getString throws when data is absent, so onChatAction is skipped and
                            // an error is reported instead.
                            String data = json.getString("data");
                            if (mEventListener != null && data != null) {
                                mEventListener.onChatAction(data);
                            }
                            break;
                        }
                        case "CHAT_MESSAGE_SENT": {
                            if (mEventListener != null) {
                                mEventListener.onChatMessageSent();
                            }
                            break;
                        }
                        case "CHAT_SESSION_TIMEOUT": {
                            if (mEventListener != null) {
                                // A session timeout reaches the listener as error code 401.
                                mEventListener.onError(new ChatError("", 401, "Session timeout"));
                            }
                            break;
                        }
                        case "CHAT_LINK":
                            String url = json.getString("url");
                            // A missing handling activity throws ActivityNotFoundException, which
                            // the catch below reports as error -1.
                            getContext().startActivity(createViewIntent(url));
                            break;
                        case "CHAT_BASE_IO_ERROR": {
                            // optJSONObject lets this error arrive without data, unlike the
                            // livechat and AI errors below, whose getJSONObject throws when data
                            // is missing.
                            JSONObject data = json.optJSONObject("data");
                            notifyChatError(ChatError.ChatBot.createBaseIOError(data));
                            break;
                        }
                        case "CHAT_LIVECHAT_MESSAGE_ERROR": {
                            JSONObject data = json.getJSONObject("data");
                            notifyChatError(ChatError.ChatBot.createLivechatMessageError(data));
                            break;
                        }
                        case "CHAT_AI_MESSAGE_ERROR": {
                            JSONObject data = json.getJSONObject("data");
                            notifyChatError(ChatError.ChatBot.createAiMessageError(data));
                            break;
                        }
                        case "CHAT_INIT_ERROR":
                            notifyChatError(ChatError.ChatBot.INIT);
                            break;
                        case "CHAT_ERROR": {
                            // A missing code becomes -1 and a missing message an empty string.
                            int code = json.optInt("code", -1);
                            String msg = json.optString("message", "");
                            notifyChatError(new ChatError("", code, msg));

                            break;
                        }
                        default:
                            break;
                    }

                    // Runs for every message that parsed, unknown actions included; any exception
                    // above skips it.
                    if (mChatActionListener != null) {
                        mChatActionListener.onAction(action, json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mEventListener != null) {
                        mEventListener.onError(new ChatError("", -1, e.getMessage()));
                    }
                }
            }
        });
    }

    /**
     * Posts even from the main thread, so an error raised in postMessage reaches onError after
     * that message's action listener call. With no event listener at call time the error is
     * dropped.
     */
    public void notifyChatError(final ChatError error) {
        if (mEventListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mEventListener.onError(error);
                }
            });
        }
    }

    public void refresh() {
        // Blanks the page, then after 50 ms re-runs authentication, so a fresh token is fetched
        // and the reload follows the same path as initialize.
        internalLoadUrl("about:blank");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                requestAuthenticate();
            }
        }, 50);
    }

    public void refresh(ChatSetting setting) {
        mSetting = setting;
        refresh();
    }

    private boolean shouldOverrideUrl(String url) {
        // WhiteList에 등록된 Url은 무조건 Override 하지 않는다.
        if (checkWhiteList(url)) {
            return false;
        }

        // Returning true keeps the current page; posting starts the external activity after this
        // callback returns.
        post(new BrowserLoader(getContext(), url));
        return true;
    }

    /**
     * Keeps context and URL until run; a missing handling activity is printed and ignored.
     */
    public static class BrowserLoader implements Runnable {
        private String mURL;
        private Context mContext;

        public BrowserLoader(Context context, String url) {
            mContext = context;
            mURL = url;
        }

        @Override
        public void run() {
            Intent intent = createViewIntent(mURL);
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
