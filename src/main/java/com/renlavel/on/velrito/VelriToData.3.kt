package com.renlavel.on.velrito

import com.google.gson.annotations.SerializedName

// Serialized My Lotte page data: URLs, flags, counts and profile values.
data class VelriToData(
	private val productQnAUrl: String?,
	private val myInformationManagementUrl: String?,
	private val pointUseUrl: String?,
	@field:SerializedName("giftCardCertUrl") val giftCardCertUrl: String?,
	@field:SerializedName("myPcInformationManagementUrl") val myPcInformationManagementUrl: String?,
	@field:SerializedName("myProfileUrl") val myProfileUrl: String?,
	@field:SerializedName("refundableAmountUrl") val refundableAmountUrl: String?,
	@field:SerializedName("simpleMemberYn") val simpleMemberYn: String?,
	@field:SerializedName("simpleMemberJoinUrl") val simpleMemberJoinUrl: String?,
	private val reviewCount: String?,
	private val stampUrl: String?,
	private val employeeUrl: String?,
	private val velriToLoginUrl: String?,
	private val smartReceiptUrl: String?,
	private val rentalRequestUrl: String?,
	private val myPcGradeUrl: String?,
	private val regularDeliveryManagementUrl: String?,
	private val creditCardAutoPayUrl: String?,
	private val regLotteGroupStaffUrl: String?,
	private val recentShoppingUrl: String?,
	private val nickName: String?,
	private val giftCardUseUrl: String?,
	private val eventWinList: EventWinList?,
	private val recentShoppingCount: String?,
	private val myGradeUrl: String?,
	private val orderList: OrderList?,
	private val familyGradesInfo: FamilyGradesInfo?,
	private val onersUrl: String?,
	private val couponeUrl: String?,
	private val chattingAnswerUrl: String?,
	private val employeeRegistPeriod: String?,
	private val bonaengUrl: String?,
	private val totalReviewAccmPoint: Int?,
	private val appAdtTerm: AppAdtTerm?,
	private val fittingRequestUrl: String?,
	private val giftCardPrice: String?,
	@field:SerializedName("beforeDeliveryHistoryUrl") val beforeDeliveryHistoryUrl: String?,
	@field:SerializedName("eventEntryInfoUrl") val eventEntryInfoUrl: String?,
	@field:SerializedName("profileImgUrl") val profileImgUrl: String?,
	@field:SerializedName("clameInfoUrl") val clameInfoUrl: String?,
	@field:SerializedName("cancelLotteGroupStaffUrl") val cancelLotteGroupStaffUrl: String?, // 롯데멤버스 그룹사 직원탈퇴 신청
	@field:SerializedName("sentPresentCount") val sentPresentCount: String?, // 선물보내기 카운트
	@field:SerializedName("corpMemberYn") val corpMemberYn: String?, // 법인회원여부
	@field:SerializedName("myReviewUrl") val myReviewUrl: String?, // URL - 나의 리뷰
	@field:SerializedName("reviewMaxPoint") val reviewMaxPoint: String?, // 리뷰 작성시 받을수 있는 최대 지급 포인트
	@field:SerializedName("totalAlarmUrl") val totalAlarmUrl: String?, // 전체 알림 URL
	@field:SerializedName("memberName") val memberName: String?, // 이름
	@field:SerializedName("yanoljaYn") val yanoljaYn: String?, // 야놀자 연동 회원여부
	@field:SerializedName("greetings") val greetings: String?, // ex) 홍길동님 오신걸 환영합니다
	@field:SerializedName("simplePaymentInfoUrl") val simplePaymentInfoUrl: String?, // 간편결제 관리화면
	@field:SerializedName("serviceCenterUrl") val serviceCenterUrl: String?, // 고객 센터
	@field:SerializedName("myPcProfileUrl") val myPcProfileUrl: String?, // 계정설정 (내정보 + 쇼핑활동 영역 URL
	@field:SerializedName("chrgMbPyCclTypCd") val chrgMbPyCclTypCd: String?, //카드 자동 해지 구분 코드
	@field:SerializedName("ownersJoinYN") val ownersJoinYN: String?, // 오너스 가입 여부
	@field:SerializedName("ownersDiscountsInfo") val ownersDiscountsInfo: OwnersDiscountsInfo, // 할인 정보 모아보기 Response
	@field:SerializedName("inqList") val inqList: InqList?, // 1:1 문의 응답
	@field:SerializedName("loginUrl") val loginUrl: String?, // 로그인 URL
	@field:SerializedName("LnbInfo") val lnbInfo: LnbInfo?, // 좌측메뉴(LNB)
	@field:SerializedName("noticeList") val noticeList: List<Notice>?, // 롯데온 공지사항
	@field:SerializedName("reviewHelpCount") val reviewHelpCount: String?, // 리뷰 작성 적립금 쿠폰 수
	@field:SerializedName("pointChargePayUrl") val pointChargePayUrl: String?, // 페이 포인트 충전
	@field:SerializedName("lpayUrl") val lpayUrl: String?, // 롯데페이 주소
	@field:SerializedName("yanoljaUrl") val yanoljaUrl: String?, // 야놀자 연동|해제 URL
	@field:SerializedName("recentOrderUrl") val recentOrderUrl: String?, // 최근 주문 상세 URL
	@field:SerializedName("giftBoxUrl") val giftBoxUrl: String?, // 선물함 URL
	@field:SerializedName("cartCount") val cartCount: String?, // 장바구니 수량
	@field:SerializedName("reviewPosibleCount") val reviewPosibleCount: String?, // 리뷰 작성 가능 수
	@field:SerializedName("directQuestionUrl") val directQuestionUrl: String?, // 직접 질문 URL
	@field:SerializedName("employeeGroupYN") val employeeGroupYN: String?, // 롯데그룹사 직원 여부 (Y : 직원입니다.)
	@field:SerializedName("employeeSubsidiaryYN") val employeeSubsidiaryYN: String?, // 롯데그룹사 자회사 여부 (Y : 자회사입니다.)
	@field:SerializedName("orderDeliveryInfoUrl") val orderDeliveryInfoUrl: String?, // 주문배송
	@field:SerializedName("claimList") val claimList: ClaimList?,
	@field:SerializedName("mallNo") val mallNo: String?,
	@field:SerializedName("frequentPurchaseCount") val frequentPurchaseCount: String?,
	@field:SerializedName("frequentPurchaseUrl") val frequentPurchaseUrl: String?,
	@field:SerializedName("myWishCount") val myWishCount: String?,
	@field:SerializedName("myWishUrl") val myWishUrl: String?,
	@field:SerializedName("deliveryAddressPointManagementUrl") val deliveryAddressPointManagementUrl: String?, // 등록된 배송지 url
	@field:SerializedName("pointScore") val pointScore: String?, // 점수
	@field:SerializedName("couponeCount") val couponCount: String?,// 쿠폰수
	@field:SerializedName("stampCount") val stampCount: String?,// 스탬프쿠폰 수
)
