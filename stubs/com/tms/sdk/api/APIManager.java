// Stand-in for the TMS push SDK's APIManager: the callback its requests answer with, on the
// main thread. Result code "000" means done; NO_SERVER means the answer needs the TMS server,
// which this build does not have.
package com.tms.sdk.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class APIManager {
    public static final String CODE_SUCCESS = "000";
    public static final String CODE_NO_SERVER = "900";

    private APIManager() {
    }

    public interface APICallback {
        void response(String code, JSONObject json);
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static JSONObject json(Object... keyValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) json.put((String) keyValues[i], keyValues[i + 1]);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }
}
