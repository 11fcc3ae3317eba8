// Stand-in for the PMS push SDK's SetConfig request: stores the notification and message flags
// through the TMS stand-in.
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;

public class SetConfig {
    private final Context context;

    public SetConfig(Context context) {
        this.context = context;
    }

    public void request(String notiFlag, String msgFlag, APIManager.APICallback callback) {
        new com.tms.sdk.api.request.SetConfig(context).request(notiFlag, msgFlag, APIManager.forward(callback));
    }
}
