/*
 * Review summary request: mall number, optional item list, two reassignable category fields.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class ReviewSummaryReqModel(
    val mallNo: String,
    val sitmNoList: List<String>?,
    var scatNo: String?,
    var scatNoStr: String?
)
