/*
 * Opens the login web view after logging the source and target screen names. A params flag chooses
 * between the mobile-auth URL and the regular login URL. The request code also serves as the step
 * index: when it is positive, the start goes through the caller's activity launcher.
 */
package app.mover.web

import androidx.appcompat.app.AppCompatActivity
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.webview.LoginWebViewActivity
import app.webview.WebUrls.INSTANCE as WebUrls
import app.logging.Log2

class LoginWebMover(params: Mover.Params) : MoverBase(params) {
    override fun getActivityClass(): Class<*> = LoginWebViewActivity::class.java
    override fun getStepIndex(): Int = requestCode

    /**
     * Both URLs are read once, when the mover is built, not when move() runs.
     */
    val loginUrl = WebUrls.getLoginUrl()
    val registFirstLoginUrl = WebUrls.getMobileAuthUrl()
    val registFirstInLoginWeb = params.isRegistFirstInLoginWebMover
    var requestCode = params.requestCode

    override fun move() {
        Log2.log(LoginWebMover::class.java.simpleName, "From ${context.javaClass.simpleName} To ${getActivityClass()}")

        val intent = createIntentWithExtras(
            context,
            getActivityClass(),
            mapOf(
                "com.renlavel.on.EXTRA_WEB_URL" to (if (registFirstInLoginWeb) registFirstLoginUrl else loginUrl)
            )
        )

        if (getStepIndex() > 0) {
            // If no launcher is set, the intent is started directly.
            params.activityLauncher?.launch(intent) ?: context.startActivity(intent)
        } else {
            context.startActivity(intent)
        }
        (context as? AppCompatActivity)?.overridePendingTransition(R.anim.slide_left, R.anim.hold)
    }
}
