// Stand-in for the TMS push SDK's Login request: ties the member id to this device.
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

public class Login {
    private final Context context;

    public Login(Context context) {
        this.context = context;
    }

    public void request(String custId, JSONObject userData, APIManager.APICallback callback) {
        TMS.getInstance(context).setCustId(custId);
        APIManager.post(() -> callback.response(APIManager.CODE_SUCCESS, APIManager.json("custId", custId)));
    }
}
