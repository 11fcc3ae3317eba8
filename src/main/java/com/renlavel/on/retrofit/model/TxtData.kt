package com.renlavel.on.retrofit.model

import com.google.gson.JsonObject

/**
 * One text entry of a display module: the text with its colour and weight, a remark, the link a
 * tap opens and how it is opened (oputTgtCd).
 */
data class TxtData(
    var txtCnts: String? = null,
    var txtClrVal: String? = null,
    var boldYn: String? = null,
    var rmksCnts: String? = null,
    var lnkUrl: String? = null,
    var oputTgtCd: String? = null,
    var dispRnk: String? = null,
    var moduleContentAnalysisJsonData: JsonObject? = null,
)
