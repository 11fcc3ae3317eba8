/*
 * Holds the banner fields that the converter copies out of one module's composite data; every
 * field defaults to null, so missing values are allowed.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.google.gson.JsonObject
import app.model.ModuleHolderEntity

data class PdBnN03BannerEntity(
    val bannerImgUrl: String? = null,
    val bannerImageAltCnts: String? = null,
    val linkUrl: String? = null,
    val oputTgtCd: String? = null,
    val adMdulNo: String? = null,
    val bannerContentAnalysisJsonData: JsonObject? = null,
    val mainTitle: String? = null,
    val subTitle: String? = null
) : ModuleHolderEntity()
