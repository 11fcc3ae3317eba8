package app.product.option

/**
 * A purchase-layer row that shows the delivery of the purchase: it redraws its delivery part for
 * the delivery type chosen in the layer's selector.
 */
interface PurchaseViewHolder {
    fun bindDeliveryLayout(deliveryType: Int)
}
