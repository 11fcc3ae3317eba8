// Stand-in for the TMS push SDK's Logout request: unties the member id from this device.
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;

public class Logout {
    private final Context context;

    public Logout(Context context) {
        this.context = context;
    }

    public void request(APIManager.APICallback callback) {
        TMS.getInstance(context).setCustId(null);
        APIManager.post(() -> callback.response(APIManager.CODE_SUCCESS, APIManager.json()));
    }
}
