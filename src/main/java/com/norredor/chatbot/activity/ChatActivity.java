/*
 * Hosts a chat screen configured entirely from the launching Intent's extras. onCreate reads the
 * title, colours, chat URL, keys and whitelist, styles the header, builds a ChatSetting and
 * initialises the ChatView with a listener that turns each chat event into a broadcast for the
 * host app. A receiver registered in onCreate and released in onDestroy closes the screen on
 * ACTION_CHAT_CLOSE. Permission requests from the chat view are narrowed to permissions not yet
 * granted and sent to the system. The stored notifier fires from onRequestPermissionsResult only
 * when all of them come back granted.
 */
package com.norredor.chatbot.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norredor.chatbot.ChatBroadcast;
import com.norredor.chatbot.R;
import com.norredor.chatbot.error.ChatError;
import com.norredor.chatbot.inf.ChatViewEventListener;
import com.norredor.chatbot.inf.PermissionNotifier;
import com.norredor.chatbot.view.ChatSetting;
import com.norredor.chatbot.view.ChatView;
import com.norredor.chatbot.view.ChatViewEvent;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends Activity {
    /**
     * Intent extra names that a caller uses to configure this screen; onCreate reads each of them
     * once.
     */
    public static String CHAT_API_KEY = "chat_api_key";
    public static String CHAT_AUTH_DOMAIN = "chat_auth_domain";
    public static String CHAT_AUTH_PROJECT_ID = "chat_auth_project_id";
    public static String CHAT_URL = "chat_url";
    public static String CHAT_USER_KEY = "chat_user_key";
    public static String CHAT_SECURE = "chat_secure";
    public static String CHAT_TITLE = "chat_title";
    public static String CHAT_TITLE_COLOR = "chat_title_color";
    public static String CHAT_HEADER_BACKGROUND_COLOR = "chat_header_background_color";
    public static String CHAT_WHITE_LIST = "chat_white_list";
    private TextView mTitle;
    private TextView mCloseButton;
    private ViewGroup mHeaderGroup;
    private ChatView mChatView;
    /**
     * Ties requestPermissions to onRequestPermissionsResult; results carrying any other request
     * code are ignored.
     */
    private static int PERMISSION_REQUEST_CODE = 1000;
    /**
     * Holds the notifier between a system permission dialog and its result; each request that
     * needs the dialog replaces it.
     */
    private PermissionNotifier mPermissionNotifier;
    /**
     * Assigned at the end of onCreate and used as the context for broadcasts and permission
     * checks.
     */
    private Activity mActivity;

    /**
     * Lets other components close the chat by broadcasting ACTION_CHAT_CLOSE, without holding a
     * reference to this activity.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ChatBroadcast.ACTION_CHAT_CLOSE.equals(action)) {
                finish();
            }
        }
    };

    public ChatView getChatView() {
        return mChatView;
    }

    /**
     * URL-only overload; the ChatSetting overload below carries the full configuration. Both need
     * mChatView, which is found in onCreate.
     */
    public void initialize(String chatUrl, ChatViewEventListener listener) {
        mChatView.initialize(chatUrl, listener);
    }

    public void onClose() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, because Android rejects window feature requests once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_chat);
        Intent intent = getIntent();
        String chatTitle = intent.getStringExtra(CHAT_TITLE);
        // Without extras the text is black and the header is light grey, with each RGB channel set
        // to 0xef.
        int chatTitleColor = intent.getIntExtra(CHAT_TITLE_COLOR, Color.BLACK);
        int chatHeaderBackgroundColor = intent.getIntExtra(CHAT_HEADER_BACKGROUND_COLOR,  Color.rgb(0xef, 0xef, 0xef));
        String chatUrl = intent.getStringExtra(CHAT_URL);
        String chatUserKey = intent.getStringExtra(CHAT_USER_KEY);
        String chatApiKey = intent.getStringExtra(CHAT_API_KEY);
        String chatSecure = intent.getStringExtra(CHAT_SECURE);
        String chatAuthDomain = intent.getStringExtra(CHAT_AUTH_DOMAIN);
        String chatAuthProjectId = intent.getStringExtra(CHAT_AUTH_PROJECT_ID);
        // Null when the extra is absent, and passed to setWhiteList as is.
        ArrayList<String> whiteList = intent.getStringArrayListExtra(CHAT_WHITE_LIST);

        mTitle = findViewById(R.id.chat_view_title);
        mTitle.setText(chatTitle);
        mTitle.setTextColor(chatTitleColor);

        mHeaderGroup = findViewById(R.id.chat_view_header);
        mHeaderGroup.setBackgroundColor(chatHeaderBackgroundColor);

        mCloseButton = findViewById(R.id.chat_view_close_button);
        mCloseButton.setTextColor(chatTitleColor);
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        mChatView = findViewById(R.id.chat_view);
        ChatSetting chatSetting = new ChatSetting(chatUrl);
        chatSetting.setUserKey(chatUserKey);
        chatSetting.setApiKey(chatApiKey);
        chatSetting.setSecure(chatSecure);
        chatSetting.setAuthDomain(chatAuthDomain);
        chatSetting.setAuthProjectId(chatAuthProjectId);
        // Each event is re-sent as a broadcast, so the host app can follow the chat without a
        // reference to this activity.
        initialize(chatSetting, new ChatViewEvent() {
            @Override
            public void onChatAction(String messageData) {
                Intent intent = new Intent(ChatBroadcast.ACTION_MESSAGE);
                // Limits delivery to this app's package; the create and message-sent broadcasts
                // below set no package.
                intent.setPackage(mActivity.getPackageName());
                intent.putExtra(ChatBroadcast.PARAM_MESSAGE_DATA, messageData);
                mActivity.sendBroadcast(intent);
            }

            @Override
            public void onChatCreate() {
                Intent intent = new Intent(ChatBroadcast.ACTION_CREATE);
                mActivity.sendBroadcast(intent);
            }

            @Override
            public void onChatMessageSent() {
                Intent intent = new Intent(ChatBroadcast.ACTION_MESSAGE_SENT);
                mActivity.sendBroadcast(intent);
            }

            @Override
            public void onError(ChatError error) {
                Intent intent = new Intent(ChatBroadcast.ACTION_ERROR);
                intent.setPackage(mActivity.getPackageName());
                // The three error fields travel as separate extras, so a receiver can read them
                // without the ChatError type.
                intent.putExtra(ChatBroadcast.PARAM_ERROR_URL, error.getRequestUrl());
                intent.putExtra(ChatBroadcast.PARAM_ERROR_CODE, error.getCode());
                intent.putExtra(ChatBroadcast.PARAM_ERROR_DESCRIPTION, error.getDescription());
                mActivity.sendBroadcast(intent);
            }

            @Override
            public void onPermissionRequest(List<String> permissionList, PermissionNotifier notifier) {
                // Routes the request to the activity method, so the answer arrives through
                // onRequestPermissionsResult.
                ChatActivity.this.onPermissionRequest(permissionList, notifier);
            }
        });
        mChatView.setWhiteList(whiteList);


        mActivity = this;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ChatBroadcast.ACTION_CHAT_CLOSE);
        // Balanced by unregisterReceiver in onDestroy.
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    /**
     * Example: asked for camera and microphone with camera already granted, only microphone goes
     * to the system. If both are granted, the notifier is called at once and is not stored.
     */
    public void onPermissionRequest(List<String> permissionList, PermissionNotifier notifier) {
        List<String> nonGrantedList = new ArrayList<>();
        for (String permission : permissionList) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(mActivity, permission);
            int permissionGranted = PackageManager.PERMISSION_GRANTED;

            if (checkSelfPermission != permissionGranted) {
                nonGrantedList.add(permission);
            }
        }

        // Already Granted
        if (nonGrantedList.size() == 0) {
            notifier.notifyPermissionGrant();
        } else {
            String[] stringArray = new String[nonGrantedList.size()];
            nonGrantedList.toArray(stringArray);
            mPermissionNotifier = notifier;
            // The answer arrives asynchronously in onRequestPermissionsResult under
            // PERMISSION_REQUEST_CODE.
            mActivity.requestPermissions(stringArray, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Notifies only when every result is PERMISSION_GRANTED; with any denial the notifier
            // is never called. An interrupted request delivers empty arrays and does not notify.
            int successCount = 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    successCount++;
                }
            }
            // Example: two permissions requested and one denied gives successCount 1 against
            // length 2, so nothing is notified.
            if (grantResults.length > 0 && successCount == permissions.length) {
                mPermissionNotifier.notifyPermissionGrant();
            }
        }
    }

    /**
     * A null header leaves the group unchanged; otherwise every existing child of the header group
     * is removed first.
     */
    public void setHeader(View header) {
        if (header == null) {
            return;
        }
        mHeaderGroup.removeAllViews();
        mHeaderGroup.addView(header);

        // After addView the header carries layout params generated by the header group; the cast
        // requires them to be LinearLayout params.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();
        linearLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        header.setLayoutParams(linearLayoutParams);
    }

    public void setHeaderBackgroundColor(int color) {
        mHeaderGroup.setBackgroundColor(color);
    }

    /**
     * Applies one colour to both the title and the close button, as onCreate does.
     */
    public void setHeaderTextColor(int color) {
        mTitle.setTextColor(color);
        mCloseButton.setTextColor(color);
    }

    public void setHeaderTitle(String title) {
        mTitle.setText(title);
    }

    public void initialize(ChatSetting chatSetting, ChatViewEventListener listener) {
        mChatView.initialize(chatSetting, listener);
    }

    public void onSslError(SslErrorHandler handler, SslError error) {}
}
