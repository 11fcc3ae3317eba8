package com.renlavel.on.product.retrofit.model

/**
 * 예약 구분 코드 Enum 클래스
 *
 */
enum class DeliveryReserveDivisionCode(val codeNm: String) {

    GNRL_DV("일반배송"),           // 일반상품
    /**
     * RSV_DV is also a DeliveryMethodCode name, but the two types are distinct.
     */
    RSV_DV("예약배송")  // 예약상품-배송상품예약

}
