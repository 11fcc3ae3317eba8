/*
 * Starts the offerwall screen from the mover's context with an empty extras map, so no field of
 * params reaches the screen.
 */
package app.mover.web

import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.offerwall.OfferwallActivity

/** The offerwall (reward missions) screen. */
class OfferwallAction(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = OfferwallActivity::class.java

    override fun move() {
        context.startActivity(createIntentWithExtras(context, activityClass, emptyMap()))
    }
}
