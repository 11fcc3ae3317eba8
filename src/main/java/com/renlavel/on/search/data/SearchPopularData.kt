package com.renlavel.on.search.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Popular search keywords: the first item carries the update time and the ranked keywords.
 */
@Keep
data class SearchPopularData(
    @SerializedName("itemList") val itemList: List<Item>? = null
) {
    @Keep
    data class Item(
        @SerializedName("data") val data: Data? = null
    ) {
        @Keep
        data class Data(
            @SerializedName("updateTime") val updateTime: String? = null,
            @SerializedName("items") val items: List<KeyWordItem?>? = null
        ) {
            /** One ranked keyword; isNew is "Y" for a keyword new to the ranking, delta its rank change. */
            @Keep
            data class KeyWordItem(
                @SerializedName("rank") val rank: Int? = null,
                @SerializedName("keyword") val keyword: String? = null,
                @SerializedName("isNew") val isNew: String? = null,
                @SerializedName("delta") val delta: Int? = null
            ) {
                /** Set by the screen after parsing: the mall searched and what saves a tapped keyword. */
                var selectedMallNo: String? = "1"
                var registerKeywordCallBack: ((String?, Boolean) -> Unit?)? = null
            }
        }
    }
}
