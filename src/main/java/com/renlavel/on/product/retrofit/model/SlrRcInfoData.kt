package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Seller recommendation information of a product detail response; nothing in the app reads its fields.
 */
@Keep
class SlrRcInfoData
