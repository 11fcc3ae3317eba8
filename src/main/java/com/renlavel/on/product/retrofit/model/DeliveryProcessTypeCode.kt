/*
 * Maps each delivery-processing constant to the Korean display label stored in codeNm. Constants
 * are grouped by a shared two-letter name prefix and have no behaviour beyond that label.
 */
package com.renlavel.on.product.retrofit.model

/**
 * 배송 처리 구분 코드 Enum 클래스
 *
 */
enum class DeliveryProcessTypeCode(val codeNm: String) {

    /**
     * Declaration order fixes ordinal() and the order of values(), so code that depends on
     * position changes when a constant is inserted mid-list.
     */
    LB_CNTR("예시스토어 센터배송"),                      // 센터배송
    LE_CNTR("예시백화점 센터배송"),                    // 센터배송
    LE_CNTR_VIA("예시백화점 센터경유"),                // 센터경유
    LE_ENTP("예시백화점 업체배송"),                    // 업체배송
    LF_DRECT_DPCL("슈퍼 직택배"),
    LF_ENTP_DPCL("슈퍼 업체택배"),
    LF_SHOP("슈퍼 매장배송"),
    LF_SHOP_DPCL("슈퍼 매장택배"),

    LH_CNTR("예시전자 센터배송"),                  // 센터배송
    LH_DNLD("예시전자 다운로드"),                  // 다운로드
    LH_DRECT_DPCL("예시전자 직택배"),                // 직택배
    LH_ECPN("예시전자 e쿠폰"),
    LH_ENTP("예시전자 업체배송"),                  // 업체배송
    LH_ENTP_DNLD("예시전자 업체다운로드"),              // 업체다운로드
    LH_ENTP_DPCL("예시전자 업체택배"),              // 업체택배
    LH_ENTP_ECPN("예시전자 업체e쿠폰"),
    LH_SHOP_DPCL("예시전자 매장택배"),                // 매장택배

    LI_CNTR("홈쇼핑 센터배송"),                    // 홈쇼핑센터배송
    LI_CNTR_VIA("홈쇼핑 센터경유"),                // 홈쇼핑센터경유
    LI_ENTP("홈쇼핑 업체배송"),                    // 홈쇼핑업체배송
    LM_DRECT_DPCL("마트 직택배"),
    LM_ENTP_DPCL("마트 업체택배"),                  // 마트업체택배
    LM_SHOP("마트 매장배송"),              // 마트매장배송
    LM_SHOP_DPCL("마트 매장택배"),
    /**
     * The existing comment marks this constant as test-only, but valueOf and values() still
     * include it like any other constant.
     */
    LM_TEST("테스트"),                //테스트용
    /**
     * Unlike the other groups, these labels have no leading qualifier word.
     */
    LO_CNTR("센터배송"),
    LO_ECPN("e쿠폰"),
    LO_ENTP("업체배송"),
    /**
     * The semicolon ends the constant list; valueOf with any other name throws
     * IllegalArgumentException.
     */
    LO_ENTP_DGNN("업체지정배송");

}
