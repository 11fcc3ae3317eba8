/*
 * Carries product identifiers and flag strings, and keeps recommendData as an unparsed Gson
 * JsonElement tree.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.google.gson.JsonElement

@Keep
data class DeliveryCstResponseModel(
    val spdNo: String? = null,
    val sitmNo: String? = null,
    val stffEusePdYn : String? = null,
    val recommendData: JsonElement? = null
)
