package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * The store a discount promotion belongs to; nothing in the app reads its fields.
 */
@Keep
class StoreInfo
