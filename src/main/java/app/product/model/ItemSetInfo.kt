package app.product.model

/**
 * Set-product info that a product detail module (ProductDetailState2.itemSetInfo) carries; it stays
 * null until setItemSetInfo hands one in.
 */
class ItemSetInfo
