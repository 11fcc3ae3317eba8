/*
 * Opens the side-menu notification web screen for the params' web URL, with the shared launch
 * flags and a slide-left transition.
 */
package app.mover.web

import androidx.appcompat.app.AppCompatActivity
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.mover.MoverIntentFlags
import com.renlavel.on.webview.screen.SideMenuNotiActivity

class SideMenuNotiMover(params: Mover.Params) : MoverBase(params) {
    override fun getActivityClass(): Class<*> = SideMenuNotiActivity::class.java

    /**
     * Being a nullable var read at move time, a change made before move() takes effect, and null
     * is sent as an empty string.
     */
    var webUrl = params.webUrl

    override fun move() {
        val intent = createIntentWithExtras(
            context,
            getActivityClass(),
            mapOf("com.renlavel.on.EXTRA_WEB_URL" to webUrl.orEmpty())
        )
        MoverIntentFlags.applyLaunchFlags(intent)

        context.startActivity(intent)
        (context as? AppCompatActivity)?.overridePendingTransition(R.anim.slide_left, R.anim.hold)
    }
}
