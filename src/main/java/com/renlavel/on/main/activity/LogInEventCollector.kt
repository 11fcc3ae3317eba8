package com.renlavel.on.main.activity

import app.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LogInEventCollector(private val activity: LotteMainActivity) {
    // Handles log-in events from the event bus; a newer event cancels the handling of the previous one.
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends while collecting; only log-in events reach the handler.
        LogInEventFlow(EventBus.eventFlow)
            .collectLatest(LogInEventHandler(activity)::emit)
    }
}
