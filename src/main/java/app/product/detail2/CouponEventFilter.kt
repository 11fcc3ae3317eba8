/*
 * A FlowCollector decorator that forwards only CouponDownloadAndRefreshPromotion values to the
 * downstream collector. It silently drops every other value, null included, so downstream never
 * sees them.
 */
package app.product.detail2

import com.renlavel.on.eventBus.BusEvent.CouponDownloadAndRefreshPromotion
import kotlinx.coroutines.flow.FlowCollector

class CouponEventFilter(
    private val downstream: FlowCollector<Any?>
):FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is CouponDownloadAndRefreshPromotion -> downstream.emit(value)
            else -> Unit
        }
    }

}
