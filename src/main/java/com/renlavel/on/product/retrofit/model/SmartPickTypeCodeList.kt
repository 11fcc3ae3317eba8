package com.renlavel.on.product.retrofit.model

/**
 * Smart-pick type codes found in SpicJsnItem.spicTypCdLst, with the name shown for each.
 */
enum class SmartPickTypeCodeList(val typeNm: String) {
    STR("매장픽업"),
    CRSS("크로스픽업"),
}
