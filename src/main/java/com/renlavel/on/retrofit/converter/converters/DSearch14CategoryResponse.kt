package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName

/**
 * d_search_14 (department-store brand best) categories; each becomes a sub-tab.
 */
data class DSearch14CategoryResponse(
    @SerializedName("result")
    val result: List<Category>? = null,
) {
    data class Category(
        @SerializedName("categoryId") val categoryId: String? = null,
        @SerializedName("categoryName") val categoryName: String? = null,
    )
}
