/*
 * Wraps Android info, debug and error logging so each message is written only when BuildInfo.DEBUG
 * is true; while it is false, all three methods do nothing.
 */
package com.rallelix.selvyocr.creditcard.util;

import android.util.Log;

public class RalleLixLog {

    public static void i(String tag, String msg){
        if(BuildInfo.DEBUG)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg){
        if(BuildInfo.DEBUG)
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg){
        if(BuildInfo.DEBUG)
            Log.e(tag, msg);
    }
}
