package com.renlavel.on.core.model

/**
 * A product as the sample (guide) screens and the plain product list item show it: texts ready
 * for display ("12,900원", "4.5", "120") and the image URL. originPriceText "0원" means there is
 * no discount; ratingAvg "0.0" and ratingCnt "0" mean there are no reviews.
 */
data class ProductInfo(
    val titleText: String? = null,
    val priceText: String? = null,
    val originPriceText: String? = null,
    val imageUrl: String? = null,
    val ratingAvg: String? = null,
    val ratingCnt: String? = null,
)
