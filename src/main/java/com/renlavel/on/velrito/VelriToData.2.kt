package com.renlavel.on.velrito

import com.google.gson.annotations.SerializedName

data class VelriToData(
    @SerializedName("productQnAUrl")
    val productQnAUrl: String? = null,
    @SerializedName("myInformationManagementUrl")
    val myInformationManagementUrl: String? = null,
    @SerializedName("pointUseUrl")
    val pointUseUrl: String? = null,
    @SerializedName("giftCardCertUrl")
    val giftCardCertUrl: String? = null,
    @SerializedName("myPcInformationManagementUrl")
    val myPcInformationManagementUrl: String? = null,
    @SerializedName("myProfileUrl")
    val myProfileUrl: String? = null,
    @SerializedName("refundableAmountUrl")
    val refundableAmountUrl: String? = null,
    @SerializedName("simpleMemberYn")
    val simpleMemberYn: String? = null,
    @SerializedName("simpleMemberJoinUrl")
    val simpleMemberJoinUrl: String? = null,
    @SerializedName("reviewCount")
    val reviewCount: String? = null,
    @SerializedName("stampUrl")
    val stampUrl: String? = null,
    @SerializedName("employeeUrl")
    val employeeUrl: String? = null,
    @SerializedName("velriToLoginUrl") //마이롯데로그인 URL
    val velriToLoginUrl:String? = null,
    @SerializedName("smartReceiptUrl") //스마트영수증 URL
    val smartReceiptUrl:String? = null,
    @SerializedName("rentalRequestUrl") //렌탈 의뢰 URL
    val rentalRequestUrl:String? = null,
    @SerializedName("myPcGradeUrl") //PC 마이 등급 URL
    val myPcGradeUrl:String? = null,
    @SerializedName("regularDeliveryManagementUrl") //정기배송 관리 URL
    val regularDeliveryManagementUrl:String? = null,
    @SerializedName("creditCardAutoPayUrl") //신용카드 자동납부 URL
    val creditCardAutoPayUrl:String? = null,
    @SerializedName("regLotteGroupStaffUrl") //롯데그룹 임직원 등록 URL
    val regLotteGroupStaffUrl:String? = null,
    @SerializedName("recentShoppingUrl") //최근본 상품 URL
    val recentShoppingUrl:String? = null,
    @SerializedName("nickName") // 유저 닉네임
    val nickName:String? = null,
    @SerializedName("giftCardUseUrl") // 상품권 사용 URL
    val giftCardUseUrl:String? = null,
    @SerializedName("eventWinList") // 이벤트 당첨 내역
    val eventWinList:EventWinList? = null,
    @SerializedName("recentShoppingCount") // 최근본 상품 갯수
    val recentShoppingCount:String? = null,
    @SerializedName("myGradeUrl") // 마이 등급 URL
    val myGradeUrl:String? = null,

    @SerializedName("orderList") // 주문배송조회 및 구매확정
    val orderList:OrderList? = null,

    @SerializedName("familyGradesInfo") // 패밀리 등급 정보
    val familyGradesInfo:FamilyGradesInfo? = null,

    @SerializedName("onersUrl") // oners  GO URL
    val onersUrl:String? = null,

    @SerializedName("couponeUrl") // 쿠폰 URL
    val couponeUrl: String? = null,

    @SerializedName("memberName") // 회원 이름
    val memberName: String? = null,
    @SerializedName("pointChargePayUrl") // 포인트 충전 결제 URL
    val pointChargePayUrl: String? = null,

    @SerializedName("lpayUrl") // L.Pay URL
    val lpayUrl:String? = null,
    @SerializedName("yanoljaUrl") // 야놀자 URL
    val yanoljaUrl:String? = null,
    @SerializedName("recentOrderUrl") // 최근 주문 내역 URL
    val recentOrderUrl:String? = null,
    @SerializedName("giftBoxUrl") // 선물함
    val giftBoxUrl:String? = null,
    @SerializedName("cartCount") // 장바구니 상품 개수
    val cartCount:String? = null,
    @SerializedName("reviewPosibleCount") // 리뷰 작성 가능 건수
    val reviewPosibleCount:String? = null,
    @SerializedName("directQuestionUrl") // 1:1 문의 URL
    val directQuestionUrl:String? = null,
    @SerializedName("employeeGroupYN") // 그룹 임직원 여부
    val employeeGroupYN:String? = null,
    @SerializedName("employeeSubsidiaryYN") // 계열사 임직원 여부
    val employeeSubsidiaryYN:String? = null,
    @SerializedName("orderDeliveryInfoUrl") // 주문/배송 조회 URL
    val orderDeliveryInfoUrl:String? = null,
    @SerializedName("claimList") // 취소/반품/등 내역
    val claimList:ClaimList? = null,
    @SerializedName("mallNo") // 몰넘버
    val mallNo:String? = null,
    @SerializedName("frequentPurchaseCount") // 자주구매 상품 갯수
    val frequentPurchaseCount:String? = null,
    @SerializedName("frequentPurchaseUrl") // 자주구매 상품 front URL
    val frequentPurchaseUrl:String? = null,
    @SerializedName("myWishCount") // 마이위시  찜한상품 , 브랜드 갯수
    val myWishCount:String? = null,
    @SerializedName("myWishUrl") // 마이위시  찜한상품 , 브랜드 URL
    val myWishUrl:String? = null,
    @SerializedName("deliveryAddressPointManagementUrl") // 배송지, 포인트 정보 URL
    val deliveryAddressPointManagementUrl:String? = null,
    @SerializedName("pointScore") // 포인트
    val pointScore:String? = null,
    @SerializedName("couponeCount") // 쿠폰개수
    val couponCount:String? = null,
    @SerializedName("stampCount") // 스탬프 개수
    val stampCount:String? = null
)
