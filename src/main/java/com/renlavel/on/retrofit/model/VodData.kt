package com.renlavel.on.retrofit.model

import com.google.gson.JsonObject

/**
 * One video entry of a display module. rmksCnts carries the link the video banner opens.
 */
data class VodData(
    var dtgtSeq: Int? = null,
    var vdoUrl: String? = null,
    var vdoFullUrl: String? = null,
    var vdoThnlFileFullUrl: String? = null,
    var rmksCnts: String? = null,
    var moduleContentAnalysisJsonData: JsonObject? = null,
)
