/*
 * Holds a product infinity banner module's data: an optional list of banners, a single banner and
 * rolling banner JSON, all mutable and nullable.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.google.gson.JsonObject
import com.renlavel.on.retrofit.converter.converters.async.ProductInfinityResponse
import app.model.ModuleHolderEntity

data class ProductInfinityBannerEntity(
    var bannerListData: List<ProductInfinityResponse.BannerData>? = null,
    var bannerData: ProductInfinityResponse.BannerData? = null,
    var rollingBannerJsonData: JsonObject? = null
) : ModuleHolderEntity()
