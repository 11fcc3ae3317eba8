package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 부가 혜택 안내: card favors of the product.
 */
@Keep
data class SelectAdditionFavorInformingInquiryListResponseModel(
    val cardFavor: CardFavorInfoModel? = null,
)
