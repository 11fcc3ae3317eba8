/*
 * FlowCollector adapter that type-checks each upstream value and forwards only LogInAndTabMove
 * instances to the wrapped collector.
 */
package com.renlavel.on.main.activity

import com.renlavel.on.eventBus.BusEvent.LogInAndTabMove
import kotlinx.coroutines.flow.FlowCollector

/** eventFlow에서 LogInAndTabMove 이벤트만 다운스트림으로 전달 */
class LogInTabMoveFilter(
    private val collector: FlowCollector<LogInAndTabMove>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value, null included, is dropped silently.
        if (value is LogInAndTabMove) collector.emit(value)
    }
}
