/*
 * Flow wrapper that collects the source flow and passes on only login bus events, dropping every
 * other value, including nulls.
 */
package com.renlavel.on.main.activity

import com.renlavel.on.eventBus.BusEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LogInFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        source.collect { event ->
            if (event is BusEvent.LogIn) {
                collector.emit(event)
            }
        }
    }
}
