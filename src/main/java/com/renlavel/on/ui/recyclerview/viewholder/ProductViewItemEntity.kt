/*
 * Holds product view items with a per-index cache of cart results for quick-cart counts.
 * getQuickCartListInfo builds lookup keys from the items, setQuickCartTotalOrdQty stores each
 * result under its key, and getQuickCartCount reads the quantity back by index.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.QuickCartItem
import com.renlavel.on.ui.recyclerview.viewItem.ProductViewItem

data class ProductViewItemEntity(
    var items: List<ProductViewItem?>? = null
) : QuickCartItem {

    /**
     * Nothing here removes entries, so a result stays until a later set overwrites it.
     */
    override val cartResultMap = HashMap<Int, Cart.CartResult>()

    var goneFlagInfo: Boolean = false
    var goneDeliveryArrivalInfo: Boolean = false

    /**
     * Null means no result has been stored for that index.
     */
    override fun getQuickCartCount(index: Int): Int? {
        val result: Cart.CartResult? = cartResultMap.get(index)
        if( result != null ) {
            return result.totalOrdQty
        }
        return null;
    }

    override fun getQuickCartListInfo(): List<Cart.CartResult>? {
        // 장바구니 조회
        val cartResults = mutableListOf<Cart.CartResult>()
        items?.let {
            // Null items still add an entry with null ids, so each list position matches the item
            // index.
            for (item in it) {
                val cartItem = Cart.CartResult(
                    pdNo = item?.pdNo,
                    spdNo = item?.spdNo,
                    sitmNo = item?.sitmNo,
                )
                cartResults.add(cartItem)
            }
        }
        // Empty when items is null.
        return cartResults
    }

    override fun setQuickCartTotalOrdQty(key: Int, result: Cart.CartResult) {
        cartResultMap.put(key, result)
    }


}
