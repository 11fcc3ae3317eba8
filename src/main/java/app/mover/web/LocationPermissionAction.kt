package app.mover.web

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase

/** 위치 권한: this app's settings page, where the user can allow location. */
class LocationPermissionAction(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = Settings::class.java

    override fun move() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }
}
