// Stand-in for the TMS push SDK's CheckNewUser request. Whether a member is new is known only to
// the TMS server, which this build does not have: it answers NO_SERVER with no data.
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;

public class CheckNewUser {
    public interface Callback {
        void response(String code, String si, String newCartAcceptAvailable);
    }

    public CheckNewUser(Context context) {
    }

    public void request(String custId, Callback callback) {
        APIManager.post(() -> callback.response(APIManager.CODE_NO_SERVER, null, null));
    }
}
