/*
 * Opens the miscellaneous web view screen with the params' web URL, or an empty string when there
 * is none, and plays the slide_up enter animation.
 */
package app.mover.web

import androidx.appcompat.app.AppCompatActivity
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.webview.screen.EtcWebViewActivity

/**
 * 기타 웹화면 이동 데이터 모델
 */
class EtcWebMover(params: Mover.Params) :  MoverBase(params) {

    /**
     * Empty rather than null, so the extra is always set.
     */
    private val webUrl = params.webUrl?:""

    override fun getActivityClass(): Class<*> = EtcWebViewActivity::class.java

    override fun move() {
        val intent =
            createIntentWithExtras(
                context,
                activityClass,
                mapOf("com.renlavel.on.EXTRA_WEB_URL" to webUrl)
            )
        context.startActivity(intent)
        (context as? AppCompatActivity)?.overridePendingTransition( R.anim.slide_up, R.anim.hold )

    }
}
