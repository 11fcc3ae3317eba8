/*
 * Maps each of three codes to a Korean display name held in codeNm.
 */
package com.renlavel.on.product.retrofit.model

enum class DomesticOverseaDeliveryDivisionCode(val codeNm: String) {
    DMST("국내배송"), OVS("해외발송"), RVRS_DPUR("역직구");
}
