/*
 * Gson maps a response's return code and its nested store list of trNo values.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing classes Gson builds by reflection.
 */
@Keep
data class StoreRecommendData(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("returnCode")
    val returnCode: String?
) {
    @Keep
    data class Data(
        @SerializedName("storeList")
        val storeList: List<Store?>?
    ) {
        @Keep
        data class Store(
            @SerializedName("trNo")
            val trNo: String?
        )
    }
}
