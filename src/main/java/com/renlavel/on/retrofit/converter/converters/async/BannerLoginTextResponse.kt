package com.renlavel.on.retrofit.converter.converters.async

import app.model.ModuleHolderEntity
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * banner_login_text: a text banner asking the viewer to log in. txtCnts is the title with rmksCnts
 * as its highlighted part in txtClrVal, loginText the login link with loginBoldText in bold, and
 * subTxtCnts the line shown to a logged-in viewer instead. Every field is nullable.
 */
data class BannerLoginTextResponse(
    @SerializedName("data")
    val data: Data? = null,
) {
    data class Data(
        @SerializedName("txtCnts") val txtCnts: String? = null,
        @SerializedName("rmksCnts") val rmksCnts: String? = null,
        @SerializedName("txtClrVal") val txtClrVal: String? = null,
        @SerializedName("loginText") val loginText: String? = null,
        @SerializedName("loginBoldText") val loginBoldText: String? = null,
        @SerializedName("subTxtCnts") val subTxtCnts: String? = null,
        @SerializedName("moduleContentAnalysisJsonData") val moduleContentAnalysisJsonData: JsonObject? = null,
    ) : ModuleHolderEntity()
}
