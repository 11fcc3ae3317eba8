package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Answer of the bottom ad product request (BottomAdApi); nothing in the app reads its fields.
 */
@Keep
class BottomADProductResModel
