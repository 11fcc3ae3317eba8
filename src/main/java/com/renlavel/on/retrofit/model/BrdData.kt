/*
 * Groups identifiers, names, text, an image URL and nested product and store data; every field may
 * be null.
 */
package com.renlavel.on.retrofit.model

import com.google.gson.JsonObject

/**
 * moduleContentAnalysisJsonData stays an untyped Gson JsonObject, so callers read its keys
 * themselves.
 */
data class BrdData(
    var imgFullUrl: String? = null,
    var brdNo: String? = null,
    var brdNm: String? = null,
    var pdList: PlanPdListData? = null,
    var txtCnts: String? = null,
    var moduleContentAnalysisJsonData : JsonObject? = null,
    var brndStoreInfo: BrndStoreInfo? = null
)
