package app.mover.web

import android.content.Intent
import android.net.Uri
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase

/** A link opened outside the app, in the browser the user picks. */
class OutLinkAction(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = context.javaClass

    override fun move() {
        val url = params.webUrl?.takeIf { it.isNotEmpty() } ?: return
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
