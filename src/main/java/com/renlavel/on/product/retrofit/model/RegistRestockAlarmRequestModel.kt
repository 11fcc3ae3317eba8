package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 재입고 알림 등록 요청: the member and the products to be told about.
 */
@Keep
data class RegistRestockAlarmRequestModel(
    var mbNo: String,                     // 회원번호
    var pdLst: List<RestockAlarmPdList>,  // 재입고 알림 상품 리스트
)
