/*
 * Forwards only login events to the wrapped collector and drops any other bus value.
 */
package com.renlavel.on.velrito

import com.renlavel.on.eventBus.BusEvent
import kotlinx.coroutines.flow.FlowCollector

class LoginEventFilter(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if(value is BusEvent.LogIn) collector.emit(value)
    }
}
