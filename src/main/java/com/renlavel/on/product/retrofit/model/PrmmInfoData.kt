package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Premium product information of a product detail response; nothing in the app reads its fields.
 */
@Keep
class PrmmInfoData
