/*
 * Holds the product entities that the tab converter shows together as one product list item.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.model.ModuleHolderEntity

class PdTabN03ProductListEntity(val productEntityList: List<ProductEntity>) : ModuleHolderEntity()
