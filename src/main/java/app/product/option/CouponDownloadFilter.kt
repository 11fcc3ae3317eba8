/*
 * Accepts a promotion with a downloadable ("Y") coupon only when the odCpnFileYn given at
 * construction is true; null or false rejects every promotion.
 */
package app.product.option

import com.renlavel.on.product.retrofit.model.DiscountApplyPromotion

class CouponDownloadFilter(private val odCpnFileYn: Boolean?) : Function1<DiscountApplyPromotion, Boolean> {
    override fun invoke(promotion: DiscountApplyPromotion): Boolean {
        val downloadYn = promotion.couponInfo?.downloadYn == "Y"
        return if (downloadYn) {
            odCpnFileYn == true
        } else false
    }
}
