package app.product.state

/**
 * The extras of a product change that carries nothing beyond its code and message.
 */
class CartEmptyExtras
