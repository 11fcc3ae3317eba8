/*
 * Hosts a chat view under a swappable header and wires the header's back and refresh controls to
 * the chat. The constructors inflate the layout and look up the chat view and header container.
 * One of the initialize overloads must then be called: it installs a header (a built
 * ClosableHeader or a caller's view), initializes the chat view with either a ChatSetting or a CSS
 * URL, and stores the listener. The back listener reads that stored listener at click time, while
 * the refresh listener posts a reset message into the chat view.
 */
package com.norredor.chatbot.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.norredor.chatbot.R;
import com.norredor.chatbot.inf.HeaderChatViewEventListener;

public class HeaderChatView extends FrameLayout {
    public interface Communicatable {
        void setOnBackClickListener(OnClickListener listener);
        void setOnRefreshClickListener(OnClickListener listener);
    }

    private ChatView mChatView;
    private FrameLayout mHeaderContainer;
    private HeaderChatViewEventListener mChatViewListener;
    /**
     * Reads mChatViewListener on each click, so a click before initialize stores a listener does
     * nothing.
     */
    private OnClickListener mOnBackClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (null != mChatViewListener) mChatViewListener.onChatClose();
        }
    };

    /**
     * Refresh sends the "MSG_INPUT" action with a JSON body whose reset flag is true.
     */
    private OnClickListener mOnRefreshClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            mChatView.sendMessage("MSG_INPUT", "{\"reset\": true}");
        }
    };

    public HeaderChatView(Context context) { super(context); __init(context); }
    public HeaderChatView(Context context, AttributeSet attr) { super(context, attr); __init(context); }
    public HeaderChatView(Context context, AttributeSet attr, int defStyleAttr) { super(context, attr, defStyleAttr); __init(context); }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderChatView(Context context, AttributeSet attr, int defStyleAttr, int defStyleRes) {
        super(context, attr, defStyleAttr, defStyleRes);
        __init(context);
    }

    /**
     * Called by every constructor, so the child views exist before any initialize overload runs.
     */
    private void __init(Context context) {
        // No parent is passed to inflate, so the inflated root's own layout attributes are not
        // applied, and addView gives it default layout params instead.
        addView(LayoutInflater.from(context).inflate(R.layout.view_header_chat_view, null));

        mChatView = (ChatView) findViewById(R.id.header_chat_view_chat_view);
        mHeaderContainer = (FrameLayout) findViewById(R.id.header_chat_view_container);
    }

    /**
     * Builds the default header used by the int-based initialize overloads, which pass -1, -1 and
     * a light grey for a plain header.
     */
    private View createClosableHeader(int backImageRes, int refreshImageRes, int backgroundColorCode) {
        ClosableHeader __closableHeader = new ClosableHeader(getContext());

        // Negative resource ids keep the header's default images
        if (backImageRes >= 0) {
            __closableHeader.setBackButtonImage(backImageRes);
        }
        if (refreshImageRes >= 0) {
            __closableHeader.setRefreshButtonImage(refreshImageRes);
        }
        // If applying the colour throws, the header falls back to the same light grey, rgb(245,
        // 245, 245), that the short overloads pass.
        try {
            __closableHeader.setBackgroundColor(backgroundColorCode);
        } catch (Exception e) {
            __closableHeader.setBackgroundColor(Color.rgb(245, 245, 245));
        }

        return __closableHeader;
    }

    /**
     * Replaces any previous header, so calling initialize again swaps it instead of stacking a
     * second one.
     */
    private void setHeaderView(View headerView) {
        mHeaderContainer.removeAllViews();
        mHeaderContainer.addView(headerView);

        // A header that does not implement Communicatable raises ClassCastException here, which is
        // swallowed: it is still shown, but its buttons get no listeners.
        try {
            Communicatable __communicatable = (Communicatable) headerView;
            __communicatable.setOnBackClickListener(mOnBackClickListener);
            __communicatable.setOnRefreshClickListener(mOnRefreshClickListener);
        } catch (Exception e) {}
    }

    public ChatView getChatView() {
        return mChatView;
    }

    public void initialize(ChatSetting chatSetting, HeaderChatViewEventListener chatViewListener) {
        initialize(
                chatSetting,
                chatViewListener,
                -1, -1, Color.rgb(245, 245, 245)
        );
    }

    public void initialize(ChatSetting chatSetting, HeaderChatViewEventListener chatViewListener, int backImageRes, int refreshImageRes, int backgroundColorCode) {
        initialize(
                chatSetting,
                chatViewListener,
                createClosableHeader(backImageRes, refreshImageRes, backgroundColorCode)
        );
    }

    /**
     * The header is installed first, the chat view is initialized next, and the listener is stored
     * last; the back button stays inert until the store happens.
     */
    public void initialize(ChatSetting chatSetting, HeaderChatViewEventListener chatViewListener, View headerView) {
        setHeaderView(headerView);
        if (null != mChatView) mChatView.initialize(chatSetting, chatViewListener);

        mChatViewListener = chatViewListener;
    }

    public void initialize(String cssUrl, HeaderChatViewEventListener chatViewListener) {
        initialize(
                cssUrl,
                chatViewListener,
                -1, -1, Color.rgb(245, 245, 245)
        );
    }

    public void initialize(String cssUrl, HeaderChatViewEventListener chatViewListener, int backImageRes, int refreshImageRes, int backgroundColorCode) {
        initialize(
            cssUrl,
            chatViewListener,
            createClosableHeader(backImageRes, refreshImageRes, backgroundColorCode)
        );
    }

    /**
     * Same sequence as the ChatSetting variant, except that the chat view is configured from a CSS
     * URL.
     */
    public void initialize(String cssUrl, HeaderChatViewEventListener chatViewListener, View headerView) {
        setHeaderView(headerView);
        if (null != mChatView) mChatView.initialize(cssUrl, chatViewListener);

        mChatViewListener = chatViewListener;
    }

    /**
     * Quietly does nothing when the layout had no chat view with the expected id.
     */
    public void sendMessage(String action, String value) {
        if (null != mChatView) mChatView.sendMessage(action, value);
    }
}
