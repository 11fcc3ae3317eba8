/*
 * Holds freeDvStdAmt as a Long, plus dvCst and dvCstTxt; every field is mutable and defaults to
 * null.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class DvCstInfoData(

    var freeDvStdAmt: Long? = null,

    var dvCst: Int? = null,

    var dvCstTxt: String? = null,
)
