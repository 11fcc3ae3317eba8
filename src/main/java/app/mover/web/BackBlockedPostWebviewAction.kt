package app.mover.web

import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.screen.CommonWebViewBackBlockedActivity

/** A posted page whose back key only goes back inside the page, never closing the screen. */
class BackBlockedPostWebviewAction(params: Mover.Params) : PostWebMover(params) {
    override fun getActivityClass(): Class<*> = CommonWebViewBackBlockedActivity::class.java
}
