package com.renlavel.on.main.activity

import com.braze.ui.inappmessage.InAppMessageOperation

class SendBrazeMainPageViewRef(
    private val activity: LotteMainActivity
) : (InAppMessageOperation?) -> Unit {
    /**
     * The in-app message operation may be null and is passed on as given.
     */
    fun sendBrazeMainPageViewEvent(p1: InAppMessageOperation?) {
        activity.sendBrazeMainPageViewEvent(p1)
    }

    override operator fun invoke(p1: InAppMessageOperation?) {
        sendBrazeMainPageViewEvent(p1)
    }
}
