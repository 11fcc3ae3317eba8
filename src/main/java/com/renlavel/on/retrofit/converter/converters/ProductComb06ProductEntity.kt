/*
 * Wraps one raw product as a module entity with quick-cart support: cart results are kept per row
 * position, and the cart request list always holds just this product.
 */
package com.renlavel.on.retrofit.converter.converters

import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.QuickCartItem
import com.renlavel.on.retrofit.model.RawProductItem
import app.model.ModuleHolderEntity

data class ProductComb06ProductEntity(
    val productItem: RawProductItem
) : ModuleHolderEntity(), QuickCartItem {
    override val cartResultMap = HashMap<Int, Cart.CartResult>()

    /**
     * Null until a result is stored for that row; setting the same row again replaces the earlier
     * result.
     */
    override fun getQuickCartCount(rowPos: Int): Int? = cartResultMap[rowPos]?.totalOrdQty

    override fun setQuickCartTotalOrdQty(rowPos: Int, cartResult: Cart.CartResult) {
        cartResultMap[rowPos] = cartResult
    }

    override fun getQuickCartListInfo(): List<Cart.CartResult> =
        arrayListOf(
            Cart.CartResult(
                pdNo = productItem.productNumber,
                spdNo = productItem.sellerProductNumber,
                sitmNo = productItem.sellerItemNumber
            )
        )
}
