/*
 * Accepts a promotion only when its coupon is downloadable ("Y") and mainFlag.isStrJJim is true; a
 * null coupon info or main flag rejects it.
 */
package app.product.option

import com.renlavel.on.product.retrofit.model.DiscountApplyPromotion

object JjimPromotionFilter : Function1<DiscountApplyPromotion, Boolean> {
    override fun invoke(promotion: DiscountApplyPromotion): Boolean {
        val downloadable = promotion.couponInfo?.downloadYn == "Y"
        val strJJim = (promotion.mainFlag?.isStrJJim == true)
        return if (downloadable && strJJim) {
            true
        } else false
    }
}
