/*
 * Routes to the ObreTo landing screen, either directly or when a URL's path names the stamp main
 * page.
 */
package app.mover.web

import android.content.Context
import android.net.Uri
import com.renlavel.on.mover.Mover
import link.LinkType
import app.di2.AppLaunchState

object ObreToNavigator {
    fun openObreTo(context: Context, appLaunchState: AppLaunchState?, desc: String? = null) {
        Mover.openLanding(
            Mover.Params(context, LinkType.OBRETO).apply {
                // The header type is the launch state's mall, so a null state leaves it null.
                headerType = appLaunchState?.mall
                needLogin = true
                this.desc = desc
            }
        )
    }

    fun openObreToFromUrl(context: Context, appLaunchState: AppLaunchState?, url: String?): Boolean {
        if (url.isNullOrBlank().not()) {
            // A path such as "/lotteplus/stamp/main/list" opens the screen with no description and
            // returns true. A blank or null URL, or any other path, returns false.
            url?.let { Uri.parse(it) }?.path?.let { if (it.contains("/lotteplus/stamp/main")) { openObreTo(context, appLaunchState); return true } }
        }
        return false
    }
}
