/*
 * Reaches another app in order of preference: its launch intent, then a given store link, then the
 * store page by package name. Nothing happens when externalAppParams is null.
 */
package app.mover.web

import android.content.Intent
import android.net.Uri
import app.util.AppLauncher
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase

/**
 * Another app (params.externalAppParams): started when installed, otherwise its store page is
 * opened (playStoreUrl when given).
 */
class AppLaunchAction(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = context.javaClass

    override fun move() {
        val app = params.externalAppParams ?: return
        // A null launch intent means the package is not installed or has no launcher entry, so
        // control falls to the store branches.
        val launch = context.packageManager.getLaunchIntentForPackage(app.packageName)
        when {
            launch != null -> context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            // Any exception from starting the store link is caught and ends the move, and
            // openPlayStore is not tried then.
            !app.playStoreUrl.isNullOrEmpty() -> runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.playStoreUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            else -> AppLauncher.openPlayStore(context, app.packageName)
        }
    }
}
