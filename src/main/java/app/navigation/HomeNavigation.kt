package app.navigation

import android.content.Context
import com.renlavel.on.mover.Mover
import link.LinkType

/** Opens the home screen of the current mall. */
fun Context.moveToHome() {
    Mover.openLanding(Mover.Params(this, LinkType.HOME))
}
