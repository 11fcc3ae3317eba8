/*
 * Turns a coupon event into a call to refreshCouponPromotion. The safe cast makes any other value,
 * null included, a no-op.
 */
package app.product.detail2

import com.renlavel.on.eventBus.BusEvent.CouponDownloadAndRefreshPromotion

class CouponEventHandler(
    private val productOptionManager: ProductOptionManager
) {
    fun handle(value:Any?){
        (value as? CouponDownloadAndRefreshPromotion)?.let {
            productOptionManager.refreshCouponPromotion()
        }

    }
}
