/*
 * Collects the event bus and hands each callback member event to a new handler bound to the
 * activity.
 */
package com.renlavel.on.velrito

import app.eventbus.EventBus
import com.renlavel.on.eventBus.BusEvent

class CallbackMemberCollector(private val activity: VelriToActivity) {
    suspend fun start() {
        CallbackMemberFilterFlow(EventBus.instance.eventFlow)
            .collect { CallbackMemberHandler(activity).handle(it as BusEvent.CallbackMemberInfo) }
    }
}
