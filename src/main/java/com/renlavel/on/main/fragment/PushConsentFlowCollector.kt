/*
 * Collects the shared event bus flow, keeps only ShowPushConsentPopup events and hands each one to
 * a single handler bound to the fragment. It suspends until the flow ends or its coroutine is
 * cancelled.
 */
package com.renlavel.on.main.fragment

import com.renlavel.on.eventBus.BusEvent
import app.eventbus.EventBus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

internal class PushConsentFlowCollector(
    private val fragment: MainBaseFragment,
) {

    suspend operator fun invoke() {
        val eventHandler = PushConsentEventHandler(fragment)

        EventBus.eventFlow
            .filterIsInstance<BusEvent.ShowPushConsentPopup>()
            .collectLatest { event ->
                eventHandler.invoke(event)
            }
    }
}
