/*
 * Models an autocomplete response from JSON: the query, a mall code and a Result that groups
 * brand, category, exhibition, keyword and shortcut entries, each of which may be null.
 */
package com.renlavel.on.search.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchAutoComplete(
    @SerializedName("query") val query: String?,
    @SerializedName("mallCode") val mallCode: String?,
    @SerializedName("result") val result: Result?
) {

    /**
     * No SerializedName key maps to mallNo, and it starts empty; as a body property it is left out
     * of equals and toString.
     */
    var mallNo: String = ""

    /**
     * Only keyword is a var, so the keyword list can be swapped after parsing.
     */
    @Keep
    data class Result(
        @SerializedName("brand") val brand: List<SearchAutoCompleteBrandData>?,
        @SerializedName("category") val category: List<SearchAutoCompleteData>?,
        @SerializedName("exhibition") val exhibition: List<SearchAutoCompleteData>?,
        @SerializedName("keyword") var keyword: List<SearchAutoCompleteData>?,
        @SerializedName("shortcut") val shortcut: List<SearchAutoShortcut>?
    )
}
