package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 담김여부 선택 시 적용 가능혜택 쿠폰 다운로드 요청 모델
 */
@Keep
data class SelectProductFavorBoxCouponDownloadRequestModel(
    var cpnNos: List<String?>? = null,
    val aplyStdDttm: String? = null,
    val apiDvsCd: String? = "FB_PD"
)
