package app.nav2

import android.content.Context
import com.renlavel.on.mover.Mover
import link.LinkType

/**
 * Way out of the offerwall to the app's own pages. While the user is sent from the offerwall to
 * log in, the main screen is told (once) that its stop comes from the offerwall flow, so a refresh
 * it has pending is kept for its next resume.
 */
object OfferwallGate {

    @Volatile
    private var opening = false

    /** Opens the login web page for a user who has to log in (or join) to use the offerwall. */
    fun openLoginWebview(context: Context) {
        opening = true
        Mover.openLanding(Mover.Params(context, LinkType.LOGIN_WEBVIEW))
    }

    /**
     * True once after [openLoginWebview]: the first call reports it and clears it, so one stop of
     * the main screen keeps its pending refresh.
     */
    fun isOpening(): Boolean {
        val wasOpening = opening
        opening = false
        return wasOpening
    }
}
