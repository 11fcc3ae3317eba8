package com.renlavel.on.main.activity

import com.renlavel.on.eventBus.BusEvent.CallbackMemberInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only CallbackMemberInfo events to the downstream collector.
 */
internal class LoginEventFilter(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every other event type is dropped silently, so downstream code can assume
        // CallbackMemberInfo.
        if (value is CallbackMemberInfo) {
            downstream.emit(value)
        }
    }
}
