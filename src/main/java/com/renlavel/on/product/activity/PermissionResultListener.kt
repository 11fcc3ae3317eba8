/*
 * Permission callback: a grant runs the supplied action, while a denial opens the image picker for
 * the activity instead.
 */
package com.renlavel.on.product.activity

import com.gun0912.tedpermission.PermissionListener

internal class PermissionResultListener(private val callback: () -> Unit,
private val activity: AiMakeupActivity) : PermissionListener {
    override fun onPermissionGranted() {
        callback()
    }

    override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
        AiMakeupActivity.`launchImagePickerFor`(activity)
    }
}
