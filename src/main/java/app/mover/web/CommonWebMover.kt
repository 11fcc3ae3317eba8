/*
 * Opens the common web view screen with a URL from the params, extended by any extra URL params;
 * move() builds the URL first, then starts the screen and slides it in from the left.
 */
package app.mover.web

import androidx.appcompat.app.AppCompatActivity
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.WebMoverBase
import com.renlavel.on.webview.screen.CommonWebViewActivity

/**
 * 공통 웹화면 이동 데이터 모델
 * params.getUrl를 필수값으로 요구함.
 */
class CommonWebMover(params: Mover.Params) :  WebMoverBase(params) {

    private var url = params.getUrl
    private val urlParams =  params.urlParams

    override fun getActivityClass(): Class<*> = CommonWebViewActivity::class.java

    private fun appendUrlParams() {
        if (url.isNullOrEmpty() || urlParams.isNullOrEmpty()) { return }
        urlParams.forEach {
            val key = it.key
            val value = it.value
            // Each pair is appended with "&", never "?"; e.g. "a?x=1" with y=2 gives "a?x=1&y=2".
            url += "&$key=$value"
        }
        webUrl = url
    }

    override fun move() {

        appendUrlParams()

        // Nothing starts when url is null; an empty URL is still passed on.
        url?.let {
            val intent = createIntentWithExtras(
                context
                , activityClass
                , mapOf("com.renlavel.on.EXTRA_WEB_URL" to it))
            context.startActivity(intent)
            (context as? AppCompatActivity)?.overridePendingTransition(R.anim.slide_left, R.anim.hold)
        }
    }
}
