/*
 * Function object passing a Braze in-app message operation, possibly null, to the activity's main
 * page view event sender.
 */
package com.renlavel.on.main.activity

import com.braze.ui.inappmessage.InAppMessageOperation

class SendBrazeMainPageViewRef(
    private val activity: LotteMainActivity
) : (InAppMessageOperation?) -> Unit {
    fun sendBrazeMainPageViewEvent(operation: InAppMessageOperation?) {
        activity.sendBrazeMainPageViewEvent(operation)
    }

    /**
     * Delegates so both call styles behave alike.
     */
    override operator fun invoke(operation: InAppMessageOperation?) {
        sendBrazeMainPageViewEvent(operation)
    }
}
