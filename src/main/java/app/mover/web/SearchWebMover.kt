/*
 * Opens the search screen with the web URL, or an empty string when it is missing, as a plain
 * start with no extra flags, then slides it in from the left.
 */
package app.mover.web

import androidx.appcompat.app.AppCompatActivity
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.webview.screen.SearchActivity

/**
 * 검색화면 이동
 */
class SearchWebMover(params: Mover.Params) :  MoverBase(params) {

    private var webUrl = params.webUrl

    override fun getActivityClass(): Class<*> = SearchActivity::class.java

    override fun move() {
        val intent =
            createIntentWithExtras(
                context,
                activityClass,
                mapOf("com.renlavel.on.EXTRA_WEB_URL" to (webUrl?:""))
            )
        context.startActivity(intent)
        (context as? AppCompatActivity)?.overridePendingTransition(R.anim.slide_left, R.anim.hold)

    }
}
