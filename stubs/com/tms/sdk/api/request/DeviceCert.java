// Stand-in for the TMS push SDK's DeviceCert request: certifies this device with its UUID and the
// push token set on TMS; without a token there is nothing to certify.
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.TMSUtil;

public class DeviceCert {
    public static final String CODE_NO_TOKEN = "401";

    private final Context context;

    public DeviceCert(Context context) {
        this.context = context;
    }

    public void request(APIManager.APICallback callback) {
        String token = TMS.getInstance(context).getPushToken();
        String uuid = TMSUtil.getUUID(context);
        if (token == null || token.isEmpty()) {
            APIManager.post(() -> callback.response(CODE_NO_TOKEN, APIManager.json("uuid", uuid)));
        } else {
            APIManager.post(() -> callback.response(APIManager.CODE_SUCCESS, APIManager.json("uuid", uuid, "pushToken", token)));
        }
    }
}
