// Stand-in for TedPermission-core's PermissionListener (tedpermission-core is not served; the
// served tedpermission-normal builds on it).
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
