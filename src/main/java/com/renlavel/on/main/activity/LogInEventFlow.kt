/*
 * Presents any-value flow as a flow of LogInAndTabMove events by collecting the source through a
 * new LogInEventFilter on each collect.
 */
package com.renlavel.on.main.activity

import com.renlavel.on.eventBus.BusEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LogInEventFlow(
    private val source: Flow<Any?>
) : Flow<BusEvent.LogInAndTabMove> {
    override suspend fun collect(collector: FlowCollector<BusEvent.LogInAndTabMove>) {
        source.collect(LogInEventFilter(collector))
    }
}
