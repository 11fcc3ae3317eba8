/*
 * Wraps a downstream collector and forwards only callback member events to it, dropping every
 * other value.
 */
package com.renlavel.on.velrito

import com.renlavel.on.eventBus.BusEvent
import kotlinx.coroutines.flow.FlowCollector

class CallbackMemberFilter(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if(value is BusEvent.CallbackMemberInfo) collector.emit(value)
    }
}
