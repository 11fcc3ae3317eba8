/*
 * Wraps a flow so that each collect passes values through the callback member filter first.
 */
package com.renlavel.on.velrito

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CallbackMemberFilterFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(CallbackMemberFilter(collector))
    }
}
