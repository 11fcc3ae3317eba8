/*
 * Narrows an untyped event flow to LogInAndTabMove by collecting the source with
 * LogInTabMoveFilter around the downstream collector.
 */
package com.renlavel.on.main.activity

import com.renlavel.on.eventBus.BusEvent.LogInAndTabMove
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** LogInAndTabMove 이벤트만 필터링하는 Flow */
class LogInTabMoveFlow(private val flow: Flow<Any?>) :
    Flow<LogInAndTabMove> {
    override suspend fun collect(collector: FlowCollector<LogInAndTabMove>) {
        // Each collect call starts a fresh collection of the source flow.
        flow.collect(LogInTabMoveFilter(collector))
    }
}
