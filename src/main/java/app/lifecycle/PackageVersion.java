package app.lifecycle;

import android.content.pm.PackageInfo;
import android.os.Build;

public abstract class PackageVersion {

    /**
     * Returns a Long on API 28 and later and an Integer below it, so callers must not cast to one
     * type.
     */
    public static final Number getVersionNumber(PackageInfo $this$versionNumber) {
        return getVersionCodeValue($this$versionNumber);
    }

    // The long version code is only available from API 28
    public static final Number getVersionCodeValue(PackageInfo $this$versionCodeValue) {
        return (Build.VERSION.SDK_INT >= 28) ? ((Number) Long.valueOf($this$versionCodeValue.getLongVersionCode())) : ((Number) Integer.valueOf($this$versionCodeValue.versionCode));
    }
}
