package product.ui

/** The product detail screen, told by its header when the user leaves the detail (back button). */
interface ProductDetailHeaderCallback {
    fun onDetailClosed()
}
