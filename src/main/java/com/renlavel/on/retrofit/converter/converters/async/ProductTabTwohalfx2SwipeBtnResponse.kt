/*
 * Models a JSON response that Gson fills by @SerializedName keys: a return code, message and
 * sub-messages wrap a Data payload of a product list and tabs. All fields are nullable, so an
 * absent key leaves null.
 */
package com.renlavel.on.retrofit.converter.converters.async

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * dataCount and messageType are typed Any?, so Gson accepts whichever JSON type arrives for them.
 */
@StabilityInferred(parameters = 0)
data class ProductTabTwohalfx2SwipeBtnResponse(
    @SerializedName("data") val data: Data?,
    @SerializedName("dataCount") val dataCount: Any?,
    @SerializedName("message") val message: String?,
    @SerializedName("messageType") val messageType: Any?,
    @SerializedName("returnCode") val returnCode: String?,
    @SerializedName("subMessages") val subMessages: List<String>?,
) {

    @Keep
    @StabilityInferred(parameters = 0)
    data class Data(
        @SerializedName("productList") val productList: ProductList?,
        @SerializedName("tabList") val tabList: List<Tab>?,
    ) {

        @Keep
        @StabilityInferred(parameters = 0)
        data class ProductList(
            @SerializedName("dataList") val dataList: List<RawProductItem>?,
        )

        /**
         * moduleContentAnalysisJsonData stays a raw JsonElement, so this model fixes no structure
         * for it.
         */
        @Keep
        @StabilityInferred(parameters = 0)
        data class Tab(
            @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonElement?,
            @SerializedName("tabNm") val tabNm: String?,
            @SerializedName("tabPdListUrl") val tabPdListUrl: String?,
        )
    }
}
