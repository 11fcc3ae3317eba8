package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

/**
 * ds 찜하기 현황요청 response Data
 *
 */
@Keep
data class DibsDsShopStatusResponseData(
    /**
     * 즐격센 찜 갯수
     */
    var totalDhopWishCount: Int? = null,
    /**
     * 찜 여부
     */
    var isDshopWish: Boolean? = null,
)
