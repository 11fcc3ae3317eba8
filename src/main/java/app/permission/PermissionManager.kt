package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import javax.inject.Inject

/**
 * The runtime permissions behind each permission type a web page asks for ("CAMERA", "PHOTO",
 * "VIDEO", "PUSH"), and whether they are all granted.
 */
class PermissionManager @Inject constructor() {

    /** The platform permissions of one type; an unknown type needs none. */
    fun permissionsOf(type: String): Array<String> = when (type) {
        "CAMERA" -> arrayOf(Manifest.permission.CAMERA)
        "VIDEO" -> arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        "PHOTO" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // Notifications need a runtime grant only from Android 13 on.
        "PUSH" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            emptyArray()
        }
        else -> emptyArray()
    }

    fun isGranted(context: Context, type: String): Boolean =
        permissionsOf(type).all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
}
