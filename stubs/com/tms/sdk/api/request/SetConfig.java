// Stand-in for the TMS push SDK's SetConfig request: stores the notification and marketing flags.
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;

public class SetConfig {
    private final Context context;

    public SetConfig(Context context) {
        this.context = context;
    }

    public void request(String notiFlag, String mktFlag, APIManager.APICallback callback) {
        TMS.getInstance(context).setFlags(notiFlag, mktFlag);
        APIManager.post(() -> callback.response(APIManager.CODE_SUCCESS,
                APIManager.json("notiFlag", notiFlag, "mktFlag", mktFlag)));
    }
}
