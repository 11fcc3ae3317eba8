package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * One free gift of a promotion: its names, the condition text, stock and image path parts
 * (imgRteNm + imgFileNm under the image server's /itemimage).
 */
@Keep
data class PromotionGiftList(
    val spdNm: String? = null,
    val pdPblcStnc: String? = null,  // 상품 홍보 문구
    val gftCndCnts: String? = null,  // 증정 조건
    val stockCnt: Int? = null,
    val imgRteNm: String? = null,
    val imgFileNm: String? = null,
)
