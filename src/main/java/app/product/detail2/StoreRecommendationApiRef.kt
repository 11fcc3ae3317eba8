/*
 * Passes the nullable cart click type and the go-to-basket flag, in that order, to the manager's
 * requestStoreRecommendationApi.
 */
package app.product.detail2

class StoreRecommendationApiRef(
    private val productOptionManager: ProductOptionManager
):((String?, Boolean) -> Unit){
    override fun invoke(cartClickType: String?, isRequiredGoToBasket: Boolean) {
        productOptionManager.requestStoreRecommendationApi(cartClickType,isRequiredGoToBasket)
    }

}
