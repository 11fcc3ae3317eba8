package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Smart-pick details of a product: the pickup type codes it offers (see SmartPickTypeCodeList).
 */
@Keep
data class SpicJsnItem(
    val spicTypCdLst: List<String>? = null,
)
