/*
 * A function value that passes nullable FavorBoxBenefitRequestParams straight to
 * requestSelectFavorBoxBenefitsApi, the same method ProductBenefitApplier calls directly.
 */
package app.product.detail2

import app.product.state.FavorBoxBenefitRequestParams

class FavorBoxBenefitsApiRef(
    private val productOptionManager: ProductOptionManager
):((FavorBoxBenefitRequestParams?) -> Unit){
    override fun invoke(p1: FavorBoxBenefitRequestParams?) {
        productOptionManager.requestSelectFavorBoxBenefitsApi(p1)
    }

}
