// Stand-in for the TMS push SDK's ReadMsg request: marks a push message as read on this device.
package com.tms.sdk.api.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;

import java.util.HashSet;
import java.util.Set;

public class ReadMsg {
    private static final String KEY_READ = "read_msg_ids";

    private final Context context;

    public ReadMsg(Context context) {
        this.context = context;
    }

    public void request(String msgId, APIManager.APICallback callback) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(TMS.PREFS, Context.MODE_PRIVATE);
        Set<String> read = new HashSet<>(prefs.getStringSet(KEY_READ, new HashSet<>()));
        read.add(msgId);
        prefs.edit().putStringSet(KEY_READ, read).apply();
        APIManager.post(() -> callback.response(APIManager.CODE_SUCCESS, APIManager.json("msgId", msgId)));
    }
}
