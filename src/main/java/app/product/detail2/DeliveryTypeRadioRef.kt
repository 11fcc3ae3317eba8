/*
 * Forwards an Int delivery type from a radio button to the manager's
 * setDeliveryTypeToPurchaseFromRadioButton.
 */
package app.product.detail2

class DeliveryTypeRadioRef(
    private val productOptionManager: ProductOptionManager
    ):((Int) -> Unit){
    override fun invoke(p1: Int) {
        productOptionManager.setDeliveryTypeToPurchaseFromRadioButton(p1)
    }

    }
