package com.renlavel.on.main.activity

import app.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ShippingPointEventCollector(
    private val activity: LotteMainActivity,
) {
    // Handles shipping point events from the event bus; a newer event cancels the handling of the previous one.
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends for as long as collection runs; cancel the calling coroutine to stop it.
        ShippingPointEventFlow(EventBus.eventFlow).collectLatest(ShippingPointEventHandler(activity)::emit)
    }
}
