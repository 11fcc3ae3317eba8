// Stand-in for IGAWorks AdPopcorn SSP's entry point (vendor SDK, not on Maven Central). It only
// tracks whether the app initialised it; there is no ad server behind it.
package com.igaworks.ssp;

import android.content.Context;

public final class AdPopcornSSP {
    private static boolean initialized;

    private AdPopcornSSP() {
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized boolean isInitialized(Context context) {
        return initialized;
    }

    public static synchronized void destroy() {
        initialized = false;
    }
}
