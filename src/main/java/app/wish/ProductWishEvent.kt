package app.wish

/**
 * A product was wished or unwished; ProductWishManager posts it on wishEventStream.
 */
data class ProductWishEvent(
    val productNo: String,
    val wished: Boolean
)
