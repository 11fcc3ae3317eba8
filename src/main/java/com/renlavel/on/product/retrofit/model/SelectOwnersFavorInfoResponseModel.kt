package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * The counts arrive as Strings, not numbers, so parse them before doing any arithmetic.
 */
@Keep
data class SelectOwnersFavorInfoResponseModel(
    val deliveryFavorCnts: String? = null, // 배송 만족도 건수
    val ownersDcCnts: String? = null, // 판매자 할인 혜택 건수
    val purchaseFavorCnts: String? = null, // 구매 만족도 건수
    val deliveryFavorHighLight: List<String>? = null, // 배송 만족도 키워드
    val ownersHighLight: List<String>? = null, // 판매자 할인 혜택
    val purchaseFavorHighLight: List<String>? = null // 구매 만족도 키워드
)
