/*
 * Carries identifier and name strings plus the officialBrndStoreYn and deptBrndStoreYn flags, all
 * nullable and null by default.
 */
package com.renlavel.on.retrofit.model

data class BrndStoreInfo(
    var trNo: String? = null,
    var lrtrNo: String? = null,
    var officialBrndStoreYn: String? = null,
    var deptBrndStoreYn: String? = null,
    var brndId: String? = null,
    var brndNm: String? = null
)
