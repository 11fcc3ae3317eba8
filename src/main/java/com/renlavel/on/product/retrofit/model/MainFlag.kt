package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Who a discount promotion is for: club members, L.Point members, shoppers who wished the store
 * (찜) or who agreed to receive marketing.
 */
@Keep
data class MainFlag(
    val isClub: Boolean? = null,
    val isLpntMb: Boolean? = null,
    val isStrJJim: Boolean? = null,
    val isRcvAgr: Boolean? = null,
)
