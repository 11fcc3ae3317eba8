/*
 * Gson model of the live module response. Every field is nullable with a null default, so a
 * missing JSON key leaves its field null. The resultList holds one Result per broadcast.
 */
package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.StoreImg
import app.model.ModuleHolderEntity

data class DLive01Response(
    @SerializedName("resultList")
    val resultList: List<Result>? = null
) {
    /**
     * Of these fields, the live converter reads only pdList, storeImg, bcstImgRteUrl and
     * remainTime. The whole Result is a ModuleHolderEntity.
     */
    data class Result(
        @SerializedName("bcstEndDttm")
        val bcstEndDttm: String? = null,
        @SerializedName("bcstEndTime")
        val bcstEndTime: Long? = null,
        @SerializedName("bcstId")
        val bcstId: String? = null,
        @SerializedName("bcstImgRteUrl")
        val bcstImgRteUrl: String? = null,
        @SerializedName("bcstStrtDate")
        val bcstStrtDate: String? = null,
        @SerializedName("bcstStrtDttm")
        val bcstStrtDttm: String? = null,
        @SerializedName("bcstStrtTime")
        val bcstStrtTime: String? = null,
        @SerializedName("bcstTtl")
        val bcstTtl: String? = null,
        @SerializedName("live")
        val live: String? = null,
        @SerializedName("order")
        val order: Double? = null,
        @SerializedName("pdList")
        val pdList: List<RawProductItem>? = null,
        @SerializedName("remainTime")
        val remainTime: String? = null,
        @SerializedName("shostNm")
        val shostNm: Any? = null,
        @SerializedName("storeImg")
        val storeImg: StoreImg? = null
    ) : ModuleHolderEntity()
}
