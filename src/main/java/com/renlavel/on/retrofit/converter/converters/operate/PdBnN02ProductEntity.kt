/*
 * Holds the PdBnN02 product list and its column setting, and decides whether the product row is
 * shown.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.retrofit.model.RawProductItem

data class PdBnN02ProductEntity(
    val modId: String? = null,
    val productList: List<RawProductItem>?,
    val productType: String? = "4", // 3 : 3단, 4: 4단, N : 없음
    val module: DpShopModule? = null
) : ModuleHolderEntity() {

    val isProductSetVisible: Boolean
        get() {
            if (productType == "N") return false
            // A null list counts as zero, which hides the row.
            val count = productList?.size ?: 0

            if (count == 0) return false
            // "3" needs at least three items; "4" and any other value need four, so three items
            // with "4" stay hidden.
            return when (productType) {
                "3" -> count >= 3
                else -> count >= 4
            }
        }
}
