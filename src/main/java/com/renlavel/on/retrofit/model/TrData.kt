package com.renlavel.on.retrofit.model

/**
 * A seller (trader) entry of a module: its numbers, names and image.
 */
data class TrData(
    var trNo: String? = null,
    var trNm: String? = null,
    var lrtrNo: String? = null,
    var lrtrNm: String? = null,
    var imgFullUrl: String? = null,
)
