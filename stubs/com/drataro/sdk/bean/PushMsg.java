// Stand-in for the PMS push SDK's PushMsg (vendor SDK, not on Maven Central): the push message read
// from the extras of the intent that opens the push popup, each field under the extra of its name.
package com.drataro.sdk.bean;

import android.os.Bundle;

public class PushMsg {
    public final String msgId;
    public final String msgType;
    public final String notiTitle;
    public final String notiMsg;
    public final String message;
    public final String data;

    public PushMsg(Bundle extras) {
        msgId = read(extras, "msgId");
        msgType = read(extras, "msgType");
        notiTitle = read(extras, "notiTitle");
        notiMsg = read(extras, "notiMsg");
        message = read(extras, "message");
        data = read(extras, "data");
    }

    private static String read(Bundle extras, String key) {
        return extras == null ? "" : extras.getString(key, "");
    }

    @Override
    public String toString() {
        return "PushMsg{msgId=" + msgId + ", msgType=" + msgType + ", notiTitle=" + notiTitle + "}";
    }
}
