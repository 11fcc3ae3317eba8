package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * One product of a bundle, with its items and prices.
 */
@Keep
data class BundleSellerProduct(
    val spdNo: String? = null,
    val spdNm: String? = null,
    val brdNo: String? = null,
    val brdNm: String? = null,
    val dcRt: Int? = null,
    val dcPrc: Long? = null,
    val slPrc: Long? = null,
    val representitive: Boolean? = null,
    val slStatCd: String? = null,
    val optionRprtImgUrl: String? = null,
    val bundleSellerItemList: List<BundleSellerItem>? = null,
)
