/*
 * Opens the common product web view with a POST URL extra and the bottom tab bar turned off. A
 * null URL is sent as an empty string.
 */
package app.mover.web

import androidx.appcompat.app.AppCompatActivity
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.webview.screen.ProductCommonWebViewActivity

/**
 * webUrl => ProductCommonWebViewActivity
 */
class ProductCommonWebMover(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = ProductCommonWebViewActivity::class.java

    /**
     * Opens the common product web view.
     */
    override fun move() {
        val webUrl = params.webUrl

        val intent = createIntentWithExtras(
            context,
            getActivityClass(),
            mapOf(
                "com.renlavel.on.EXTRA_WEB_POST_URL" to webUrl.orEmpty(),
                "com.renlavel.on.EXTRA_HAS_BOTTOM_TAP_BAR" to false.toString()
            )
        )

        // The step index is attached as the request-code extra only when a launcher is present.
        if (params.activityLauncher != null) {
            intent.putExtra("com.renlavel.on.EXTRA_REQUEST_CODE", getStepIndex())
            // The launcher is read again here; if it has become null since the check, the intent
            // is started directly.
            if (params.activityLauncher?.launch(intent) == null) {
                context.startActivity(intent)
            }
        } else {
            context.startActivity(intent)
        }
        (context as? AppCompatActivity)?.overridePendingTransition(R.anim.slide_left, R.anim.hold)
    }
}
