/*
 * Holds a titled, described group of DiscountApplyPromotion entries; every field is nullable and
 * defaults to null.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class DiscountGroup(
    val desc: String? = null,
    val discountApplyPromotionList: List<DiscountApplyPromotion>? = null,
    val title: String? = null
)
