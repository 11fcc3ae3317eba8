package com.renlavel.on.retrofit.model

/** One product of a search ranking list: its number, name, brand and image. */
data class SearchProductData(
    var pdNo: String? = null,
    var spdNm: String? = null,
    var brdNm: String? = null,
    var imgFullUrl: String? = null,
)
