/*
 * Opens the shipping point web screen for the params' web URL, applying the shared launch flags
 * and the slide-left animation.
 */
package app.mover.web

import androidx.appcompat.app.AppCompatActivity
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.mover.MoverIntentFlags
import com.renlavel.on.webview.screen.ShippingPointActivity

class ShippingPointMover(params: Mover.Params) : MoverBase(params) {
    override fun getActivityClass(): Class<*> = ShippingPointActivity::class.java

    /**
     * A null URL becomes an empty string at construction, so the extra is always present as a
     * string.
     */
    val webUrl = params.webUrl ?: ""

    override fun move() {
        val intent = createIntentWithExtras(
            context,
            getActivityClass(),
            mapOf("com.renlavel.on.EXTRA_WEB_URL" to webUrl)
        )
        MoverIntentFlags.applyLaunchFlags(intent)

        context.startActivity(intent)
        (context as? AppCompatActivity)?.overridePendingTransition(R.anim.slide_left, R.anim.hold)
    }
}
