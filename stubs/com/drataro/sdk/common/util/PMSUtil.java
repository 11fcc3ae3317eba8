// Stand-in for the PMS push SDK's PMSUtil (vendor SDK, not on Maven Central): keeps a list of values
// (e.g. the ids of read messages) as a JSON array in the SDK's preferences (Prefs).
package com.drataro.sdk.common.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

public final class PMSUtil {
    private PMSUtil() {
    }

    /** Adds value to the list stored under key, once. */
    public static void arrayToPrefs(Context context, String key, String value) {
        Prefs prefs = new Prefs(context);
        JSONArray list;
        try {
            String stored = prefs.getString(key);
            list = stored == null || stored.isEmpty() ? new JSONArray() : new JSONArray(stored);
        } catch (JSONException e) {
            list = new JSONArray();
        }
        for (int i = 0; i < list.length(); i++) {
            if (list.optString(i).equals(value)) {
                return;
            }
        }
        list.put(value);
        prefs.putString(key, list.toString());
    }
}
