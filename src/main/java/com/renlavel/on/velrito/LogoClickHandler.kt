/*
 * When invoked, logs a "logo" screen event and then opens the home landing for the header's mall
 * number.
 */
package com.renlavel.on.velrito

import com.renlavel.on.mover.Mover
import link.LinkType

class LogoClickHandler(
    private val activity: VelriToActivity,
    private val screenName: String,
    private val velriToActivity: VelriToActivity
    ): (Boolean) -> Unit
{
    override fun invoke(selected: Boolean) {
        LotteScreenLogger.sendEvent(activity, screenName, "logo")
        // If there is no header or no mall number, nothing opens and only the event is logged.
        velriToActivity.headerType?.mallNo?.let {
            val params = Mover.Params(velriToActivity, LinkType.HOME)
            params.setMallNo(it)
            Mover.openLanding(params)
        }
    }
}
