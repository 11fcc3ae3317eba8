package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Product safety certification information of a product detail response; nothing in the app reads its fields.
 */
@Keep
class SftyInfoData
