package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Body posted to the order page (see OrderParams); nothing in the app reads its fields.
 */
@Keep
class OrderReqModel
