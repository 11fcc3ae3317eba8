package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * A gift sent with a free-gift request (FreeGiftRequestModel); nothing in the app sets or reads its fields.
 */
@Keep
class GiftDetailModel
