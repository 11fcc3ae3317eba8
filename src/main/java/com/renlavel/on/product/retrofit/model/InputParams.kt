package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Input parameters echoed in a wish response (WishData); nothing in the app reads its fields.
 */
@Keep
class InputParams
