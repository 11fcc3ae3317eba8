/*
 * Promotion filter that accepts a promotion only when bestPrAplyYn equals "Y"; null or any other
 * value rejects it.
 */
package app.product.option

import com.renlavel.on.product.retrofit.model.DiscountApplyPromotion

object BestPriceApplyFilter : Function1<DiscountApplyPromotion, Boolean> {
    override fun invoke(promotionInfo: DiscountApplyPromotion): Boolean {
        return promotionInfo.bestPrAplyYn == "Y"
    }
}
