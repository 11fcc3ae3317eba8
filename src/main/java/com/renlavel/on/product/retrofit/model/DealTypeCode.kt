package com.renlavel.on.product.retrofit.model

/**
 * 딜 유형 코드 (DealInfoData.dealTypCd), matched by constant name.
 */
enum class DealTypeCode(val codeNm: String) {
    ELLT_JNT_PUR("공동구매"),
}
