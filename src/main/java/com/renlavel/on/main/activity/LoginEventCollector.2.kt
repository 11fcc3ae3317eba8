package com.renlavel.on.main.activity

import app.eventbus.EventBus
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects CallbackMemberInfo events from the event bus and passes each one to LoginEventHandler.
 */
internal class LoginEventCollector(private val activity: OnMainActivity) {
    suspend fun invoke() {
        val handler = LoginEventHandler(activity)
        // collectLatest cancels an unfinished handler call when a newer CallbackMemberInfo
        // arrives.
        LoginEventFlow(EventBus.instance.getEventFlow())
            .collectLatest { handler.emit(it) }
    }
}
