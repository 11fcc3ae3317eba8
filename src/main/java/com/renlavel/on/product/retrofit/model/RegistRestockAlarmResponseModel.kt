package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * One registered restock alarm.
 */
@Keep
data class RegistRestockAlarmResponseModel(
    var aplYn: String? = null,  // 신청 여부
    var sitmNo: String? = null, // 단품번호
    var spdNo: String? = null,  // 상품번호
)
