// Stand-in for the TMS push SDK's CLog: logs under the TMS tag.
package com.tms.sdk.common.util;

import android.util.Log;

public final class CLog {
    private static final String TAG = "TMS";

    private CLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
