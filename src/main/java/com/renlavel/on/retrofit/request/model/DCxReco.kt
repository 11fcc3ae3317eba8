/*
 * Holds request fields where only mallNo is required; the other fields default to null and
 * abTestVariation to "a".
 */
package com.renlavel.on.retrofit.request.model

data class DCxReco(
    val mallNo: String,
    var pdNo: String? = null,
    var sitmNo: String? = null,
    var brdNo: String? = null,
    var trNo: String? = null,
    var limit: String? = null,
    var scatNo: String? = null,
    var keyword: String? = null,
    var lrtrNo: String? = null,
    val abTestVariation: String = "a"
)
