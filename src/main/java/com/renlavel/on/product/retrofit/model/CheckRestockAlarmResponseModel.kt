/*
 * Holds a restock-alarm check result: an application flag with item and product numbers, each
 * nullable.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class CheckRestockAlarmResponseModel(
    var aplYn  : String? = null, // 신청 여부
    var sitmNo : String? = null, // 단품번호
    var spdNo  : String? = null, // 상품번호
)
