/*
 * Opens the main web screen for the base class's target URL, passing the URL, the bottom tab bar
 * flag and the status bar color. It clears any activities above an existing instance and uses the
 * hold animation for both directions.
 */
package app.mover.web

import android.app.Activity
import android.content.Intent
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.WebMoverBase
import com.renlavel.on.webview.screen.LotteWebMainActivity

class LotteWebMainMover(params: Mover.Params) : WebMoverBase(params) {
    override fun getActivityClass(): Class<*> = LotteWebMainActivity::class.java

    /**
     * Kept as text, so "true" or "false" fits the string-valued extras map.
     */
    val hasBottomTapBar = params.hasBottomTapBar.toString()
    val statusBarColor = params.statusBarColor

    /**
     * Open LotteWeb Main
     */
    override fun move() {
        // When there is no target URL, move() returns without starting anything.
        val webUrl = targetUrl ?: return

        val intent = createIntentWithExtras(
            context,
            getActivityClass(),
            mapOf(
                "com.renlavel.on.EXTRA_WEB_URL" to webUrl,
                "com.renlavel.on.EXTRA_HAS_BOTTOM_TAP_BAR" to hasBottomTapBar
            )
        )

        intent.putExtra("com.renlavel.on.EXTRA_STATUS_BAR_COLOR", statusBarColor)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        (context as? Activity)?.overridePendingTransition(R.anim.hold, R.anim.hold)
    }
}
