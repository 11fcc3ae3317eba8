package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 리뷰 건수.
 */
@Keep
data class ReviewCountData(
    val reviewCount: Int? = null,
)
