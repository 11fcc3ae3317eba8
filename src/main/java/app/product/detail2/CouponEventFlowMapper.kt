/*
 * Wraps a Flow so that collecting it sends every upstream value through CouponEventFilter before
 * it reaches the given collector.
 */
package app.product.detail2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CouponEventFlowMapper(
    private val flow:Flow<Any?>
):Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        this.flow.collect(CouponEventFilter(collector))
    }

}
