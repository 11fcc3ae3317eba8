/*
 * Holds a nullable, mutable list of AttrInfoItemData entries.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class AttrInfoData(
    var attrList: List<AttrInfoItemData>? = null
)
