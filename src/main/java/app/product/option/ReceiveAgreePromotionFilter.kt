/*
 * Accepts a promotion only when its coupon is downloadable ("Y") and mainFlag.isRcvAgr is true;
 * any null along the way rejects it.
 */
package app.product.option

import com.renlavel.on.product.retrofit.model.DiscountApplyPromotion

object ReceiveAgreePromotionFilter : Function1<DiscountApplyPromotion, Boolean> {
    override fun invoke(promotion: DiscountApplyPromotion): Boolean {
        val downloadYn = promotion.couponInfo?.downloadYn == "Y"
        val rcvAgr = promotion.mainFlag?.isRcvAgr == true
        return if (downloadYn && rcvAgr) {
            true
        } else false
    }
}
