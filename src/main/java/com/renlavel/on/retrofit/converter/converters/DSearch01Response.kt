package com.renlavel.on.retrofit.converter.converters

import app.model.ModuleHolderEntity
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.SearchKeyWordItem

/**
 * d_search_01 popular keywords. The whole response is the holder entity of the keyword module;
 * only the first result is shown.
 */
class DSearch01Response : ModuleHolderEntity() {
    @SerializedName("result")
    var result: List<Result>? = null

    data class Result(
        @SerializedName("updateTime")
        var updateTime: String? = null,
        @SerializedName("items")
        var items: List<SearchKeyWordItem?>? = null,
    )
}
