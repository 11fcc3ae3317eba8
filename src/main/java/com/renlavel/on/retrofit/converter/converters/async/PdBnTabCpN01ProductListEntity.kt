/*
 * Pairs a list of product entities with their parent product as a single module holder entity.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.module.operate.ProductEntity

class PdBnTabCpN01ProductListEntity(
    val productEntityList: List<ProductEntity>,
    val parentEntity: ProductEntity
) : ModuleHolderEntity()
