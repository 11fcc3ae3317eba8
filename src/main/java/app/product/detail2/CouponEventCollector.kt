/*
 * Reads the shared EventBus flow and narrows it to coupon refresh events, then calls the manager's
 * promotion refresh for each one. Collection suspends until the bus flow ends or the calling
 * coroutine is cancelled, and one handler serves every event.
 */
package app.product.detail2

import app.eventbus.EventBus
import kotlinx.coroutines.flow.Flow

class CouponEventCollector(
    private val productOptionManager: ProductOptionManager
) {
    suspend fun collectCouponEvents(){
        val flow: Flow<Any?> = EventBus.instance.read()
        val mappedFlow = CouponEventFlowMapper(flow)
        mappedFlow.collect (CouponEventHandler(productOptionManager)::handle)
    }

}
