// Stand-in for the TMS push SDK's TMSUtil: the device UUID (made once and kept) and the message
// thumbnail settings.
package com.tms.sdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tms.sdk.TMS;

import java.util.UUID;

public final class TMSUtil {
    private static final String KEY_UUID = "uuid";

    private TMSUtil() {
    }

    public static synchronized String getUUID(Context context) {
        SharedPreferences prefs = prefs(context);
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public static void setShowThumbnail(Context context, boolean show) {
        prefs(context).edit().putBoolean("show_thumbnail", show).apply();
    }

    public static void setShowThumbnailWhenExpanded(Context context, boolean show) {
        prefs(context).edit().putBoolean("show_thumbnail_expanded", show).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(TMS.PREFS, Context.MODE_PRIVATE);
    }
}
