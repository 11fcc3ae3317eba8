/*
 * Requests camera, contacts and location runtime permissions through TedPermission, building a
 * fresh request on each call from a fixed permission array. The caller's PermissionListener
 * receives the result. Camera and contacts requests show a denial message with a settings button.
 * One location request shows a rationale that names the app, and the other sets no message at all.
 * getLocationPermissions hands out the location array to callers that request it themselves.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission

object PermissionHelper {
    private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

    /**
     * Both location permissions go into a single request, so the listener gets one result for the
     * pair.
     */
    private val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private val CONTACTS_PERMISSIONS = arrayOf(Manifest.permission.READ_CONTACTS)

    private val MOCK_PACKAGES = arrayOf("com.renlavel.fake")

    /**
     * The denial message shows only after a refusal, and the settings button lets the user grant
     * the permission there.
     */
    fun requestCameraPermission(permissionListener: PermissionListener) {
        TedPermission.create()
            .setPermissionListener(permissionListener)
            .setPermissions(*CAMERA_PERMISSIONS)
            .setDeniedMessage("카메라 접근 권한이 필요합니다.\n[설정]->[권한]에서 해당 권한을 허용해주세요.")
            .setGotoSettingButton(true)
            .check()
    }

    /**
     * Built the same way as the camera request, with the contacts permission and its own denial
     * text.
     */
    fun requestContactsPermission(permissionListener: PermissionListener) {
        TedPermission.create()
            .setPermissionListener(permissionListener)
            .setPermissions(*CONTACTS_PERMISSIONS)
            .setDeniedMessage("주소록 정보의 접근 권한이 필요합니다.\n[설정]->[권한]에서 해당 권한을 허용해주세요.")
            .setGotoSettingButton(true)
            .check()
    }

    /**
     * @description 위치 권한이 필요할때 명시적으로 요청할때
     * @return Array<String>
     */
    fun getLocationPermissions() = LOCATION_PERMISSIONS

    /**
     * @description 위치 권한이 필요할때 rationale 표시와 함께 수동 요청시(w. TedPermission)
     * @param context
     * @param permissionListener
     */
    fun requestLocationWithRationale(
        context: Context,
        permissionListener: PermissionListener
    ) {
        // The app's label is read from its own ApplicationInfo, so the rationale names the app as
        // it appears on the device.
        val pm = context.packageManager
        val ai: ApplicationInfo =
            pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val appInfo: String = pm.getApplicationLabel(ai).toString()

        // The rationale shows before the system prompt, and unlike the camera and contacts
        // requests, no denial message or settings button is set.
        TedPermission.create()
            .setPermissionListener(permissionListener)
            .setPermissions(*LOCATION_PERMISSIONS)
            .setRationaleMessage("${appInfo}의 위치 접근 권한을 허용해야 내 주변 혜택 서비스가 가능합니다.")
            .check()
    }

    /**
     * @description 위치 권한이 필요할때
     * @param permissionListener
     */
    fun requestLocationPermission(
        permissionListener: PermissionListener
    ) {
        // With no rationale or denial text, the listener alone decides how to respond to a
        // refusal.
        TedPermission.create()
            .setPermissionListener(permissionListener)
            .setPermissions(*LOCATION_PERMISSIONS)
            .check()
    }
}
