/*
 * Wraps a nullable list of additional-option groups under the field adtnPdList.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class AddtionalProductInfo(
    val adtnPdList: List<AdditionalOptionInfo>? = null
)
