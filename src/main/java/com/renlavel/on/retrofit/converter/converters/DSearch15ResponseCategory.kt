package com.renlavel.on.retrofit.converter.converters

import app.model.ModuleHolderEntity
import com.google.gson.annotations.SerializedName

/**
 * d_search_15 (present finder) categories. A tap on a category calls
 * requestDSearch15PriceProductData with its index, which reloads the price filters and products.
 */
data class DSearch15ResponseCategory(
    @SerializedName("data")
    val categoryData: Data? = null,
) : ModuleHolderEntity() {
    data class Data(
        @SerializedName("dpYn") val dpYn: String? = null,
        @SerializedName("cateList") val cateList: List<Cate>? = null,
    ) {
        var requestDSearch15PriceProductData: ((Int) -> Unit)? = null

        data class Cate(
            @SerializedName("dshopNo") val dshopNo: String? = null,
            @SerializedName("dshopNm") val dshopNm: String? = null,
            @SerializedName("themeCateList") val themeCateList: String? = null,
        ) {
            var isCategorySelect: Boolean = false
        }
    }
}
