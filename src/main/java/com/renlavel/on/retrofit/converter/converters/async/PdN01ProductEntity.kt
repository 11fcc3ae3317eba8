/*
 * Carries the module and its trimmed product list to the product view holder, plus ad impression
 * and click callbacks that the converter assigns after construction.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.retrofit.model.RawProductItem
import app.model.ModuleHolderEntity
import product.display.ProductItem

data class PdN01ProductEntity(
    val module: DpShopModule? = null,
    val productList: List<RawProductItem>? = null,
    var requestAdImpCall: ((String, ProductItem?) -> Unit)? = null,
    var requestAdClickCall: ((String) -> Unit)? = null
) : ModuleHolderEntity()
