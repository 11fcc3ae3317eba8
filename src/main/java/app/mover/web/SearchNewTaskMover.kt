/*
 * Opens the search screen with the web URL, or an empty string when it is missing, and slides it
 * in from the left.
 */
package app.mover.web

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.webview.screen.SearchActivity

class SearchNewTaskMover(params: Mover.Params) : MoverBase(params) {

    private var webUrl = params.webUrl

    override fun getActivityClass(): Class<*> = SearchActivity::class.java

    override fun move() {
        val intent =
            createIntentWithExtras(
                context,
                activityClass,
                mapOf("com.renlavel.on.EXTRA_WEB_URL" to (webUrl?:""))
            )
        // Together these clear screens above an existing search screen and deliver the intent to
        // it instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP )
        context.startActivity(intent)
        (context as? AppCompatActivity)?.overridePendingTransition(R.anim.slide_left, R.anim.hold)
    }
}
