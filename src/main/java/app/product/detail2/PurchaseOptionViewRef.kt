/*
 * A function value that passes an Int to modifyPurchaseAdditionalOptionView on the manager.
 */
package app.product.detail2

class PurchaseOptionViewRef(
    private val productOptionManager: ProductOptionManager
):((Int) -> Unit){
    override fun invoke(p1: Int) {
        productOptionManager.modifyPurchaseAdditionalOptionView(p1)
    }
}
