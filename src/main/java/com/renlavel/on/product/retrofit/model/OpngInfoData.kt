/*
 * Data holder of three nullable strings and three nullable integers, each defaulting to null.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being renamed or removed by code shrinking.
 */
@Keep
data class OpngInfoData(
    var mvCmcoCd: String? = null,
    var mvCmcoCdNm: String? = null,
    var owhPrc: Int? = null,
    var joinAplUrl: String? = null,
    var sptAmt: Int? = null,
    var adtnSptAmt: Int? = null
)
