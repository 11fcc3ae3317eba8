package app.mover.web

/**
 * How a product detail is opened; type is the value kept in AppLaunchState.moveType and the
 * launcher arguments. HYBRID opens the web product page.
 */
enum class ProductDetailMoveType(val type: String) {
    HYBRID("hybrid"),
}
