/*
 * Pairs InputParams with a mutable like flag; both default to null.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class WishData (
    val inputParams: InputParams? = null,
    var like: Boolean? = null
)
