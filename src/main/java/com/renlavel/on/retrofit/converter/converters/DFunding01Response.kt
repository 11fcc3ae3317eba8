/*
 * Gson maps the funding JSON into this response, which both funding converters read for a list of
 * funding entries and the shop number used in the "more" link. Every field is nullable with a null
 * default, so a missing JSON key leaves null.
 */
package com.renlavel.on.retrofit.converter.converters

import app.model.ModuleHolderEntity
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * Each entry extends ModuleHolderEntity so a converter can set the common holder fields on it
 * directly.
 */
data class DFunding01Response(
    @SerializedName("resultList")
    val resultList: List<Result>? = null,
    @SerializedName("fundingShopNo")
    val fundingShopNo:String? = null
) : ModuleHolderEntity() {
    data class Result(
        @SerializedName("curtmRecruitedAmt")
        val curtmRecruitedAmt: Any? = null,
        @SerializedName("curtmRecruitedQty")
        val curtmRecruitedQty: Double? = null,
        @SerializedName("dealEndDt")
        val dealEndDt: String? = null,
        @SerializedName("dealStkQty")
        val dealStkQty: Double? = null,
        @SerializedName("dealStrtDt")
        val dealStrtDt: String? = null,
        @SerializedName("fdStated")
        val fdStated: String? = null,
        @SerializedName("goalAmt")
        val goalAmt: Any? = null,
        @SerializedName("openBgtYn")
        val openBgtYn: String? = null,
        @SerializedName("pdList")
        val pd: RawProductItem? = null,
        @SerializedName("progress")
        val progress: String? = null,
        @SerializedName("restDd")
        val restDd: String? = null,
        @SerializedName("sitmNo")
        val sitmNo: String? = null,
        @SerializedName("slPrc")
        val slPrc: Double? = null,
        @SerializedName("sndStrtDt")
        val sndStrtDt: String? = null,
        @SerializedName("spdNo")
        val spdNo: String? = null
    ) : ModuleHolderEntity()
}
