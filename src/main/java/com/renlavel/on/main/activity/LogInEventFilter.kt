/*
 * Passes on only LogInAndTabMove events from an untyped stream to a typed collector, dropping
 * every other value, including null.
 */
package com.renlavel.on.main.activity

import com.renlavel.on.eventBus.BusEvent
import kotlinx.coroutines.flow.FlowCollector

class LogInEventFilter(
    private val collector: FlowCollector<BusEvent.LogInAndTabMove>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is BusEvent.LogInAndTabMove) {
            collector.emit(value)
        }
    }
}
