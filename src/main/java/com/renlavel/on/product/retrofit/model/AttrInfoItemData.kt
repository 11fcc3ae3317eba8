package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * One product attribute, shown as "attrDispNm : attrValDispNm".
 */
@Keep
data class AttrInfoItemData(
    val attrDispNm: String? = null,
    val attrValDispNm: String? = null,
)
