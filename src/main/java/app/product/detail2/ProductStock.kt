package app.product.detail2

/**
 * One stock item chosen in the purchase layer: its quantity and, once it is in the cart, its cart
 * line number.
 */
data class ProductStock(
    var quantity: Long = 1L,
    var cartSn: String? = null,
)
