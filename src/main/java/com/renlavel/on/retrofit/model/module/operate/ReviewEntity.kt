/*
 * Carries a review module's products and reviews and keeps cart results by index for quick-cart
 * counts. getQuickCartListInfo builds one CartResult per product from its identifiers,
 * setQuickCartTotalOrdQty stores a result under a key, and getQuickCartCount reads that stored
 * result's quantity.
 */
package com.renlavel.on.retrofit.model.module.operate

import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.QuickCartItem
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.ReviewData
import app.model.ModuleHolderEntity

data class ReviewEntity(
    val productItemList : List<RawProductItem>? = null,
    var reviewsMap: Map<String, List<ReviewData.ReviewProduct>>? = null,
    // 리스트 형태
    var review : List<ReviewData.ReviewProduct>? = null
): ModuleHolderEntity(), QuickCartItem {
    /**
     * Returns null until a result has been stored for that index.
     */
    override fun getQuickCartCount(index: Int): Int? = cartResultMap[index]?.totalOrdQty
    override val cartResultMap = hashMapOf<Int, Cart.CartResult>()
    override fun getQuickCartListInfo(): List<Cart.CartResult> {
        val list = mutableListOf<Cart.CartResult>()
        // A null product list yields an empty list.
        productItemList?.forEach {
            list.add(
                Cart.CartResult(
                    pdNo = it.pdNo, spdNo = it.spdNo, sitmNo = it.sitmNo
                )
            )
        }
        return list
    }

    override fun setQuickCartTotalOrdQty(key : Int, result: Cart.CartResult) {
        cartResultMap[key] = result
    }
}
