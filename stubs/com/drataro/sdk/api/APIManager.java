// Stand-in for the PMS push SDK's APIManager (vendor SDK, not on Maven Central): the callback its
// requests answer with, on the main thread. The requests are kept by the TMS stand-in
// (com.tms.sdk), the same vendor's later SDK; there is no PMS server behind them.
package com.drataro.sdk.api;

import org.json.JSONObject;

public final class APIManager {
    public static final String CODE_SUCCESS = com.tms.sdk.api.APIManager.CODE_SUCCESS;

    private APIManager() {
    }

    public interface APICallback {
        void response(String code, JSONObject json);
    }

    /** Hands the TMS stand-in's answer on to a PMS callback. */
    public static com.tms.sdk.api.APIManager.APICallback forward(APICallback callback) {
        return (code, json) -> {
            if (callback != null) callback.response(code, json);
        };
    }
}
