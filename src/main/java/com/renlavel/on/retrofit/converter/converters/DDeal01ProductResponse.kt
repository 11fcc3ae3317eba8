package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * One page of d_deal_01 products of the selected category. Entries without a product name are
 * image banners.
 */
data class DDeal01ProductResponse(
    @SerializedName("productList")
    val productList: List<RawProductItem>? = null,
)
