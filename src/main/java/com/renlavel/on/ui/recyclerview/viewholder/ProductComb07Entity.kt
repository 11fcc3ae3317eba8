package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * One product of a product combination 07 carousel, as one list row: its item holds the product,
 * and every row but the first keeps a space above it.
 */
class ProductComb07Entity : ModuleInfo<ModuleItemInfo>() {
    var adult: Boolean = false
    var chrgMbShopYn: String? = null
    var showTopSpace: Boolean = false

    /** The products of the row's first item. */
    val productItems: List<RawProductItem>?
        get() = items?.firstOrNull()?.pd
}
