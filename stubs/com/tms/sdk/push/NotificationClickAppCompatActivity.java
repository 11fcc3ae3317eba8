// Stand-in for the TMS push SDK's NotificationClickAppCompatActivity: the base activity a
// notification click opens; it reads the message from the intent and can mark it read.
package com.tms.sdk.push;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.bean.PushMsg;

public class NotificationClickAppCompatActivity extends AppCompatActivity {
    public interface ReadMsgCallback {
        void response(String code, String msgId);
    }

    private PushMsg pushMsg = new PushMsg(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pushMsg = new PushMsg(getIntent());
    }

    public PushMsg getPushMsg() {
        return pushMsg;
    }

    public String getAppLink() {
        return pushMsg.appLink;
    }

    /** Without a message id there is nothing to mark, and the callback is not called. */
    public void requestReadMsg(ReadMsgCallback callback) {
        String msgId = pushMsg.msgId;
        if (msgId == null) return;
        new ReadMsg(getApplicationContext()).request(msgId, (code, json) -> callback.response(code, msgId));
    }
}
