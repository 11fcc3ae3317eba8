// Stand-in for the PMS push SDK's LoginPms request: ties the member id to this device through the
// TMS stand-in.
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;

import org.json.JSONObject;

public class LoginPms {
    private final Context context;

    public LoginPms(Context context) {
        this.context = context;
    }

    public void request(String custId, JSONObject userData, APIManager.APICallback callback) {
        new com.tms.sdk.api.request.Login(context).request(custId, userData, APIManager.forward(callback));
    }
}
