package com.renlavel.on.velrito

import com.google.gson.annotations.SerializedName

data class VelriToData(
    @SerializedName("productQnAUrl")
    private val productQnAUrl: String? =  null, // 상품 Q&A
    @SerializedName("myInformationManagementUrl")
    private val myInformationManagementUrl: String? =  null, // 내정보 관리
    @SerializedName("pointUseUrl")
    private val pointUseUrl: String? =  null, // 포인트 사용
    @SerializedName("giftCardCertUrl")
    private val giftCardCertUrl: String? =  null, // 기프트카드 등록
    @SerializedName("myPcInformationManagementUrl")
    private val myPcInformationManagementUrl: String? =  null, // MYPC 정보관리
    @SerializedName("myProfileUrl")
    private val myProfileUrl: String? =  null, // MY프로필
    @SerializedName("refundableAmountUrl")
    private val refundableAmountUrl: String? =  null, //환불가능 포인트
    @SerializedName("simpleMemberYn")
    private val simpleMemberYn: String? =  null, // 간편 회원 여부
    @SerializedName("simpleMemberJoinUrl")
    private val simpleMemberJoinUrl: String? =  null, // 간편 회원 가입
    @SerializedName("reviewCount")
    private val reviewCount: String? =  null, // 상품평
    @SerializedName("stampUrl")
    private val stampUrl: String? =  null, //스템프
    @SerializedName("employeeUrl")
    private val employeeUrl: String? =  null, //직원구매
    @SerializedName("velriToLoginUrl")
    private val velriToLoginUrl: String? =  null, // MY 롯데 로그인 URL
    @SerializedName("smartReceiptUrl")
    private val smartReceiptUrl: String? =  null, //스마트영수증
    @SerializedName("rentalRequestUrl")
    private val rentalRequestUrl: String? =  null, // 렌탈 신청
    @SerializedName("myPcGradeUrl")
    private val myPcGradeUrl: String? =  null, // MyPC 등급
    @SerializedName("regularDeliveryManagementUrl")
    private val regularDeliveryManagementUrl: String? =  null, // 정기배송 관리
    @SerializedName("creditCardAutoPayUrl")
    private val creditCardAutoPayUrl: String? =  null,  //신용카드 자동결제
    @SerializedName("regLotteGroupStaffUrl")
    private val regLotteGroupStaffUrl: String? =  null, // 롯데 그룹 임직원 계열사 등록 URL
    @SerializedName("recentShoppingUrl")
    private val recentShoppingUrl: String? =  null, // 최근본상품
    @SerializedName("nickName")
    private val nickName: String? =  null, // 닉네임
    @SerializedName("giftCardUseUrl")
    private val giftCardUseUrl: String? =  null, //기프트카드 사용 URL
    @SerializedName("eventWinList")
    private val eventWinList: EventWinList? =  null, // 이벤트 당첨 정보
    @SerializedName("recentShoppingCount")
    private val recentShoppingCount: String? =  null, // 최근본상품 수
    @SerializedName("myGradeUrl")
    private val myGradeUrl: String? =  null, // MY 등급
    @SerializedName("orderList")
    private val orderList: OrderList? =  null, // 주문 List
    @SerializedName("familyGradesInfo")
    private val familyGradesInfo: FamilyGradesInfo? =  null, // 가족 등급 정보
    @SerializedName("onersUrl")
    private val onersUrl: String? =  null, //원스
    @SerializedName("couponeUrl")
    private val couponeUrl: String? =  null, //쿠폰
    @SerializedName("chattingAnswerUrl")
    private val chattingAnswerUrl: String? =  null, // 1:1 채팅상담 수신함
    @SerializedName("employeeRegistPeriod")
    private val employeeRegistPeriod: String? =  null, // 직원 등록 기간
    @SerializedName("bonaengUrl")
    private val bonaengUrl: String? =  null, // 보냉관리
    @SerializedName("totalReviewAccmPoint")
    private val totalReviewAccmPoint: Int? =  null, // 총 리뷰 적립 포인트
    @SerializedName("appAdtTerm")
    private val appAdtTerm: AppAdtTerm? = null,
    @SerializedName("fittingRequestUrl")
    private val fittingRequestUrl: String? =  null,    // 피팅 신청
    @SerializedName("giftCardPrice")
    private val giftCardPrice: String? =  null, // 기프트카드 금액
    @SerializedName("beforeDeliveryHistoryUrl")
    private val beforeDeliveryHistoryUrl: String? =  null, //전체배송내역
    @SerializedName("eventEntryInfoUrl")
    private val eventEntryInfoUrl: String? =  null,  // 이벤트 응모 정보 URL
    @SerializedName("profileImgUrl")
    private val profileImgUrl: String? =  null, // 프로필 이미지 URL
    @SerializedName("clameInfoUrl")
    private val clameInfoUrl: String? =  null,  // 클레임 정보 URL
    @SerializedName("cancelLotteGroupStaffUrl")
    private val cancelLotteGroupStaffUrl: String? =  null, // 롯데 그룹 임직원 계열사 해제 URL
    @SerializedName("sentPresentCount")
    private val sentPresentCount: String? =  null, // 선물 보낸 수
    @SerializedName("corpMemberYn")
    private val corpMemberYn: String? =  null, // 기업 회원 여부
    @SerializedName("myReviewUrl")
    private val myReviewUrl: String? =  null, //나의 리뷰 URL
    @SerializedName("reviewMaxPoint")
    private val reviewMaxPoint: String? =  null, // 적립가능한 최대 포인트
    @SerializedName("totalAlarmUrl")
    private val totalAlarmUrl: String? =  null, // 통합 알람함 url
    @SerializedName("memberName")
    private val memberName: String? =  null, //회원명
    @SerializedName("yanoljaYn")
    private val yanoljaYn: String? =  null, //야놀자 가입 여부
    @SerializedName("greetings")
    private val greetings: String? =  null, // 인사글
    @SerializedName("inqList")
    private val inqList: InqList? =  null, // 1:1 문의 정보


) {
    // Combines every field of the class, including those declared further down, in a fixed order.
    override fun hashCode(): Int {
        // This seeds the hash with the first field, or 0 when it is null. With every field null,
        // each step keeps 0 * 31 + 0, so the method returns 0.
        var result = productQnAUrl?.hashCode() ?: 0
        // Each step multiplies by 31 before adding the next field, so the result depends on field
        // order. Swapping any two lines changes the hash of most instances. For example, if
        // productQnAUrl is null and this field hashes to h, result becomes 0 * 31 + h = h.
        result = result * 31 + (myInformationManagementUrl?.hashCode() ?: 0)
        result = result * 31 + (pointUseUrl?.hashCode() ?: 0)
        result = result * 31 + (giftCardCertUrl?.hashCode() ?: 0)
        result = result * 31 + (myPcInformationManagementUrl?.hashCode() ?: 0)
        result = result * 31 + (myProfileUrl?.hashCode() ?: 0)
        result = result * 31 + (refundableAmountUrl?.hashCode() ?: 0)
        result = result * 31 + (simpleMemberYn?.hashCode() ?: 0)
        result = result * 31 + (simpleMemberJoinUrl?.hashCode() ?: 0)
        result = result * 31 + (reviewCount?.hashCode() ?: 0)
        result = result * 31 + (stampUrl?.hashCode() ?: 0)
        result = result * 31 + (employeeUrl?.hashCode() ?: 0)
        result = result * 31 + (velriToLoginUrl?.hashCode() ?: 0)
        result = result * 31 + (smartReceiptUrl?.hashCode() ?: 0)
        result = result * 31 + (rentalRequestUrl?.hashCode() ?: 0)
        result = result * 31 + (myPcGradeUrl?.hashCode() ?: 0)
        result = result * 31 + (regularDeliveryManagementUrl?.hashCode() ?: 0)
        result = result * 31 + (creditCardAutoPayUrl?.hashCode() ?: 0)
        result = result * 31 + (regLotteGroupStaffUrl?.hashCode() ?: 0)
        result = result * 31 + (recentShoppingUrl?.hashCode() ?: 0)
        result = result * 31 + (nickName?.hashCode() ?: 0)
        result = result * 31 + (giftCardUseUrl?.hashCode() ?: 0)
        result = result * 31 + (eventWinList?.hashCode() ?: 0)
        result = result * 31 + (recentShoppingCount?.hashCode() ?: 0)
        result = result * 31 + (myGradeUrl?.hashCode() ?: 0)
        result = result * 31 + (orderList?.hashCode() ?: 0)
        result = result * 31 + (familyGradesInfo?.hashCode() ?: 0)
        result = result * 31 + (onersUrl?.hashCode() ?: 0)
        result = result * 31 + (couponeUrl?.hashCode() ?: 0)
        result = result * 31 + (chattingAnswerUrl?.hashCode() ?: 0)
        result = result * 31 + (employeeRegistPeriod?.hashCode() ?: 0)
        result = result * 31 + (bonaengUrl?.hashCode() ?: 0)
        // An Int hashes to its own value, so a point total of 500 adds exactly 500 at this step.
        result = result * 31 + (totalReviewAccmPoint?.hashCode() ?: 0)
        result = result * 31 + (appAdtTerm?.hashCode() ?: 0)
        result = result * 31 + (fittingRequestUrl?.hashCode() ?: 0)
        result = result * 31 + (giftCardPrice?.hashCode() ?: 0)
        result = result * 31 + (beforeDeliveryHistoryUrl?.hashCode() ?: 0)
        result = result * 31 + (eventEntryInfoUrl?.hashCode() ?: 0)
        result = result * 31 + (profileImgUrl?.hashCode() ?: 0)
        result = result * 31 + (clameInfoUrl?.hashCode() ?: 0)
        result = result * 31 + (cancelLotteGroupStaffUrl?.hashCode() ?: 0)
        result = result * 31 + (sentPresentCount?.hashCode() ?: 0)
        result = result * 31 + (corpMemberYn?.hashCode() ?: 0)
        result = result * 31 + (myReviewUrl?.hashCode() ?: 0)
        result = result * 31 + (reviewMaxPoint?.hashCode() ?: 0)
        result = result * 31 + (totalAlarmUrl?.hashCode() ?: 0)
        result = result * 31 + (memberName?.hashCode() ?: 0)
        result = result * 31 + (yanoljaYn?.hashCode() ?: 0)
        result = result * 31 + (greetings?.hashCode() ?: 0)
        // From here on the sequence follows its own order, not the constructor's. For example,
        // inqList, the last constructor parameter, is folded in further below among the other
        // fields. Changing the sequence changes the result just as reordering above does.
        result = result * 31 + (simplePaymentInfoUrl?.hashCode() ?: 0)
        result = result * 31 + (serviceCenterUrl?.hashCode() ?: 0)
        result = result * 31 + (myPcProfileUrl?.hashCode() ?: 0)
        result = result * 31 + (chrgMbPyCclTypCd?.hashCode() ?: 0)
        result = result * 31 + (ownersJoinYN?.hashCode() ?: 0)
        result = result * 31 + (ownersDiscountsInfo?.hashCode() ?: 0)
        // A null inqList adds 0 like any other field, so an absent inquiry list and a list whose
        // own hashCode is 0 contribute the same amount here.
        result = result * 31 + (inqList?.hashCode() ?: 0)
        result = result * 31 + (loginUrl?.hashCode() ?: 0)
        result = result * 31 + (lnbInfo?.hashCode() ?: 0)
        result = result * 31 + (noticeList?.hashCode() ?: 0)
        result = result * 31 + (reviewHelpCount?.hashCode() ?: 0)
        result = result * 31 + (pointChargePayUrl?.hashCode() ?: 0)
        result = result * 31 + (lpayUrl?.hashCode() ?: 0)
        result = result * 31 + (yanoljaUrl?.hashCode() ?: 0)
        result = result * 31 + (recentOrderUrl?.hashCode() ?: 0)
        result = result * 31 + (giftBoxUrl?.hashCode() ?: 0)
        result = result * 31 + (cartCount?.hashCode() ?: 0)
        result = result * 31 + (reviewPosibleCount?.hashCode() ?: 0)
        result = result * 31 + (directQuestionUrl?.hashCode() ?: 0)
        result = result * 31 + (employeeGroupYN?.hashCode() ?: 0)
        result = result * 31 + (employeeSubsidiaryYN?.hashCode() ?: 0)
        result = result * 31 + (orderDeliveryInfoUrl?.hashCode() ?: 0)
        result = result * 31 + (claimList?.hashCode() ?: 0)
        result = result * 31 + (mallNo?.hashCode() ?: 0)
        result = result * 31 + (frequentPurchaseCount?.hashCode() ?: 0)
        result = result * 31 + (frequentPurchaseUrl?.hashCode() ?: 0)
        result = result * 31 + (myWishCount?.hashCode() ?: 0)
        result = result * 31 + (myWishUrl?.hashCode() ?: 0)
        result = result * 31 + (deliveryAddressPointManagementUrl?.hashCode() ?: 0)
        result = result * 31 + (pointScore?.hashCode() ?: 0)
        result = result * 31 + (couponCount?.hashCode() ?: 0)
        result = result * 31 + (stampCount?.hashCode() ?: 0)
        // Int arithmetic wraps silently on overflow across these many steps. The returned value
        // can therefore be any Int, including a negative one, and no step throws.
        return result
    }
}
