package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * An additional benefit sent with a free-gift request (FreeGiftRequestModel); nothing in the app sets or reads its fields.
 */
@Keep
class AddFavorListData
