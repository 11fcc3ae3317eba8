// Stand-in for the IMS SSO library's SsoAppLibrary (private vendor library). This build has no
// SSO/FIDO service: no device is registered for easy login, and every login or key request
// answers "not signed in" (rspC 99) without tokens.
package com.lott.ims;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SsoAppLibrary {
    public static final String RSP_C_UNAVAILABLE = "99";
    public static final String RSP_DTC_UNAVAILABLE = "999";

    private final String accessUrl;

    public SsoAppLibrary(Context context, String accessUrl, String serviceCode, String accessToken, String scheme, String language) {
        this.accessUrl = accessUrl;
    }

    public Map<String, Object> isEasyLoginRegistered(String channel) {
        Map<String, Object> result = notSignedIn("isEasyLoginRegistered");
        result.put("esyLgnRgYn", "N");
        return result;
    }

    public Map<String, Object> callSsoLogin(String path, Map<String, String> params, String channel, String returnUrl, String autoLoginYn) {
        return notSignedIn(path);
    }

    public void callEasyLogin(String path, String channel, CallBack callBack, String loginType, String returnUrl, String autoLoginYn) {
        answer(callBack, path);
    }

    public void callEasyLoginManagement(String path, String channel, CallBack callBack) {
        answer(callBack, path);
    }

    public void callFidoCtfSttKeyIsu(String path, String channel, String type, String extra, CallBack callBack) {
        answer(callBack, path);
    }

    private void answer(CallBack callBack, String path) {
        Map<String, Object> result = notSignedIn(path);
        new Handler(Looper.getMainLooper()).post(() -> callBack.sSoCallBack(result));
    }

    private Map<String, Object> notSignedIn(String path) {
        Map<String, Object> result = new HashMap<>();
        result.put("rspC", RSP_C_UNAVAILABLE);
        result.put("rspDtc", RSP_DTC_UNAVAILABLE);
        result.put("rspMsg", "SSO service is not available in this build: " + accessUrl + path);
        return result;
    }
}
