/*
 * Wraps a flow so that each collect routes values through the login filter before reaching the
 * caller's collector.
 */
package com.renlavel.on.velrito

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginEventFilterFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(LoginEventFilter(collector))
    }
}
