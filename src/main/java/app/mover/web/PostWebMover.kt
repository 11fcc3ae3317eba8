/*
 * Opens the product web view screen that loads a page by POST. The URL goes in as a string extra
 * and the POST params as an object extra, after both are logged. When the params hold an activity
 * launcher, the screen is launched through it with the request code added; otherwise it is started
 * directly.
 */
package app.mover.web

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.logging.Log2
import app.logging.logAll
import tags.tag
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.webview.screen.ProductCommonWebViewActivity

/**
 * POST 방식으로 전송되는 웹 화면
 */
open class PostWebMover(params: Mover.Params) : MoverBase(params) {

    private var postUrl = params.postUrl
    private var postParams = params.postParams
    private var showLoadingProgress = params.isShowLoadingProgress
    private var clearTop = params.isClearTop
    private var requestCode = params.requestCode

    override fun getActivityClass(): Class<*> = ProductCommonWebViewActivity::class.java

    /**
     * stepIndex reads back the request code from params, and that is the value the launcher path
     * sends.
     */
    override fun getStepIndex(): Int = requestCode

    override fun move() {
        Log2.logger.logKeyValue(tag(), "EXTRA_WEB_POST_URL = $postUrl")
        Log2.logger.logKeyValue(tag(), "=============== EXTRA_WEB_POST_PARAMS ============= ")
        postParams?.logAll()
        Log2.logger.logKeyValue(tag(), "=============== EXTRA_WEB_POST_PARAMS ============= ")

        val intent = createIntentWithObjectExtras(
            context,
            activityClass,
            mapOf("com.renlavel.on.EXTRA_WEB_POST_URL" to (postUrl ?: "")),
            mapOf("com.renlavel.on.EXTRA_WEB_POST_PARAMS" to postParams)
        )
        intent.putExtra("com.renlavel.on.EXTRA_IS_SHOW_LOADING_PROGRESS", showLoadingProgress)
        // CLEAR_TOP is added only on request; no other launch flags are set here.
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        val launcher = params.activityLauncher
        if (launcher != null) {
            intent.putExtra("com.renlavel.on.EXTRA_REQUEST_CODE", stepIndex)
            launcher.launch(intent)
        } else {
            // Without a launcher no request code extra is added.
            context.startActivity(intent)
        }

        (context as? AppCompatActivity)?.overridePendingTransition(R.anim.slide_left, R.anim.hold)
    }
}
