// Stand-in for the PMS push SDK's Prefs (vendor SDK, not on Maven Central): string settings of the
// SDK kept in the app's own preferences; a key never set reads as "".
package com.drataro.sdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    public static final String PREFS = "com.drataro.sdk";

    private final SharedPreferences prefs;

    public Prefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
