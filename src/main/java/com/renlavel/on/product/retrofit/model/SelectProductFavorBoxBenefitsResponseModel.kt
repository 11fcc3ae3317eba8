/*
 * Holds a product item's benefit summary: best-price check flags, discount groups, sale price,
 * quantity, totals and user info. Every property is nullable and defaults to null, so any can be
 * absent.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class SelectProductFavorBoxBenefitsResponseModel(
    val aplyBestPrcChk: String? = null,
    val aplyBestPrcChkTitle: String? = null,
    val discountGroups: List<DiscountGroup?>? = null,
    val sitmNo: String? = null,
    val slPrc: Long? = null,
    val slQty: Int? = null,
    val spdNo: String? = null,
    val totAmt: Int? = null,
    val totDcAmt: Int? = null,
    val totSlPrc: Int? = null,
    val userInfo: UserInfo? = null
)
