/*
 * Reads an installed package's version code as a Number, boxed as a Long or an Integer depending
 * on the running API level.
 */
package app.lifecycle;

import android.content.pm.PackageInfo;
import android.os.Build;

public abstract class PackageVersion {

    /**
     * Alias that returns exactly what getVersionCodeValue returns.
     */
    public static final Number getVersionNumber(PackageInfo packageInfo) {
        return getVersionCodeValue(packageInfo);
    }

    // The long version code is only available from API 28
    public static final Number getVersionCodeValue(PackageInfo packageInfo) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? ((Number) Long.valueOf(packageInfo.getLongVersionCode())) : ((Number) Integer.valueOf(packageInfo.versionCode));
    }
}
