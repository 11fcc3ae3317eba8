/*
 * Gson request body naming, by seller product number, the wish item to delete.
 */
package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeleteWishProductRequestDto(
    @SerializedName("sellerProductNo") val sellerProductNo: String? = null,
)
