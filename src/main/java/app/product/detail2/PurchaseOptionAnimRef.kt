/*
 * Exposes the manager's deletePurchaseAdditionalOptionViewAnim as a function value that forwards
 * its Int argument.
 */
package app.product.detail2

class PurchaseOptionAnimRef(
    private val productOptionManager: ProductOptionManager
):((Int) -> Unit){
    override fun invoke(p1: Int) {
        this.productOptionManager.deletePurchaseAdditionalOptionViewAnim(p1)
    }
}
