/*
 * Carries the product items for one product row; the list may be null.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.renlavel.on.retrofit.model.RawProductItem
import app.model.ModuleHolderEntity

data class PdBnN03ProductEntity(
    val rawProductList: List<RawProductItem>?,
) : ModuleHolderEntity()
