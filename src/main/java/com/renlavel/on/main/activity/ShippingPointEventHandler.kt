/*
 * Handles a shipping point bus event by storing two pending actions on the activity.
 */
package com.renlavel.on.main.activity

import com.renlavel.on.eventBus.BusEvent
import kotlinx.coroutines.flow.FlowCollector

class ShippingPointEventHandler(
    private val activity: LotteMainActivity,
) : FlowCollector<BusEvent.ShippingPoint> {
    override suspend fun emit(value: BusEvent.ShippingPoint) {
        with(activity) {
            // The refresh is flagged by isSuccess, and the move target is the event's dpShopNo.
            setPendingRefreshCall(value.isSuccess)
            setPendingMoveUrlCall(value.dpShopNo)
        }
    }
}
