/*
 * Gson-mapped category list that also extends ModuleHolderEntity, so the parsed response can be
 * handed on wherever that base type is expected.
 */
package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName
import app.model.ModuleHolderEntity

/** 카테고리 서비스 - 01 Category */
data class DCategory01Response(
    @SerializedName("dataList") val dataList: List<DCategory01Response.Item>? = null,
) : ModuleHolderEntity() {


    /**
     * One category entry; every field is a nullable string defaulting to null, so absent JSON keys
     * simply leave it unset.
     */
    data class Item(
        @SerializedName("dcatNo") val dcatNo: String? = null,
        @SerializedName("dispCatId") val dispCatId: String? = null,
        @SerializedName("dispCatNm") val dispCatNm: String? = null,
        @SerializedName("dispCateUrl") val dispCateUrl: String? = null,
        @SerializedName("iconImgAltCnts") val iconImgAltCnts: String? = null,
        @SerializedName("iconImgFullUrl") val iconImgFullUrl: String? = null,
    )

}
