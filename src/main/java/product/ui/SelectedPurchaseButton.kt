package product.ui

/**
 * Which purchase button of the purchase layer the buyer pressed last.
 */
enum class SelectedPurchaseButton {
    NORMAL,
    CART,
    PRESENT,
    REGULAR_DELIVERY,
    FIT_RESERVATION,
}
