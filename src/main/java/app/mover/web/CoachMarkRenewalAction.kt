/*
 * Starts the renewal coach mark screen with an empty extras map. Unlike most movers here, move
 * reads no field of params.
 */
package app.mover.web

import com.renlavel.on.main.activity.CoachMarkRenewalActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase

/** 코치마크 (renewal): the guide shown after an app renewal. */
class CoachMarkRenewalAction(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = CoachMarkRenewalActivity::class.java

    override fun move() {
        context.startActivity(createIntentWithExtras(context, activityClass, emptyMap()))
    }
}
