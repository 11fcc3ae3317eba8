// Stand-in for the TMS push SDK's PushMsg: the message carried by a notification click intent.
package com.tms.sdk.bean;

import android.content.Intent;

public class PushMsg {
    public static final String KEY_MSG_ID = "msgId";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_APP_LINK = "appLink";

    public final String msgId;
    public final String title;
    public final String message;
    public final String appLink;

    public PushMsg(Intent intent) {
        msgId = intent == null ? null : intent.getStringExtra(KEY_MSG_ID);
        title = intent == null ? null : intent.getStringExtra(KEY_TITLE);
        message = intent == null ? null : intent.getStringExtra(KEY_MESSAGE);
        appLink = intent == null ? null : intent.getStringExtra(KEY_APP_LINK);
    }

    @Override
    public String toString() {
        return "PushMsg{msgId=" + msgId + ", title=" + title + ", appLink=" + appLink + "}";
    }
}
