package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 퀵 장바구니 아이템 Raw 데이터 모델
 */
@Keep
data class QuickCartRawModel (
    val `data`: QuickCartDataModel?,
    val returnCode: String?,
    val message: String?
)
