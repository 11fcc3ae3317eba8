/*
 * Holds the parsed brand wish summary reply, which loadWishSummary accepts only when returnCode is
 * "200" before keying each summary's wished flag.
 */
package com.renlavel.on.wish

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BrandWishSummaryResponseDto(
    @SerializedName("returnCode") val returnCode: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: BrandWishSummaryData? = null
) {
    /**
     * A null summaries list makes loadWishSummary return an empty map, not null.
     */
    @Keep
    data class BrandWishSummaryData(
        @SerializedName("summaries") val summaries: List<BrandWishSummaryItem>? = null
    )
}
