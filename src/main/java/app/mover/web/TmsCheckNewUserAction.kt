package app.mover.web

import app.eventbus.EventBus
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.main.activity.LotteMainActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase

/**
 * 신규고객 체크: a new push member is asked for push consent; the main screen shows the popup when
 * it receives BusEvent.ShowPushConsentPopup.
 */
class TmsCheckNewUserAction(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = LotteMainActivity::class.java

    override fun move() {
        EventBus.post(BusEvent.ShowPushConsentPopup(true))
    }
}
