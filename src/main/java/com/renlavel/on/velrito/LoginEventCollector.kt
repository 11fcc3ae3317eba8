/*
 * Collects the event bus and hands each login event to a new handler bound to the activity.
 */
package com.renlavel.on.velrito

import app.eventbus.EventBus
import com.renlavel.on.eventBus.BusEvent

class LoginEventCollector(private val activity: VelriToActivity) {
    suspend fun start() {
        LoginEventFilterFlow(EventBus.instance.eventFlow)
            .collect { LoginEventHandler(activity).handle(it as BusEvent.LogIn) }
    }
}
