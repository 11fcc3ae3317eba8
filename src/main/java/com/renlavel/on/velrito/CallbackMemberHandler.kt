/*
 * Logs the outcome of a callback member event and reloads the activity's data only when the event
 * reports success.
 */
package com.renlavel.on.velrito

import app.logging.Log2
import com.renlavel.on.eventBus.BusEvent

class CallbackMemberHandler(private val activity: VelriToActivity) {
    fun handle(event: BusEvent.CallbackMemberInfo) {
        Log2.i("login-w ${activity::class.java.simpleName} > subscribeFlow<BusEvent.CallbackMemberInfo>  - isSuccess=${event.isSuccess}")
        if (event.isSuccess) activity.refreshVelriToData()
    }
}
