/*
 * Opens search results after appending the params' extra query pairs to the URL. appendUrlParams
 * must run first because it also writes the combined URL into targetUrl. An empty or null URL
 * stops the move before anything is started.
 */
package app.mover.web

import android.app.Activity
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverIntentFlags
import com.renlavel.on.mover.WebMoverBase
import com.renlavel.on.webview.screen.SearchResultWebActivity

/**
 * Search result URL => SearchResultWebActivity
 */
class SearchResultWebMover(params: Mover.Params) : WebMoverBase(params) {

    override fun getActivityClass(): Class<*> = SearchResultWebActivity::class.java

    override var webUrl = params.getUrl
    val urlParams = params.urlParams

    // Appends each url param as "&key=value" and stores the result as the target url
    private fun appendUrlParams() {
        // An empty or null URL skips both the appending and the targetUrl update.
        if (webUrl.isNullOrEmpty()) return

        urlParams?.apply {
            entries.forEach {
                // Each pair is joined with "&", so "/search?q=a" with sort=new becomes
                // "/search?q=a&sort=new".
                webUrl = "$webUrl&${it.key}=${it.value}"
            }
        }
        targetUrl = webUrl
    }

    override fun move() {
        appendUrlParams()

        val moveWebUrl = webUrl.takeUnless { it.isNullOrEmpty() } ?: return

        val intent = createIntentWithExtras(
            context,
            getActivityClass(),
            mapOf(
                "com.renlavel.on.EXTRA_WEB_URL" to moveWebUrl
            )
        )
        MoverIntentFlags.applyLaunchFlags(intent)
        context.startActivity(intent)

        (context as? Activity)?.overridePendingTransition(R.anim.slide_left, R.anim.hold)
    }
}
