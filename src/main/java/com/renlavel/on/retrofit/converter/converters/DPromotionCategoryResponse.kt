/*
 * Gson-mapped shape of a promotion category response: a wrapper with one data block holding the
 * category list, each entry's JSON keys renamed to readable property names.
 */
package com.renlavel.on.retrofit.converter.converters

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class DPromotionCategoryResponse(
    @SerializedName("data")
    val data: Data? = null
) {

    @StabilityInferred(parameters = 0)
    data class Data(
        @SerializedName("dispCateList")
        val categoryList: List<PromotionCategory>? = null
    ) {

        /**
         * Every value, prirRnk included, stays a nullable String; nothing is converted here.
         */
        @StabilityInferred(parameters = 1)
        data class PromotionCategory(
            @SerializedName("dcat1No")
            val categoryId: String? = null,
            @SerializedName("dcat1Nm")
            val categoryName: String? = null,
            @SerializedName("prirRnk")
            val prirRnk: String? = null,
            @SerializedName("nextUrl")
            val itemBannerUrl: String? = null
        )
    }
}
