/*
 * Collects the event bus for multi-cart events and registers each one's cart parameters with the
 * quick cart view model.
 */
package com.renlavel.on.main.activity

import app.eventbus.EventBus
import com.renlavel.on.eventBus.BusEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

class MultiCartCollector(
    private val activity: OnMainActivity
) {
    suspend fun collect() {
        // collectLatest cancels a still-running registration when a newer multi-cart event
        // arrives.
        EventBus.instance.eventFlow
            .filter { it is BusEvent.MultiCart }
            .collectLatest {
                val paramsOfCart = (it as BusEvent.MultiCart).paramsOfCart
                activity.quickCartViewModel
                    .registerMultiCart(paramsOfCart)
            }
    }
}
