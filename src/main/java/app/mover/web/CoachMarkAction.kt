/*
 * Starts the coach mark screen from the mover's context with an empty extras map, so move reads
 * nothing from params.
 */
package app.mover.web

import com.renlavel.on.main.activity.CoachMarkActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase

/** 코치마크: the first-run guide over the main screen. */
class CoachMarkAction(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = CoachMarkActivity::class.java

    override fun move() {
        context.startActivity(createIntentWithExtras(context, activityClass, emptyMap()))
    }
}
