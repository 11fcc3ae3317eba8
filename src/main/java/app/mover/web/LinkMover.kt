/*
 * Hands a URI to the link-handling activity by starting it in a new task, with the URI as an
 * extra.
 */
package app.mover.web

import android.content.Intent
import com.renlavel.on.link.LinkActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase

class LinkMover(params: Mover.Params) : MoverBase(params) {
    override fun getActivityClass(): Class<*> = LinkActivity::class.java

    /**
     * Because this is a var, the URI can be replaced after construction, and move() sends the
     * current value.
     */
    var uriData = params.uriData

    override fun move() {
        val intent = createIntentWithExtras(
            context,
            getActivityClass(),
            mapOf(
                "com.renlavel.on.EXTRA_LINK_URI" to uriData
            )
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
