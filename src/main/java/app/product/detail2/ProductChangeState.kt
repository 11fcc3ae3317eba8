package app.product.detail2

import app.product.purchase.PurchaseButtonResolver.ButtonType
import app.product.state.CartEmptyExtras

/**
 * The outcome of a quick-cart lookup: the server code and message, the button state that blocks
 * the purchase (null when the product can be bought) and the change's extras.
 */
data class ProductChangeState(
    val code: String?,
    val message: String?,
    val buttonType: ButtonType? = null,
    val extras: CartEmptyExtras? = null
)
