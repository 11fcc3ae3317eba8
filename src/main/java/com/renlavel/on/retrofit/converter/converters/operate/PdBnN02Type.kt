package com.renlavel.on.retrofit.converter.converters.operate

object PdBnN02Type {

    // --- Module Dimensions ---
    /**
     * PdBnN02 모듈 배너의 기준 너비 (dp)
     * 모든 배너 타입이 동일한 너비를 사용합니다.
     */
    const val BANNER_WIDTH_DP = 328f

    /**
     * 큰 배너(large)의 기준 높이 (dp)
     */
    const val BANNER_HEIGHT_LARGE_DP = 287f

    /**
     * 작은 배너의 기준 높이 (dp)
     */
    const val BANNER_HEIGHT_SMALL_DP = 153f

    /**
     * 중간 배너의 기준 높이 (dp)
     */
    const val BANNER_HEIGHT_MEDIUM_DP = 210f

    // --- Module Item Sizes ---
    /**
     * 상품 목록 RecyclerView의 좌우 여백 (dp)
     */
    const val PRODUCT_RECYCLER_VIEW_MARGIN_HORIZONTAL_DP = 16

    /**
     * 4단 상품 아이템 간 간격 (dp)
     */
    const val PRODUCT_ITEM_MARGIN_BETWEEN_4_DP = 4

    /**
     * 3단 상품 아이템 간 간격 (dp)
     */
    const val PRODUCT_ITEM_MARGIN_BETWEEN_3_DP = 4

    /**
     * 4단 상품 이미지 크기 (dp)
     */
    const val PRODUCT_IMAGE_SIZE_4_COLUMN_DP = 79

    /**
     * 3단 상품 이미지 크기 (dp)
     */
    const val PRODUCT_IMAGE_SIZE_3_COLUMN_DP = 106

    /**
     * Returns a width:height string from the dp constants, e.g. "medium" gives "328:210". Unknown
     * types, including "N", fall back to the large ratio "328:287". toInt is exact because every
     * constant is a whole number.
     */
    fun getBannerDimensionRatio(bannerType: String): String {
        return when (bannerType) {
            "large" -> "${BANNER_WIDTH_DP.toInt()}:${BANNER_HEIGHT_LARGE_DP.toInt()}"
            "medium" -> "${BANNER_WIDTH_DP.toInt()}:${BANNER_HEIGHT_MEDIUM_DP.toInt()}"
            "small" -> "${BANNER_WIDTH_DP.toInt()}:${BANNER_HEIGHT_SMALL_DP.toInt()}"
            else -> "${BANNER_WIDTH_DP.toInt()}:${BANNER_HEIGHT_LARGE_DP.toInt()}"
        }
    }
}
