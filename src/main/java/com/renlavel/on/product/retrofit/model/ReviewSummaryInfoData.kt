package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 리뷰요약: review count and average score.
 */
@Keep
data class ReviewSummaryInfoData(
    val reviewCount: Int? = null,
    val avgScore: Float? = null,
)
