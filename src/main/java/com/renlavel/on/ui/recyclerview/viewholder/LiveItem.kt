/*
 * Bundles one product with media URLs, an end time and a channel icon, and tracks its quick-cart
 * state: one CartResult is built from the product's three ids, results are stored per int key, and
 * counts read back each stored result's totalOrdQty.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import app.model.ModuleHolderEntity
import com.renlavel.on.cart.Cart.CartResult
import com.renlavel.on.retrofit.model.QuickCartItem
import com.renlavel.on.retrofit.model.RawProductItem

@Keep
@StabilityInferred(parameters = 0)
data class LiveItem(
    val rawProductItem: RawProductItem,
    val videoUrl: String = "",
    val bcstImgRteUrl: String,
    val endTime: Long,
    val channelIcon: String = ""
) : ModuleHolderEntity(), QuickCartItem {

    /**
     * Declared in the body rather than the constructor, so equals, hashCode and copy ignore it,
     * and a copy starts with an empty map.
     */
    override val cartResultMap: HashMap<Int, CartResult> = HashMap()

    override fun getQuickCartCount(index: Int): Int? = cartResultMap[index]?.totalOrdQty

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
