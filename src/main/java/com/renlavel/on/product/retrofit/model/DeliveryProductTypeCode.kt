package com.renlavel.on.product.retrofit.model

enum class DeliveryProductTypeCode(val codeNm: String) {

    CHRG_INST("유료설치상품"),      // 유료설치상품
    ECPN("e쿠폰"),                 // e쿠폰
    FREE_INST("무료설치상품"),      // 무료설치상품
    GFTV("상품권"),                 // 상품권
    GNRL("일반상품"),               // 일반상품
    OD_MFG("주문제작상품"),         // 주문제작상품
    /**
     * OVS and TDY_SND also exist in DeliveryMethodCode. They are separate types and never compare
     * equal.
     */
    OVS("해외배송"),               // 해외배송
    PRMM_INST("프리미엄설치상품"),           // 프리미엄상품
    RSV("예약상품"),               // 예약상품
    TDY_SND("오늘발송")            // 오늘발송
}
