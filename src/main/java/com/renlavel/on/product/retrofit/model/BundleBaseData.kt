package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * The bundle product itself, shown above its option list: number, name, image, brand and its
 * promotion text (pblcStnc).
 */
@Keep
data class BundleBaseData(
    val spdNo: String? = null,
    val spdNm: String? = null,
    val dpImgUrl: String? = null,
    val brdNm: String? = null,
    val pblcStnc: String? = null,
) {
    val imgUrl: String?
        get() = dpImgUrl

    val promotionName: String?
        get() = pblcStnc
}
