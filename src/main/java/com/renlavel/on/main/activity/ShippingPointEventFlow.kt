package com.renlavel.on.main.activity

import com.renlavel.on.eventBus.BusEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShippingPointEventFlow(
    private val source: Flow<Any?>
) : Flow<BusEvent.ShippingPoint> {
    /**
     * Each collect starts a new collection of the source, keeping only shipping point events.
     */
    override suspend fun collect(collector: FlowCollector<BusEvent.ShippingPoint>) {
        source.collect { value ->
            if (value is BusEvent.ShippingPoint) collector.emit(value)
        }
    }
}
