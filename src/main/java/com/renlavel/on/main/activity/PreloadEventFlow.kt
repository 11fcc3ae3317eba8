/*
 * Narrows an untyped event flow to PreloadData by wrapping each downstream collector in
 * PreloadEventFilter and collecting the source.
 */
package com.renlavel.on.main.activity

import com.renlavel.on.eventBus.BusEvent.PreloadData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** PreloadData 이벤트만 필터링하는 Flow */
class PreloadEventFlow(private val flow: Flow<Any?>) :
    Flow<PreloadData> {
    override suspend fun collect(collector: FlowCollector<PreloadData>) {
        flow.collect(PreloadEventFilter(collector))
    }
}
