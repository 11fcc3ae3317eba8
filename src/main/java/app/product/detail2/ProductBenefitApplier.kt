/*
 * Applies a PriceBenefit by finding the product detail state among the adapter's items and
 * requesting favor box benefits for it.
 */
package app.product.detail2

import app.product.state.FavorBoxBenefitRequestParams
import app.product.state.ProductDetailState
import com.renlavel.on.eventBus.BusEvent.PriceBenefit

class ProductBenefitApplier(
    private val productOptionManager: ProductOptionManager,
    private val benefit: PriceBenefit
) {
    /**
     * Does nothing when the adapter is null or when no item's data is exactly a
     * ProductDetailState.
     */
    fun applyBenefit() {
        val productDetailState = this.productOptionManager.getAdapter()?.currentList?.
        mapNotNull {
            it?.data
        }?.
        firstOrNull{
            // Compares exact classes, so a subclass of ProductDetailState would not match, and the
            // first matching item wins.
            it.javaClass == ProductDetailState::class.java
        }?.let {
            it as? ProductDetailState
        }

        productDetailState?.let {
            // isOption is the inverse of isBundleProduct, so a bundle product sends false and a
            // single product sends true, while isRefresh is always false here.
            productOptionManager.requestSelectFavorBoxBenefitsApi(FavorBoxBenefitRequestParams(priceBenefit = true,discountApplyProductList = benefit.priceInfo.discountApplyProductList, isOption = !it.isBundleProduct, isRefresh = false))
        }
    }
}
