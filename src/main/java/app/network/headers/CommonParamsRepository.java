/*
 * Gathers identity and session values from SessionStore and asks the shared CommonParamsService
 * for request headers. One variant sends the session id and poInfo, the other sends the language.
 * Each null value becomes an empty string first, so the service never receives null for these
 * fields. Both variants also pass the current app version and a fixed client string literal, and
 * return the suspend result through the given continuation.
 */
package app.network.headers;

import appinfo.AppInfo;
import session.SessionStore;
import kotlin.coroutines.Continuation;

public final class CommonParamsRepository {

    public final Object getHeadersWithAppVersion(Continuation continuation) {
        String uid = SessionStore.getUid();
        // For example, when getUid returns null, "" is sent as the uid.
        if (uid == null) uid = "";

        String deviceId = SessionStore.getDeviceId();
        if (deviceId == null) deviceId = "";

        SessionStore sessionHelper = SessionStore.INSTANCE;
        String sessionId = sessionHelper.getSessionId();
        if (sessionId == null) sessionId = "";

        String poInfo = sessionHelper.getPoInfo();
        if (poInfo == null) poInfo = "";

        // The service instance is fetched again on each call instead of being kept in a field.
        CommonParamsService source = CommonParamsService.Companion.getInstance();
        String appVersion = AppInfo.INSTANCE.getAppVersion();

        return CommonParamsService.DefaultImpls.requestWithSession(source, uid, deviceId, null, sessionId, poInfo, null, "android-5.9.0", appVersion, continuation, 36, null);
    }

    public final Object getHeadersWithLanguage(Continuation continuation) {
        String uid = SessionStore.getUid();
        if (uid == null) uid = "";

        String deviceId = SessionStore.getDeviceId();
        if (deviceId == null) deviceId = "";

        String lang = SessionStore.getLanguage();
        if (lang == null) lang = "";

        CommonParamsService source = CommonParamsService.Companion.getInstance();
        String appVersion = AppInfo.INSTANCE.getAppVersion();

        return CommonParamsService.DefaultImpls.requestWithLanguage(source, uid, deviceId, null, lang, null, "android-5.9.0", appVersion, continuation, 20, null);
    }
}
