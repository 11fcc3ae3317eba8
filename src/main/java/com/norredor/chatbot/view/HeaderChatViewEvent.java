/*
 * Implements every HeaderChatViewEventListener callback with an empty body. A caller can subclass
 * it and override only the events it cares about, and the rest are ignored.
 */
package com.norredor.chatbot.view;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.norredor.chatbot.ChatFileChooserParams;
import com.norredor.chatbot.error.ChatError;
import com.norredor.chatbot.inf.HeaderChatViewEventListener;
import com.norredor.chatbot.inf.PermissionNotifier;

import java.util.List;

public class HeaderChatViewEvent implements HeaderChatViewEventListener {
    @Override
    public void onChatCreate() {
    }

    @Override
    public void onChatAction(String action) {
    }

    @Override
    public void onChatClose() {
    }

    @Override
    public void onChatMessageSent() {
    }

    @Override
    public void onError(ChatError error) {
    }

    /**
     * The default never answers permissionNotifier, so permission requests go unresolved unless a
     * subclass overrides this.
     */
    @Override
    public void onPermissionRequest(List<String> permissionStringList, PermissionNotifier permissionNotifier) {
    }

    /**
     * The default neither uses nor completes fileChooserCallback.
     */
    @Override
    public void onFileChoose(ValueCallback<Uri[]> fileChooserCallback, ChatFileChooserParams chatFileChooserParams) {
    }
}
