/*
 * Opens a web-view screen. move builds an intent for the activity named by the params' class
 * string and puts in the web URL and the current bottom-tab type as extras. It then applies the
 * shared launch flags and starts the activity. When the context is an AppCompatActivity, it also
 * plays a slide-left transition.
 */
package app.mover.web

import androidx.appcompat.app.AppCompatActivity
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.mover.MoverIntentFlags

/**
 * 웹뷰 화면으로 이동하는 WebPage mover
 */
class WebPageMover(params: Mover.Params) : MoverBase(params) {
    val className = params.classString
    /**
     * A missing URL is stored as the empty string, so the extra always carries a String.
     */
    val webUrl = params.webUrl ?: ""

    override fun move() {
        val intent = createIntentByClassName(context,
            className,
            mapOf(
                "com.renlavel.on.EXTRA_WEB_URL" to webUrl
            )
        ).apply {
            this.putExtra("com.renlavel.on.EXTRA_BOTTOM_TAP_TYPE", params.curBottomTabType)
        }
        MoverIntentFlags.applyLaunchFlags(intent, params)
        context.startActivity(intent)
        (context as? AppCompatActivity)?.overridePendingTransition(R.anim.slide_left, R.anim.hold)    }
}
