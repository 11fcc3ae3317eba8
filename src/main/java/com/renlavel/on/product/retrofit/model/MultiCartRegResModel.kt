/*
 * Immutable result row of nullable identifiers plus an error code and message.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class MultiCartRegResModel(
    val spdNo: String?,
    val sitmNo: String?,
    val lrtrNo: String?,
    val errCd: String?,
    val errMsg: String?,
)
