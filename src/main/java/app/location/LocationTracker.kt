package app.location

import android.content.Context
import android.content.pm.PackageManager
import app.di2.ConfigPrefStore
import app.permission.PermissionHelper
import com.gun0912.tedpermission.PermissionListener

/**
 * The location permission of a page or link that needs the user's place. Built with onResult, it
 * asks for the permission at once (with the rationale) and reports whether it was granted; the
 * answer is kept in the settings' location flag when a settings store is given.
 */
class LocationTracker(
    private val context: Context,
    private val configValue: ConfigPrefStore? = null,
    private val onResult: ((Boolean) -> Unit)? = null,
) {
    init {
        if (onResult != null) requestPermission()
    }

    /** Either precision counts. */
    fun hasLocationPermission(): Boolean =
        PermissionHelper.getLocationPermissions().any {
            context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        }

    private fun requestPermission() {
        PermissionHelper.requestLocationWithRationale(context, object : PermissionListener {
            override fun onPermissionGranted() {
                configValue?.location = true
                onResult?.invoke(true)
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {
                configValue?.location = false
                onResult?.invoke(false)
            }
        })
    }
}
