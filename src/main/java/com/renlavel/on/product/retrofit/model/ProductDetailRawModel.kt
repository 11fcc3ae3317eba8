package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 상품상세 Raw 응답: the detail data with the response code and message.
 */
@Keep
data class ProductDetailRawModel(
    val `data`: ProductDetailDataModel?,
    val returnCode: String?,
    val message: String?
)
