package com.renlavel.on.retrofit.converter.converters

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * d_search_05 (category best ranking): the ranking tabs (best 200, theme, brand, ...). Each tab
 * says how its products are laid out (pdViewType "twoHalf" or "brandList") and its categories
 * (categoryViewType "grid" or "list"); each category may have sub categories. A category or sub
 * category carries the display category id its products are requested with, the theme title and
 * the "more" button shown under them. isSelected is the list's own state, not the server's.
 */
data class DSearch05CategoryResponse(
    @SerializedName("tabList") val tabList: List<TabItem>? = null,
) {
    data class TabItem(
        @SerializedName("title") val title: String? = null,
        @SerializedName("keyword") val keyword: String? = null,
        @SerializedName("pdViewType") val pdViewType: String? = null,
        @SerializedName("categoryViewType") val categoryViewType: String? = null,
        @SerializedName("categoryList") val categoryList: List<Category>? = null,
        @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null,
    ) {
        data class Category(
            @SerializedName("dispCatId") val displayCategoryId: String? = null,
            @SerializedName("dispCatNm") val displayCategoryName: String? = null,
            @SerializedName("themeTitle") val themeTitle: String? = null,
            @SerializedName("bestIconImgUrl") val bestIconImgUrl: String? = null,
            @SerializedName("bestIconImgUrlDisabled") val bestIconImgUrlDisabled: String? = null,
            @SerializedName("moreView") val moreView: MoreView? = null,
            @SerializedName("subCategoryList") val subCategoryList: List<SubCategory>? = null,
            @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null,
        ) {
            var isSelected: Boolean = false

            data class SubCategory(
                @SerializedName("dispCatId") val displayCategoryId: String? = null,
                @SerializedName("dispCatNm") val displayCategoryName: String? = null,
                @SerializedName("themeTitle") val themeTitle: String? = null,
                @SerializedName("moreView") val moreView: MoreView? = null,
                @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null,
            ) {
                var isSelected: Boolean = false
            }

            /** The button under the products: its text with a bold part and where it leads. */
            data class MoreView(
                @SerializedName("text") val text: String? = null,
                @SerializedName("boldText") val boldText: String? = null,
                @SerializedName("url") val url: String? = null,
                @SerializedName("mallNo") val mallNo: String? = null,
                @SerializedName("shopNo") val shopNo: String? = null,
                @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null,
            )
        }
    }
}
