package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * One product of a restock alarm request.
 */
@Keep
data class RestockAlarmPdList(
    var spdNo: String? = null,  // 상품번호
    var sitmNo: String? = null, // 단품번호
)
