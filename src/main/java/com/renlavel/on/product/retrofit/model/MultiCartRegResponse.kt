/*
 * Wraps the per-item results in a non-null list, unlike the entries' nullable fields.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class MultiCartRegResponse(
    val cartRegItemRes: List<MultiCartRegResModel>
)
