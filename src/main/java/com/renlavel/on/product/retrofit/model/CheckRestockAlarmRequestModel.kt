package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Neither field has a default, so callers must supply both member and product list.
 */
@Keep
data class CheckRestockAlarmRequestModel(
    var mbNo : String, // 회원번호
    var pdLst : List<RestockAlarmPdList>,   // 재입고 알림 상품 리스트
)
