/*
 * Holds a rate, a text and a selected flag, all mutable and null by default.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class ArvBgtDtInfoData(
    var accumulationRate: Int? = null,
    var dvExpectInfoTxt: String? = null,
    var selected: Boolean? = null
)
