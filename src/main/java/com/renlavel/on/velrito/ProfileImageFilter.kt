/*
 * Forwards only profile image change events to the wrapped collector and drops every other bus
 * value.
 */
package com.renlavel.on.velrito

import com.renlavel.on.eventBus.BusEvent
import kotlinx.coroutines.flow.FlowCollector

class ProfileImageFilter(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if(value is BusEvent.ProfileImageChanged) collector.emit(value)
    }
}
