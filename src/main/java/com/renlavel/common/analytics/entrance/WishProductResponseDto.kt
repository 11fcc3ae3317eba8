package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 상품 좋아요 등록 응답 dto
 */
@Keep
data class WishProductResponseDto(
    @SerializedName("returnCode")
    val returnCode: String? = null,

    @SerializedName("message")
    val message: String? = null
)
