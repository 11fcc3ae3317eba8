package app.product.state

/**
 * The quantity row of the product detail list: the purchase quantity shown there.
 */
data class ProductQuantityState(
    var quantity: Long? = null
)
