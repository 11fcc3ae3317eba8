package com.renlavel.on.main.activity

import app.eventbus.EventBus
import com.renlavel.on.eventBus.BusEvent
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the filtered event-bus events and passes each one to LogInHandler.
 */
internal class LogInCollector(private val activity: OnMainActivity) {
    suspend fun invoke() {
        val handler = LogInHandler(activity)
        // collectLatest cancels a handler call still running when a newer event arrives.
        LogInFlow(EventBus.instance.eventFlow)
            .collectLatest { handler(it as BusEvent.LogIn) }
    }
}
