/*
 * A function value that hands an Int delivery type to the manager's setDeliveryTypeToPurchase.
 */
package app.product.detail2

class DeliveryTypeRef(
    private val productOptionManager: ProductOptionManager
):
    ((Int) -> Unit){
    override fun invoke(p1: Int) {
      productOptionManager.setDeliveryTypeToPurchase(p1)
    }
}
