/*
 * Gson model for the wish product response: a more-products flag, the product list, a popup title
 * and a title. As a QuickCartItem, it builds one CartResult per product for cart lookups. It keeps
 * the results stored back in a map keyed by Int, and reads ordered quantities from that map by the
 * same key.
 */
package com.renlavel.on.retrofit.converter.converters

import app.model.ModuleHolderEntity
import com.google.gson.annotations.SerializedName
import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.QuickCartItem
import com.renlavel.on.retrofit.model.RawProductItem
import java.util.ArrayList
import java.util.HashMap

data class DWish07Response(
    @SerializedName("morePd")
    val morePd: Boolean? = null,
    @SerializedName("pdList")
    val pdList: List<RawProductItem>? = null,
    @SerializedName("popupTitle")
    val popupTitle: String? = null,
    @SerializedName("title")
    val title: String? = null
): ModuleHolderEntity(), QuickCartItem {

    /**
     * Declared in the class body, so it starts empty and is left out of the data class equals,
     * hashCode and copy.
     */
    override val cartResultMap: HashMap<Int, Cart.CartResult> = HashMap()

    override fun getQuickCartCount(index: Int): Int? {
        // Returns null when no result has been stored for that index.
        return cartResultMap[index]?.totalOrdQty
    }

    override fun getQuickCartListInfo(): List<Cart.CartResult> {
        val itemList = ArrayList<Cart.CartResult>()
        // A null pdList yields an empty list; otherwise the results follow the product order.
        pdList?.forEach {
            itemList.add(Cart.CartResult(it.productNumber, it.sellerProductNumber, it.sellerItemNumber))
        }
        return itemList
    }
    override fun setQuickCartTotalOrdQty(key: Int, result: Cart.CartResult) {
        // Storing under an existing key replaces the earlier result.
        cartResultMap[key] = result
    }

}
