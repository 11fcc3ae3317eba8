package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Image of a recommended cart product (CartRecommendProductsData); nothing in the app reads its fields.
 */
@Keep
class ImageInfo
