/*
 * Wraps the product list of one set. isProductSetVisible is true when the list has at least
 * MIN_PRODUCT_COUNT items (one), and a null list counts as zero items.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.retrofit.model.RawProductItem

data class PdBnN04ProductEntity(
    val modId: String?= null,
    val productList: List<RawProductItem>?,
    val module: DpShopModule? = null,
): ModuleHolderEntity() {
    val MIN_PRODUCT_COUNT = 1
    val isProductSetVisible: Boolean
        get() {
            return (productList?.size?:0) >= MIN_PRODUCT_COUNT
        }
}
