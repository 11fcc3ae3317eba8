/*
 * Response with one store list, which defaults to null rather than to an empty list.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class SaleShopInfoResponseModel(
    val elltStoreLst: List<ElltSotreData>? = null
)
