/*
 * Immutable holder of three nullable text fields, each defaulting to null.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class DelCpnIssNoCartRequestModel (
    val cartSn: String? = null,
    val cpnIssNo: String? = null,
    val prKndCd: String? = null
)
