package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 상품상세 담김여부 클릭 시 적용가능 혜택 쿠폰 다운로드 response
 */
@Keep
data class SelectProductFavorBoxCouponDownloadResponseModel(
    val `data`: List<CouponDownloadData?>? = null,
    val dataCount: Int? = null,
    val message: String? = null,
    val messageType: Any? = null,
    val returnCode: String? = null,
    val subMessages: Any? = null
)
