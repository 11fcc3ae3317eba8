package com.renlavel.on.retrofit.model

import com.renlavel.on.cart.Cart

/**
 * A list item whose products can be put in the cart from the list: it remembers what the cart
 * holds for each of its products, by position.
 */
interface QuickCartItem {
    val cartResultMap: HashMap<Int, Cart.CartResult>

    /** One entry per product, in list order, with its numbers. */
    fun getQuickCartListInfo(): List<Cart.CartResult>?

    fun setQuickCartTotalOrdQty(key: Int, result: Cart.CartResult)

    /** The quantity in the cart for the product at index; null when unknown. */
    fun getQuickCartCount(index: Int = 0): Int?
}
