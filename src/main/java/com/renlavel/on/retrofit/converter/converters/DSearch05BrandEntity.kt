/*
 * Holder entity bundling a brand entry, a product entity and raw analysis JSON. All three are
 * mutable and start null, so it can be filled after construction.
 */
package com.renlavel.on.retrofit.converter.converters

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonObject
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.model.ModuleHolderEntity

@StabilityInferred(parameters = 0)
class DSearch05BrandEntity(
    var brand: DSearch05BrandResponse.Brand? = null,
    var productEntity: ProductEntity? = null,
    var moduleContentAnalysisJsonData: JsonObject? = null,
): ModuleHolderEntity()
