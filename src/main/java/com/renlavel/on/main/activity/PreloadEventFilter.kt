/*
 * FlowCollector adapter that forwards only PreloadData values from an untyped upstream to the
 * wrapped collector, dropping everything else, null included.
 */
package com.renlavel.on.main.activity

import com.renlavel.on.eventBus.BusEvent.PreloadData
import kotlinx.coroutines.flow.FlowCollector

/** eventFlow에서 PreloadData 이벤트만 다운스트림으로 전달 */
class PreloadEventFilter(private val collector: FlowCollector<PreloadData>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PreloadData) collector.emit(value)
    }
}
