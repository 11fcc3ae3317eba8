/*
 * Accepts a downloadable ("Y") coupon promotion flagged with isLpntMb only when userInfo reports
 * isLpntMb false; a null userInfo or a null flag rejects it.
 */
package app.product.option

import com.renlavel.on.product.retrofit.model.DiscountApplyPromotion
import com.renlavel.on.product.retrofit.model.UserInfo

class LpntMemberPromotionFilter(private val userInfo: UserInfo?) : Function1<DiscountApplyPromotion, Boolean> {
    override fun invoke(promotion: DiscountApplyPromotion): Boolean {
        val downloadYn = promotion.couponInfo?.downloadYn == "Y"
        val isLpntMb = (promotion.mainFlag?.isLpntMb == true)
        return if (downloadYn && isLpntMb) {
            userInfo?.isLpntMb == false

        } else false
    }
}
