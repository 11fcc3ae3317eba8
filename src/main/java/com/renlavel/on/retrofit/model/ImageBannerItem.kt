package com.renlavel.on.retrofit.model

import com.google.gson.JsonObject

/**
 * A module item shown as an image banner: its image, the link a tap opens, the two banner texts
 * and the analysis data reported when it is selected.
 */
interface ImageBannerItem {
    val imageUrl: String
    val imageBannerLinkUrl: String
    val imgAltCnts: String?
    val bannerTitle: String
    val bannerSubTitle: String
    val imageRmksCnts: String?
    val oputTgtCd: String
    val bannerContentAnalysisJsonDataGA: JsonObject?
    val isAd: Boolean
    val isCoupon: Boolean
}
