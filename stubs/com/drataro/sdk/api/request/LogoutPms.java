// Stand-in for the PMS push SDK's LogoutPms request: unties the member id from this device through
// the TMS stand-in.
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;

public class LogoutPms {
    private final Context context;

    public LogoutPms(Context context) {
        this.context = context;
    }

    public void request(APIManager.APICallback callback) {
        new com.tms.sdk.api.request.Logout(context).request(APIManager.forward(callback));
    }
}
