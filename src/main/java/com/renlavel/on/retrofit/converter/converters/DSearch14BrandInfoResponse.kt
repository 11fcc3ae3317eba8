package com.renlavel.on.retrofit.converter.converters

import app.model.ModuleHolderEntity
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * Brands of one d_search_14 category, in rank order, each with a few of its products;
 * brandLinkByCat opens the full brand best page of the category.
 */
data class DSearch14BrandInfoResponse(
    @SerializedName("itemList")
    val itemList: List<BrandInfo>? = null,
    @SerializedName("brandLinkByCat")
    val brandLinkByCat: String? = null,
) {
    class BrandInfo : ModuleHolderEntity() {
        @SerializedName("brandNo") var brandNo: String? = null
        @SerializedName("brandName") var brandName: String? = null
        @SerializedName("brandImgUrl") var brandImgUrl: String? = null
        @SerializedName("brandRank") var brandRank: String? = null
        @SerializedName("brandLink") var brandLink: String? = null
        @SerializedName("productList") var productList: List<RawProductItem>? = null
    }
}
