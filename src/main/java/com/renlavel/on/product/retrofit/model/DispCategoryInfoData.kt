/*
 * Carries display category data read from JSON: three category levels as id and name pairs, plus
 * banner, header type and search header objects, each bound by SerializedName to its key.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.list.nullIfEmpty

/**
 * categoryName writes the text "null" wherever nullIfEmpty returns null, so a missing level still
 * keeps its slot between the ">" separators.
 */
@Keep
data class DispCategoryInfoData(

    @field:SerializedName("serviceBannerInfo")
    val serviceBannerInfo: ServiceBannerInfo? = null,

    @field:SerializedName("pddHeaderCustomType")
    val pddHeaderCustomType: PddHeaderCustomType? = null,

    @field:SerializedName("dispCatId0")
    val dispCatId0: String? = null,

    @field:SerializedName("dispCatId1")
    val dispCatId1: String? = null,

    @field:SerializedName("dispCatId2")
    val dispCatId2: String? = null,

    @field:SerializedName("dispCatNm0")
    val dispCatNm0: String? = null,

    @field:SerializedName("dispCatNm1")
    val dispCatNm1: String? = null,

    @field:SerializedName("dispCatNm2")
    val dispCatNm2: String? = null,

    @field:SerializedName("searchHeaderInfo")
    val searchHeaderInfo: SearchHeaderInfo? = null,
) {
    /** The three display category names, joined by ">". */
    val categoryName: String
        get() = listOf(dispCatNm0, dispCatNm1, dispCatNm2)
            .joinToString(">") { it.nullIfEmpty() ?: "null" }
}
