/*
 * Pairs a mall number and a product with a nullable cart-button flag string, and tracks quick-cart
 * state like LiveItem: one CartResult from the product's ids, results stored per int key.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.renlavel.on.cart.Cart.CartResult
import com.renlavel.on.retrofit.model.QuickCartItem
import com.renlavel.on.retrofit.model.RawProductItem

@Keep
@StabilityInferred(parameters = 0)
data class LiveSubItem(
    val mallNo: String,
    val rawProductItem: RawProductItem,
    val cartBtnEpsrYn: String?
): QuickCartItem {
    /**
     * Outside the constructor, so equals ignores it and copy does not carry it over.
     */
    override val cartResultMap: HashMap<Int, CartResult> = HashMap()

    /**
     * Null when no result has been stored under this index.
     */
    override fun getQuickCartCount(index: Int) = cartResultMap[index]?.totalOrdQty

    override fun getQuickCartListInfo(): List<CartResult> =
        listOf(
            CartResult(
                rawProductItem.pdNo,
                rawProductItem.spdNo,
                rawProductItem.sitmNo
            )
        )

    override fun setQuickCartTotalOrdQty(key: Int, result: CartResult) {
        cartResultMap[key] = result
    }

}
