package com.renlavel.on.retrofit.model

import com.google.gson.JsonObject

/**
 * One image entry of a display module: the image and its alt text, the link a tap opens and how it
 * is opened (oputTgtCd), and for ad images the click and impression URLs to call.
 */
data class ImgData(
    var imgFullUrl: String? = null,
    var imgAltCnts: String? = null,
    var lnkUrl: String? = null,
    var oputTgtCd: String? = null,
    var rmksCnts: String? = null,
    var bgClrVal: String? = null,
    var adMdulNo: String? = null,
    var adClickCallUrl: String? = null,
    var impUrl: String? = null,
    var moduleContentAnalysisJsonData: JsonObject? = null,
) {
    // The display target's kind ("IMG") and its rank among the set's targets.
    var dtgtDvsCd: String? = null
    var prirRnkg: Int? = null
}
