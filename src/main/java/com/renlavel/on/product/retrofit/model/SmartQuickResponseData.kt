package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 즉시배송 가능 여부: possibleYn "Y" when quick delivery is available.
 */
@Keep
data class SmartQuickResponseData(
    val possibleYn: String? = null,
    val message: String? = null,
)
