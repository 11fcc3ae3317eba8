/*
 * Gson response model for the timer module: status fields plus a nullable data block. The data
 * block holds display sets and the module's color and collection values. Every field is nullable
 * with a null default.
 */
package com.renlavel.on.retrofit.converter.converters.async

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.DpSet
import app.model.ModuleHolderEntity

/**
 * 딜 타이머 모듈의 비동기 응답 객체
 */
@Keep
data class PdTimerN02Response(
    @SerializedName("returnCode") val returnCode: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("subMessages") val subMessages: List<String>? = null,
    @SerializedName("messageType") val messageType: Any? = null,
    @SerializedName("dataCount") val dataCount: Int? = null,
    @SerializedName("data") val data: Data? = null
) {

    /**
     * dpSetList is a var so the converter can replace it with its filtered list, and Data extends
     * ModuleHolderEntity.
     */
    @Keep
    data class Data(
        @SerializedName("dpLnkDpTgtSetList") var dpSetList: List<DpSet>? = null,
        @SerializedName("extraModuleInfo") val extraModuleInfo: ExtraModuleInfo? = null
    ) : ModuleHolderEntity() {

        @Keep
        data class ExtraModuleInfo(
            @SerializedName("discountBackgroundColor") val discountBackgroundColor: String? = null,
            @SerializedName("discountTextColor") val discountTextColor: String? = null,
            @SerializedName("titleColor") val titleColor: String? = null,
            @SerializedName("collectionId") val collectionId: String? = null
        )
    }
}
