// Stand-in for the PMS push SDK's CLog (vendor SDK, not on Maven Central): logs under the PMS tag.
package com.drataro.sdk.common.util;

import android.util.Log;

public final class CLog {
    private static final String TAG = "PMS";

    private CLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
