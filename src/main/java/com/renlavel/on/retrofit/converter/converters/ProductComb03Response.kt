/*
 * Gson model for the tab product request: "data" holds "result", read as a CompositeData. Both
 * levels are nullable and are checked before use.
 */
package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.CompositeData

/**
 * [ProductComb03ModuleConverter]에서 사용하는 Response Model
 */
data class ProductComb03Response(
    @SerializedName("data")
    val responseData: ProductComb03ResponseData? = null,
) {
    data class ProductComb03ResponseData(
        @SerializedName("result")
        val compositeData: CompositeData? = null,
    )
}
