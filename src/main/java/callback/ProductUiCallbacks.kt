package callback

/** What a product list screen does after a product went into the cart from the list. */
interface ProductUiCallbacks {
    /** The cart changed: the screen refreshes what shows the cart. */
    fun onCartRefreshed()

    /** Logs the add-to-cart event of the product just put in the cart. */
    fun sendAddToCartLog()
}
