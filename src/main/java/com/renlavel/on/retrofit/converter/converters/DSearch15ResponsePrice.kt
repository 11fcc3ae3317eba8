package com.renlavel.on.retrofit.converter.converters

import app.model.ModuleHolderEntity
import com.google.gson.annotations.SerializedName

/**
 * d_search_15 price filters of the selected category. A tap calls requestDSearch15ProductData
 * with the filter index, which reloads only the products.
 */
data class DSearch15ResponsePrice(
    @SerializedName("data")
    val priceData: Data? = null,
) : ModuleHolderEntity() {
    data class Data(
        @SerializedName("filterList") val filterList: List<Filter>? = null,
    ) {
        var requestDSearch15ProductData: ((Int) -> Unit)? = null

        data class Filter(
            @SerializedName("prcTxt") val prcTxt: String? = null,
            @SerializedName("prcStrtVal") val prcStrtVal: Long? = null,
            @SerializedName("prcEndVal") val prcEndVal: Long? = null,
        ) {
            var isPriceSelect: Boolean = false
        }
    }
}
