package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Result of a cart registration: totalOrdQty is the quantity of the item now in the cart, so a
 * value above 1 means it was already there.
 */
@Keep
data class RegistCartResModel(
    val totalOrdQty: Int? = null,
)
