package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 유도쿠폰 설명
 */
@Keep
data class NudgeCouponDescriptionData(
    val dispList : List<DisplayNameListItem>? = null
)
