/*
 * Gson model for a search response: its "data" object carries shop and mall identifiers, a raw
 * product list, popup texts, a price range, a see-more flag, a total count and a more-view URL.
 * Every field is nullable, and the class extends ModuleHolderEntity.
 */
package com.renlavel.on.retrofit.converter.converters

import app.model.ModuleHolderEntity
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

data class DSearch15ResponseProduct(
    @SerializedName("data")
    val productData: Data? =null,
): ModuleHolderEntity() {
    /**
     * Each field reads the JSON key of the same name; pdList alone has no default value, so Kotlin
     * callers must pass it while the rest may be left out.
     */
    data class Data(
        @SerializedName("dshopNm")
        val dshopNm: String? = null,
        @SerializedName("dshopNo")
        val dshopNo: String? = null,
        @SerializedName("mallNo")
        val mallNo: String? = null,
        @SerializedName("pdList")
        val pdList: List<RawProductItem>?,
        @SerializedName("popupBoldText")
        val popupBoldText: String? = null,
        @SerializedName("popupTitle")
        val popupTitle: String? = null,
        @SerializedName("prcEndVal")
        val prcEndVal: Long? = null,
        @SerializedName("prcStrtVal")
        val prcStrtVal: Int? = null,
        @SerializedName("seeMoreYn")
        val seeMoreYn: String? = null,
        @SerializedName("totalCount")
        val totalCount: Int? = null,
        @SerializedName("moreViewUrl")
        val moreViewUrl: String? = null,
    )
}
