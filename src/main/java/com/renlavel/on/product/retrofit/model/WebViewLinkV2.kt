package com.renlavel.on.product.retrofit.model

/**
 * Every link defaults to null, so a response without a key leaves that link null and it must be
 * checked before use. Only alcoPickupStore, webProductDetailInnerNative and qnaRegistration are
 * var and can be replaced after parsing. webProductDetailInnerNative is a plain String, not
 * LinkAndParams.
 */
class WebViewLinkV2(
    val authCheck: LinkAndParams? = null,  //본인인증 링크
    val dlvNotice: LinkAndParams? = null,
    val dvCstSavingProduct: LinkAndParams? = null,  //배송비 절약 안내 링크
    val eventProductPutbox: LinkAndParams? = null,
    val fittingReserve: LinkAndParams? = null,  //피팅예약 링크
    val productDeliveryPlace: LinkAndParams? = null,  //제품 배송지 링크
    val productStatusImg: LinkAndParams? = null,  //제품 상태 이미지 링크
    val promotionAdditionFavor: LinkAndParams? = null,  //추가 증정 링크
    val saleStoreInfo: LinkAndParams? = null,  //판매 스토어 정보 링크
    val unitCal: LinkAndParams? = null,  //단위계산기 링크
    val colorLohbs: LinkAndParams? = null,
    val reviewList: LinkAndParams? = null,  //제품 A타입 리뷰 리스트 링크
    val reviewBList: LinkAndParams? = null,  //제품 B타입 리뷰 리스트 링크
    val cardInstallment: LinkAndParams? = null,  //카드 무이자 혜택 링크
    val recmCartProducts: LinkAndParams? = null,
    //상품 추천 관련 데이터가 들어옵니다.
    var alcoPickupStore: LinkAndParams? = null,  //주류 픽업을 위한 주변 매장 정보 링크
    var webProductDetailInnerNative: String? = null,
    var qnaRegistration: LinkAndParams? = null,  //문의 등록 링크
    val storeRecommendProduct: LinkAndParams? = null,
    //상품 추천 관련 데이터가 들어옵니다.
    val marketingAgreement: LinkAndParams? = null // 마케팅 알림 및 혜택 정보 수신 동의 여부 토글 링크
)
