/*
 * Accepts a downloadable ("Y") coupon promotion flagged as a club promotion only when userInfo
 * reports isClub false; a null userInfo or null isClub rejects it.
 */
package app.product.option

import com.renlavel.on.product.retrofit.model.DiscountApplyPromotion
import com.renlavel.on.product.retrofit.model.UserInfo

class ClubPromotionFilter(private val userInfo: UserInfo?) : Function1<DiscountApplyPromotion, Boolean> {
    override fun invoke(promotion: DiscountApplyPromotion): Boolean {
        val downloadYn = promotion.couponInfo?.downloadYn == "Y"
        val isClub = promotion.mainFlag?.isClub == true
        return if (downloadYn && isClub) {
            userInfo?.isClub == false
        } else false
    }
}
