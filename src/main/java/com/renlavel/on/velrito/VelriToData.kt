/*
 * Holds one member page response as Gson-bound data classes. Each property takes its value from
 * the JSON key in its @SerializedName, or from the property name where that annotation is absent.
 * Every constructor parameter has a default, so the JVM gets a no-argument constructor, and a key
 * missing from the response keeps its default. OrderList, InqList, EventWinList and ClaimList
 * share the PersonalizedInformation view of an update time and an item count. Order and Claim
 * share DeliveryStatusItem, so one delivery-status row can be read from either type. Only the
 * top-level class replaces its generated hashCode; its equals stays compiler-generated.
 */
package com.renlavel.on.velrito

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlavel.on.util.zeroIfNull

// Serialized My Lotte page data: URLs, flags, counts and profile values.
data class VelriToData (
    @SerializedName("productQnAUrl") val productQnAUrl: String? = null, // 상품 Q&A
    @SerializedName("myInformationManagementUrl") val myInformationManagementUrl: String? = null, // 내정보 관리
    @SerializedName("pointUseUrl") val pointUseUrl: String? = null, // 포인트 사용
    @SerializedName("giftCardCertUrl") val giftCardCertUrl: String? = null, // 기프트카드 등록
    @SerializedName("myPcInformationManagementUrl") val myPcInformationManagementUrl: String? = null, // MYPC 정보관리
    @SerializedName("myProfileUrl") val myProfileUrl: String? = null, // MY프로필
    @SerializedName("refundableAmountUrl") val refundableAmountUrl: String? = null, // 환불가능 포인트
    @SerializedName("simpleMemberYn") val simpleMemberYn: String? = null, // 간편 회원 여부
    @SerializedName("simpleMemberJoinUrl") val simpleMemberJoinUrl: String? = null, // 간편 회원 가입
    @SerializedName("reviewCount") val reviewCount: String? = null, // 상품평
    @SerializedName("stampUrl") val stampUrl: String? = null, // 스템프
    @SerializedName("employeeUrl") val employeeUrl: String? = null, // 직원구매
    @SerializedName("velriToLoginUrl") val velriToLoginUrl: String? = null, // MY 롯데 로그인 URL
    @SerializedName("smartReceiptUrl") val smartReceiptUrl: String? = null, // 스마트영수증
    @SerializedName("rentalRequestUrl") val rentalRequestUrl: String? = null, // 렌탈 신청
    @SerializedName("myPcGradeUrl") val myPcGradeUrl: String? = null, // MyPC 등급
    @SerializedName("regularDeliveryManagementUrl") val regularDeliveryManagementUrl: String? = null, // 정기배송 관리
    @SerializedName("creditCardAutoPayUrl") val creditCardAutoPayUrl: String? = null, // 신용카드 자동결제
    @SerializedName("regLotteGroupStaffUrl") val regLotteGroupStaffUrl: String? = null, // 롯데 그룹 임직원 계열사 등록 URL
    @SerializedName("recentShoppingUrl") val recentShoppingUrl: String? = null, // 최근본상품
    @SerializedName("nickName") val nickName: String? = null, // 닉네임
    @SerializedName("giftCardUseUrl") val giftCardUseUrl: String? = null, // 기프트카드 사용 URL
    @SerializedName("eventWinList") val eventWinList: EventWinList? = null, // 이벤트 당첨 정보
    @SerializedName("recentShoppingCount") val recentShoppingCount: String? = null, // 최근본상품 수
    @SerializedName("myGradeUrl") val myGradeUrl: String? = null, // MY 등급
    @SerializedName("orderList") val orderList: OrderList? = null, // 주문 List
    @SerializedName("familyGradesInfo") val familyGradesInfo: FamilyGradesInfo? = null, // 가족 등급 정보
    @SerializedName("onersUrl") val onersUrl: String? = null, // 원스
    @SerializedName("couponeUrl") val couponeUrl: String? = null, // 쿠폰
    @SerializedName("chattingAnswerUrl") val chattingAnswerUrl: String? = null, // 1:1 채팅상담 수신함
    @SerializedName("employeeRegistPeriod") val employeeRegistPeriod: String? = null, // 직원 등록 기간
    @SerializedName("bonaengUrl") val bonaengUrl: String? = null, // 보냉관리
    @SerializedName("totalReviewAccmPoint") val totalReviewAccmPoint: Int? = null, // 총 리뷰 적립 포인트
    @SerializedName("appAdtTerm") val appAdtTerm: AppAdtTerm? = null,
    @SerializedName("fittingRequestUrl") val fittingRequestUrl: String? = null, // 피팅 신청
    @SerializedName("giftCardPrice") val giftCardPrice: String? = null, // 기프트카드 금액
    @SerializedName("beforeDeliveryHistoryUrl") val beforeDeliveryHistoryUrl: String? = null, // 전체배송내역
    @SerializedName("eventEntryInfoUrl") val eventEntryInfoUrl: String? = null, // 이벤트 응모 정보 URL
    @SerializedName("profileImgUrl") val profileImgUrl: String? = null, // 프로필 이미지 URL
    @SerializedName("clameInfoUrl") val clameInfoUrl: String? = null, // 클레임 정보 URL
    @SerializedName("cancelLotteGroupStaffUrl") val cancelLotteGroupStaffUrl: String? = null, // 롯데 그룹 임직원 계열사 해제 URL
    @SerializedName("sentPresentCount") val sentPresentCount: String? = null, // 선물 보낸 수
    @SerializedName("corpMemberYn") val corpMemberYn: String? = null, // 기업 회원 여부
    @SerializedName("myReviewUrl") val myReviewUrl: String? = null, // 나의 리뷰 URL
    @SerializedName("reviewMaxPoint") val reviewMaxPoint: String? = null, // 적립가능한 최대 포인트
    @SerializedName("totalAlarmUrl") val totalAlarmUrl: String? = null, // 통합 알람함 url
    @SerializedName("memberName") val memberName: String? = null, // 회원명
    @SerializedName("yanoljaYn") val yanoljaYn: String? = null, // 야놀자 가입 여부
    @SerializedName("greetings") val greetings: String? = null, // 인사글
    @SerializedName("simplePaymentInfoUrl") val simplePaymentInfoUrl: String? = null, // 간편결제 관리화면
    @SerializedName("serviceCenterUrl") val serviceCenterUrl: String? = null, // 고객 센터
    @SerializedName("myPcProfileUrl") val myPcProfileUrl: String? = null, // 계정설정 (내정보 + 쇼핑활동 영역 URL
    @SerializedName("chrgMbPyCclTypCd") val chrgMbPyCclTypCd: String? = null, // 카드 자동 해지 구분 코드
    @SerializedName("ownersJoinYN") val ownersJoinYN: String? = null, // 오너스 가입 여부
    @SerializedName("ownersDiscountsInfo") val ownersDiscountsInfo: OwnersDiscountsInfo = OwnersDiscountsInfo(), // 할인 정보 모아보기 Response
    @SerializedName("inqList") val inqList: InqList? = null, // 1:1 문의 정보
    @SerializedName("loginUrl") val loginUrl: String? = null, // 로그인 URL
    @SerializedName("LnbInfo") val lnbInfo: LnbInfo? = null, // 좌측메뉴(LNB)
    @SerializedName("noticeList") val noticeList: List<Notice>? = null, // 롯데온 공지사항
    @SerializedName("reviewHelpCount") val reviewHelpCount: String? = null, // 리뷰 작성 적립금 쿠폰 수
    @SerializedName("pointChargePayUrl") val pointChargePayUrl: String? = null, // 페이 포인트 충전
    @SerializedName("lpayUrl") val lpayUrl: String? = null, // 롯데페이 주소
    @SerializedName("yanoljaUrl") val yanoljaUrl: String? = null, // 야놀자 연동|해제 URL
    @SerializedName("recentOrderUrl") val recentOrderUrl: String? = null, // 최근 주문 상세 URL
    @SerializedName("giftBoxUrl") val giftBoxUrl: String? = null, // 선물함 URL
    @SerializedName("cartCount") val cartCount: String? = null, // 장바구니 수량
    @SerializedName("reviewPosibleCount") val reviewPosibleCount: String? = null, // 리뷰 작성 가능 수
    @SerializedName("directQuestionUrl") val directQuestionUrl: String? = null, // 직접 질문 URL
    @SerializedName("employeeGroupYN") val employeeGroupYN: String? = null, // 롯데그룹사 직원 여부 (Y : 직원입니다.)
    @SerializedName("employeeSubsidiaryYN") val employeeSubsidiaryYN: String? = null, // 롯데그룹사 자회사 여부 (Y : 자회사입니다.)
    @SerializedName("orderDeliveryInfoUrl") val orderDeliveryInfoUrl: String? = null, // 주문배송
    @SerializedName("claimList") val claimList: ClaimList? = null, // 취소/반품/등 내역
    @SerializedName("mallNo") val mallNo: String? = null, // 몰넘버
    @SerializedName("frequentPurchaseCount") val frequentPurchaseCount: String? = null, // 자주구매 상품 갯수
    @SerializedName("frequentPurchaseUrl") val frequentPurchaseUrl: String? = null, // 자주구매 상품 front URL
    @SerializedName("myWishCount") val myWishCount: String? = null, // 마이위시  찜한상품 , 브랜드 갯수
    @SerializedName("myWishUrl") val myWishUrl: String? = null, // 마이위시  찜한상품 , 브랜드 URL
    @SerializedName("deliveryAddressPointManagementUrl") val deliveryAddressPointManagementUrl: String? = null, // 등록된 배송지 url
    @SerializedName("pointScore") val pointScore: String? = null, // 점수
    @SerializedName("couponeCount") val couponCount: String? = null, // 쿠폰수
    @SerializedName("stampCount") val stampCount: String? = null, // 스탬프쿠폰 수
    @SerializedName("stffTmntInfmYn") val stffTmntInfmYn: String? = null, // 임직원 해지 안내 여부
    @SerializedName("onClubJoinYn") val onClubJoinYn: String? = null, // 온클럽 가입 여부
    @SerializedName("newPushMessageYn") val newPushMessageYn: String? = null, // 새 알림 여부
    @SerializedName("velritoBadgeInfo") val velritoBadgeInfo: VelritoBadgeInfo? = null, // 등급 배지 링크
    @SerializedName("velritoAssetList") val velritoAssetList: List<VelriToAssetGroup>? = null, // 자산 목록
    @SerializedName("orderDashBoard") val orderDashBoard: OrderDashBoard? = null, // 주문배송 현황
    @SerializedName("favoriteMenuList") val favoriteMenuList: FavoriteMenuList? = null, // 자주 쓰는 메뉴
) {
    // Combines every field of the class, including those declared further down, in a fixed order.
    override fun hashCode(): Int {
        // The seed is the first property's hash, or 0 when that property is null. Each following
        // line folds in one property as result * 31 + hash, so the order of these lines fixes the
        // value. equals is still generated over the same constructor properties, so two instances
        // that compare equal also hash equal. A property added to the constructor needs its own
        // line here too. Without it, instances that differ only in that property stay unequal but
        // always share a hash.
        var result = productQnAUrl?.hashCode() ?: 0
        // Worked example: if productQnAUrl is null, the seed is 0. If this URL hashes to 5, the
        // result becomes 0 * 31 + 5 = 5, and the next line gives 5 * 31 plus its own hash.
        result = result * 31 + (myInformationManagementUrl?.hashCode() ?: 0)
        result = result * 31 + (pointUseUrl?.hashCode() ?: 0)
        result = result * 31 + (giftCardCertUrl?.hashCode() ?: 0)
        result = result * 31 + (myPcInformationManagementUrl?.hashCode() ?: 0)
        result = result * 31 + (myProfileUrl?.hashCode() ?: 0)
        result = result * 31 + (refundableAmountUrl?.hashCode() ?: 0)
        // A one-character flag hashes to that character's code: 89 for "Y" and 78 for "N".
        // Toggling the flag therefore changes the result.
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
        // Nested values such as eventWinList hash through their own generated data class hashCode.
        // That hash covers their EventWin rows, so a change deep in the tree still changes this
        // result.
        result = result * 31 + (eventWinList?.hashCode() ?: 0)
        // Counts arrive as Strings and hash as text, not as numbers.
        result = result * 31 + (recentShoppingCount?.hashCode() ?: 0)
        result = result * 31 + (myGradeUrl?.hashCode() ?: 0)
        // The generated hashCode of OrderList covers every constructor property, its private link
        // fields included. Those links therefore affect this step even though callers cannot read
        // them.
        result = result * 31 + (orderList?.hashCode() ?: 0)
        result = result * 31 + (familyGradesInfo?.hashCode() ?: 0)
        result = result * 31 + (onersUrl?.hashCode() ?: 0)
        result = result * 31 + (couponeUrl?.hashCode() ?: 0)
        result = result * 31 + (chattingAnswerUrl?.hashCode() ?: 0)
        result = result * 31 + (employeeRegistPeriod?.hashCode() ?: 0)
        result = result * 31 + (bonaengUrl?.hashCode() ?: 0)
        // totalReviewAccmPoint is the only Int among the top-level scalars. An Int hashes to
        // itself, so 500 points add 500 before the next multiply.
        result = result * 31 + (totalReviewAccmPoint?.hashCode() ?: 0)
        // appAdtTerm brings its eleven private fields into the hash as well, through its generated
        // hashCode.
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
        result = result * 31 + (simplePaymentInfoUrl?.hashCode() ?: 0)
        result = result * 31 + (serviceCenterUrl?.hashCode() ?: 0)
        result = result * 31 + (myPcProfileUrl?.hashCode() ?: 0)
        result = result * 31 + (chrgMbPyCclTypCd?.hashCode() ?: 0)
        result = result * 31 + (ownersJoinYN?.hashCode() ?: 0)
        // ownersDiscountsInfo hashes through the generated hashCode of OwnersDiscountsInfo, which
        // covers its seven String amounts and dates.
        result = result * 31 + (ownersDiscountsInfo?.hashCode() ?: 0)
        result = result * 31 + (inqList?.hashCode() ?: 0)
        result = result * 31 + (loginUrl?.hashCode() ?: 0)
        // lnbInfo is filled from the capitalised JSON key LnbInfo. Gson matches keys exactly as
        // written, so a lower-case key would leave this property null.
        result = result * 31 + (lnbInfo?.hashCode() ?: 0)
        // A List hashes by combining its elements in order, so the same notices in a different
        // order give a different result. Each Notice contributes only its constructor properties
        // and never isCmsData.
        result = result * 31 + (noticeList?.hashCode() ?: 0)
        result = result * 31 + (reviewHelpCount?.hashCode() ?: 0)
        result = result * 31 + (pointChargePayUrl?.hashCode() ?: 0)
        result = result * 31 + (lpayUrl?.hashCode() ?: 0)
        result = result * 31 + (yanoljaUrl?.hashCode() ?: 0)
        result = result * 31 + (recentOrderUrl?.hashCode() ?: 0)
        result = result * 31 + (giftBoxUrl?.hashCode() ?: 0)
        // Because cartCount is a String, "3" hashes to 51 and "03" to 48 * 31 + 51 = 1539. The two
        // read as the same number but change the result differently.
        result = result * 31 + (cartCount?.hashCode() ?: 0)
        result = result * 31 + (reviewPosibleCount?.hashCode() ?: 0)
        result = result * 31 + (directQuestionUrl?.hashCode() ?: 0)
        result = result * 31 + (employeeGroupYN?.hashCode() ?: 0)
        result = result * 31 + (employeeSubsidiaryYN?.hashCode() ?: 0)
        result = result * 31 + (orderDeliveryInfoUrl?.hashCode() ?: 0)
        // claimList folds in every Claim row through ClaimList's generated hashCode.
        result = result * 31 + (claimList?.hashCode() ?: 0)
        result = result * 31 + (mallNo?.hashCode() ?: 0)
        result = result * 31 + (frequentPurchaseCount?.hashCode() ?: 0)
        result = result * 31 + (frequentPurchaseUrl?.hashCode() ?: 0)
        result = result * 31 + (myWishCount?.hashCode() ?: 0)
        result = result * 31 + (myWishUrl?.hashCode() ?: 0)
        result = result * 31 + (deliveryAddressPointManagementUrl?.hashCode() ?: 0)
        result = result * 31 + (pointScore?.hashCode() ?: 0)
        // The property couponCount is filled from the JSON key couponeCount; this step uses the
        // property, whatever key supplied it.
        result = result * 31 + (couponCount?.hashCode() ?: 0)
        result = result * 31 + (stampCount?.hashCode() ?: 0)
        result = result * 31 + (stffTmntInfmYn?.hashCode() ?: 0)
        result = result * 31 + (onClubJoinYn?.hashCode() ?: 0)
        result = result * 31 + (newPushMessageYn?.hashCode() ?: 0)
        result = result * 31 + (velritoBadgeInfo?.hashCode() ?: 0)
        // The asset cards hash in list order, as noticeList does, so reordered cards give a
        // different result.
        result = result * 31 + (velritoAssetList?.hashCode() ?: 0)
        result = result * 31 + (orderDashBoard?.hashCode() ?: 0)
        // This is the last property, so its hash is added with no further multiply.
        result = result * 31 + (favoriteMenuList?.hashCode() ?: 0)
        // Int arithmetic wraps silently on overflow through the 87 multiplications by 31. The
        // returned value can therefore be negative, which is acceptable for a hash.
        return result
    }

    // familyGrade is private, so Gson still fills it by reflection, but only this class's
    // generated equals, hashCode, toString and copy see it. The public grade names per mall each
    // stay null when their key is absent.
    data class FamilyGradesInfo(
        @SerializedName("familyGrade")
        private val familyGrade: String? = null,
        @SerializedName("lotteOnGradeName") val lotteOnGradeName: String? = null,/*LOTTE ON 회원 등급명*/
        @SerializedName("lobbsGradeName") val lobbsGradeName: String? = null,/*롭스 회원 등급명*/
        @SerializedName("martGradeName") val martGradeName: String? = null,/* 마트 회원 등급명*/
        @SerializedName("elotteGradeName") val elotteGradeName: String? = null,/*엘롯데 회원 등급명*/
        @SerializedName("superGradeName") val superGradeName: String? = null,/*슈퍼 회원 등급명*/
        @SerializedName("dotcomGradeName") val dotcomGradeName: String? = null/*닷컴 회원 등급명*/
    )

    // The four private URLs are parsed like the other fields but are reachable only inside the
    // class and through equals, hashCode and toString. Code outside uses list and updateDttm,
    // either directly or through the PersonalizedInformation members below.
    data class OrderList(
        @SerializedName("beforeDeliveryUrl")
        private val beforeDeliveryUrl: String? = null,
        /**
         * 주문목록
         */
        @SerializedName("list")
        val list: List<Order>? = null,
        @SerializedName("returnAddressUrl")
        private val returnAddressUrl: String? = null,
        /**
         * 업데이트 일시
         */
        @SerializedName("updateDttm")
        val updateDttm: String? = null,
        @SerializedName("beforeRentalHistoryUrl")
        private val beforeRentalHistoryUrl: String? = null,
        @SerializedName("beforePaymentUrl")
        private val beforePaymentUrl: String? = null,
    ) : PersonalizedInformation {
        /**
         * Returns the parsed updateDttm string unchanged, with no date parsing. Its format is
         * whatever the response sent, and it is null when the key was absent.
         */
        override val updateDateTime: String?
            get() = updateDttm

        /**
         * A missing list passes null into zeroIfNull, while an empty list passes 0 and a list of
         * three orders passes 3.
         */
        override val listSize: Int
            get() = zeroIfNull(list?.size)

        /**
         * DeliveryStatusItem exposes only the twelve fields mapped below. Order and product
         * numbers, review fields, and codes other than pdOdTypCd need the Order type itself.
         */
        data class Order (
            @SerializedName("hdcCd") val hdcCd: String? = null,
            @SerializedName("hdcNm") val hdcNm: String? = null,
            @SerializedName("dvBgtCnts") val dvBgtCnts: String? = null,
            /**
             * 상품번호
             */
            @SerializedName("pdNo") val pdNo: String? = null,
            /**
             * 최대렙슈리뷰포인트
             */
            @SerializedName("reviewMaxPoint") val reviewMaxPoint: String? = null,
            /**
             * 상품평작성여부
             */
            @SerializedName("pdrvWrtYn") val pdrvWrtYn: String? = null,
            /**
             * 주문번호
             */
            @SerializedName("odNo") val odNo: String? = null,
            @SerializedName("odTypNm") val odTypNm: String? = null,
            @SerializedName("odTypCd") val odTypCd: String? = null,
            @SerializedName("pdNm") val pdNm: String? = null,
            @SerializedName("trNo") val trNo: String? = null,
            @SerializedName("lrtrNo") val lrtrNo: String? = null,
            @SerializedName("trNm") val trNm: String? = null,
            @SerializedName("lrtrNm") val lrtrNm: String? = null,
            @SerializedName("pdOdTypCd") val pdOdTypCd: String? = null,
            @SerializedName("pdOdTypNm") val pdOdTypNm: String? = null,
            @SerializedName("odPrgsStepCd") val odPrgsStepCd: String? = null,
            @SerializedName("odPrgsStepNm") val odPrgsStepNm: String? = null,
            @SerializedName("url") val url: String? = null,
            @SerializedName("pdImg") val pdImg: String? = null,
            @SerializedName("dvCmptDttm") val dvCmptDttm: String? = null,
            /**
             * 아이템 번호
             */
            @SerializedName("itmNo") val itmNo: String? = null,
            @SerializedName("itmNm") val itmNm: String? = null,
            @SerializedName("odTotCnt") val odTotCnt: String? = null,
            @SerializedName("rvUrl") val rvUrl: String? = null,
            @SerializedName("odPrgsStepEtcText") val odPrgsStepEtcText: String? = null,
            @SerializedName("gaSelectContent") val gaSelectContent: String? = null,
            @SerializedName("gaStatusContent") val gaStatusContent: String? = null,
        ) : DeliveryStatusItem {
            // Each getter forwards to the field with the same name minus the i prefix. The
            // interface therefore always returns the parsed value itself and keeps no copy.
            override val iPdOdTypCd get() = pdOdTypCd
            override val iGaSelectContent get() = gaSelectContent
            override val iGaStatusContent get() = gaStatusContent
            override val iUrl get() = url
            override val iPdImg get() = pdImg
            override val iOdPrgsStepNm get() = odPrgsStepNm
            override val iOdPrgsStepEtcText get() = odPrgsStepEtcText
            override val iDvBgtCnts get() = dvBgtCnts
            // odTotCnt passes through as the response gave it, unlike Claim, which answers null
            // for the same member.
            override val iOdTotCnt get() = odTotCnt
            override val iPdNm get() = pdNm
            override val iItmNm get() = itmNm
            override val iHdcNm get() = hdcNm
        }
    }

    // Has the same wrapper shape as OrderList but no private links; its items are Inquiry rows.
    data class InqList(
        @SerializedName("updateDttm") val updateDttm: String? = null,
        @SerializedName("list") val list: List<Inquiry>? = null,
    ) : PersonalizedInformation {
        override val updateDateTime: String?
            get() = updateDttm

        /**
         * Gives the same count as OrderList, written as an extension call on the nullable size. A
         * missing list makes the receiver null, an empty list passes 0, and a list of two
         * inquiries passes 2.
         */
        override val listSize: Int
            get() = list?.size.zeroIfNull()

        /**
         * pdQnaNo is an Int, so a non-numeric value under that key makes Gson throw and fail the
         * whole parse rather than leave the field null.
         */
        data class Inquiry(
            @SerializedName("ans") val ans: String? = null,
            @SerializedName("ansDttm") val ansDttm: String? = null,
            @SerializedName("inqTypNm") val inqTypNm: String? = null,
            @SerializedName("inq") val inq: String? = null,
            @SerializedName("url") val url: String? = null,
            @SerializedName("pdQnaNo") val pdQnaNo: Int? = null,
            @SerializedName("sellerNm") val sellerNm: String? = null,
        )
    }

    // Eleven private fields are parsed and take part in equals and hashCode, but only codeEnv,
    // mbNo, appAdtYn, from and to can be read from outside. from and to are kept as text and are
    // not parsed as dates.
    data class AppAdtTerm(
        @SerializedName("couponeUrl")
        private val couponeUrl: String? = null,
        @SerializedName("familyGrade")
        private val familyGrade: String? = null,
        @SerializedName("stampUrl")
        private val stampUrl: String? = null,
        @SerializedName("rentalRequestUrl")
        private val rentalRequestUrl: String? = null,
        @SerializedName("modifyDttm")
        private val modifyDttm: String? = null,
        @SerializedName("bonaengUrl")
        private val bonaengUrl: String? = null,
        @SerializedName("couponeCount")
        private val couponeCount: String? = null,
        @SerializedName("stampCount")
        private val stampCount: String? = null,
        @SerializedName("fittingRequestUrl")
        private val fittingRequestUrl: String? = null,
        @SerializedName("pointScore")
        private val pointScore: String? = null,
        @SerializedName("modifyYn")
        private val modifyYn: String? = null,
        @SerializedName("codeEnv") val codeEnv: String? = null,
        @SerializedName("mbNo") val mbNo: String? = null,
        @SerializedName("appAdtYn") val appAdtYn: String? = null,
        @SerializedName("from") val from: String? = null,
        @SerializedName("to") val to: String? = null
    )

    // Wraps event wins with the same update-time and count members as the other list wrappers.
    data class EventWinList(
        @SerializedName("updateDttm")
        val updateDttm: String? = null,
        @SerializedName("list")
        val list: List<EventWin>? = null,
    ) : PersonalizedInformation {
        /**
         * The JSON key is bound to the public updateDttm field, and this getter exposes it under
         * the interface name, as in OrderList, InqList and ClaimList.
         */
        override val updateDateTime: String?
            get() = updateDttm

        // Counts only the EventWin rows in list; the benefit strings inside each row are not
        // counted.
        override val listSize: Int
            get() = zeroIfNull(list?.size)

        // evBenefitList holds plain strings, and the start and end dates stay text. Any comparison
        // of event periods needs parsing by the caller.
        data class EventWin(
            @SerializedName("evBenefitList")
            val evBenefitList: List<String>? = null,
            @SerializedName("evStartDate")
            val evStartDate: String? = null,
            @SerializedName("evEndDate")
            val evEndDate: String? = null,
            @SerializedName("evUrl")
            val evUrl: String? = null,
            @SerializedName("mallNm")
            val mallNm: String? = null,
            @SerializedName("evNo")
            val evNo: String? = null,
            @SerializedName("evNm")
            val evNm: String? = null,
        )
    }

    /**
     * LNB Menu Info
     */
    data class LnbInfo(
        @SerializedName("bannerImgUrl")
        val bannerImgUrl: String? = null,
        @SerializedName("bannerLnkUrl")
        val bannerLnkUrl: String? = null,
        @SerializedName("velriToMenuGroup")
        val velriToMenuGroup: List<VelriToMenuGroup>? = null,
        @SerializedName("velriToCustomerCenter")
        val velriToCustomerCenter: VelriToCustomerCenter? = null,

    ) {
        /**
         * Holds one titled group of left-menu rows. groupDetailUrl and groupUrlText give the group
         * its own link, separate from each row's url.
         */
        data class VelriToMenuGroup(
            @SerializedName("lnbMenuList")
            val lnbMenuList: List<LnbMenu>? = null,
            @SerializedName("groupTitle")
            val groupTitle: String? = null,
            @SerializedName("groupUrlText")
            val groupUrlText: String? = null,
            @SerializedName("groupDetailUrl")
            val groupDetailUrl: String? = null,
            @SerializedName("groupTaggingCd")
            val groupTaggingCd: String? = null,
        ) {
            /**
             * Flags such as inUseYN, lpointMbYN, corpMbYN and isUpdateYN arrive as strings. order
             * is also a String, so sorting rows numerically needs a conversion first: compared as
             * text, "10" comes before "2".
             */
            data class LnbMenu(
                @SerializedName("code")
                val code: String? = null,
                @SerializedName("text")
                val text: String? = null,
                @SerializedName("menuGrp")
                val menuGrp: String? = null,
                @SerializedName("order")
                val order: String? = null,
                @SerializedName("inUseYN")
                val inUseYN: String? = null,
                @SerializedName("lpointMbYN")
                val lpointMbYN: String? = null,
                @SerializedName("corpMbYN")
                val corpMbYN: String? = null,
                @SerializedName("easnMbYN")
                val easnMbYN: String? = null,
                @SerializedName("url")
                val url: String? = null,
                @SerializedName("iconUrl")
                val iconUrl: String? = null,
                @SerializedName("isAddendumTyp")
                val isAddendumTyp: String? = null,
                @SerializedName("isUpdateYN")
                val isUpdateYN: String? = null,
                @SerializedName("isUpdateNum1")
                val isUpdateNum1: String? = null,
                @SerializedName("isUpdateNum2")
                val isUpdateNum2: String? = null,
                @SerializedName("gaAttributeValue")
                val gaAttributeValue: String? = null,
                @SerializedName("etcInfoList")
                val etcInfoList: List<EtcInfo>? = null,
            ) {
                /** A short figure shown at the end of a menu row; boldText is the part in the highlight colour. */
                data class EtcInfo(
                    @SerializedName("fullTitle") val fullTitle: String? = null,
                    @SerializedName("boldText") val boldText: String? = null,
                )
            }
        }

        /**
         * Holds the customer-center block of the left menu: a title, a link, and groups that can
         * each nest ChildMenu rows one level deep.
         */
        data class VelriToCustomerCenter(
            @SerializedName("groupTitle") val groupTitle: String? = null,
            @SerializedName("groupList") val groupList: List<Group>? = null,
            @SerializedName("groupUrl") val groupUrl: String? = null,
        ) {
            /**
             * menuTel and menuMall are kept as the given text. childMenu is null when its key is
             * absent, not an empty list.
             */
            data class Group(
                @SerializedName("menuUrl") val menuUrl: String? = null,
                @SerializedName("menuTitle") val menuTitle: String? = null,
                @SerializedName("iconUrl") val iconUrl: String? = null,
                @SerializedName("menuTel") val menuTel: String? = null,
                @SerializedName("menuMall") val menuMall: String? = null,
                @SerializedName("menuText") val menuText: String? = null,
                @SerializedName("childMenu") val childMenu: List<ChildMenu>? = null
            ) {
                /**
                 * Carries its own isUpdateYN flag, which the parent Group does not have.
                 */
                data class ChildMenu(
                    @SerializedName("isUpdateYN") val isUpdateYN: String? = null,
                    @SerializedName("menuUrl") val menuUrl: String? = null,
                    @SerializedName("menuTitle") val menuTitle: String? = null,
                    @SerializedName("iconUrl") val iconUrl: String? = null,
                )
            }
        }
    }

    // isCmsData sits in the class body, so the generated equals, hashCode, toString and copy
    // ignore it. A notice flagged true therefore equals an unflagged one with the same fields, and
    // copy() returns false. @Transient makes the field transient on the JVM, and Gson excludes
    // transient fields by default, so parsing never sets it.
    data class Notice(
        @SerializedName("code") val code: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("order") val order: String? = null,
        @SerializedName("noticeTypCd") val noticeTypCd: String? = null,
        @SerializedName("noticeMsg") val noticeMsg: String? = null,
        @SerializedName("noticeCtgr") val noticeCtgr: String? = null,
        @SerializedName("linkUrl") val linkUrl: String? = null,
        @SerializedName("imgUrl") val imgUrl: String? = null,
        @SerializedName("disStartDate") val disStartDate: String? = null,
        @SerializedName("disEndDate") val disEndDate: String? = null,
    ) {
        /**
         * True for a notice the app adds to the list from its CMS content rather than from the
         * notice response; a tap on it also runs the list entity's cmsNoticeClickInvoker.
         */
        @Transient
        var isCmsData: Boolean = false
    }

    // Has the same wrapper shape as InqList and holds Claim rows.
    data class ClaimList(
        @SerializedName("updateDttm")
        val updateDttm: String? = null,

        @SerializedName("list")
        val list: List<Claim>? = null
    ): PersonalizedInformation {
        /**
         * As in the other wrappers, the update time is passed through as the raw string.
         */
        override val updateDateTime: String?
            get() = updateDttm

        /**
         * A missing list makes the receiver null, while a list of four claims passes 4.
         */
        override val listSize: Int
            get() = list?.size.zeroIfNull()

        /**
         * rfndBgtAmt is an Int, unlike the text fields around it, so a non-numeric value there
         * fails the parse. Fields such as clmAccpDttm, clmCmptDttm and dvSqnc are reachable only
         * through the Claim type.
         */
        data class Claim(
            @SerializedName("pdNo")
            val pdNo: String? = null,
            @SerializedName("dvStrtTm")
            val dvStrtTm: String? = null,
            @SerializedName("pdPkcpMthdCd")
            val pdPkcpMthdCd: String? = null,
            @SerializedName("odNo")
            val odNo: String? = null,
            @SerializedName("pdNm")
            val pdNm: String? = null,
            @SerializedName("dvEndTm")
            val dvEndTm: String? = null,
            @SerializedName("rfndBgtAmt")
            val rfndBgtAmt: Int?=null,
            @SerializedName("trNo")
            val trNo: String? = null,
            @SerializedName("trNm")
            val trNm: String? = null,
            @SerializedName("lrtrNm")
            val lrtrNm: String? = null,
            @SerializedName("pdOdTypCd")
            val pdOdTypCd: String? = null,
            @SerializedName("odPrgsStepNm")
            val odPrgsStepNm: String? = null,
            @SerializedName("lrtrNo")
            val lrtrNo: String? = null,
            @SerializedName("dvSqnc")
            val dvSqnc: String? = null,
            @SerializedName("odPrgsStepCd")
            val odPrgsStepCd: String? = null,
            @SerializedName("clmCmptDttm")
            val clmCmptDttm: String? = null,
            @SerializedName("pdImg")
            val pdImg: String? = null,
            @SerializedName("clmAccpDttm")
            val clmAccpDttm: String? = null,
            @SerializedName("pdPkcpMthdNm")
            val pdPkcpMthdNm: String? = null,
            @SerializedName("itmNo")
            val itmNo: String? = null,
            @SerializedName("hpDvDttm")
            val hpDvDttm: String? = null,
            @SerializedName("itmNm")
            val itmNm: String? = null,
            @SerializedName("url")
            val url: String? = null,
            @SerializedName("odTypCd")
            val odTypCd: String? = null,
            @SerializedName("odTypNm")
            val odTypNm: String? = null,
            @SerializedName("hdcNm")
            val hdcNm: String? = null,
            @SerializedName("dvBgtCnts")
            val dvBgtCnts: String? = null,
            @SerializedName("odPrgsStepEtcText")
            val odPrgsStepEtcText: String? = null,
            @SerializedName("gaSelectContent")
            val gaSelectContent: String? = null,
            @SerializedName("gaStatusContent")
            val gaStatusContent: String? = null,
        ) : DeliveryStatusItem {
            // Mapped in the same order as in Order, so the two implementations can be checked side
            // by side against DeliveryStatusItem.
            override val iPdOdTypCd get() = pdOdTypCd
            override val iGaSelectContent get() = gaSelectContent
            override val iGaStatusContent get() = gaStatusContent
            override val iUrl get() = url
            override val iPdImg get() = pdImg
            override val iOdPrgsStepNm get() = odPrgsStepNm
            override val iOdPrgsStepEtcText get() = odPrgsStepEtcText
            override val iDvBgtCnts get() = dvBgtCnts
            // A claim is one item, so it carries no order count.
            override val iOdTotCnt: String? get() = null
            override val iPdNm get() = pdNm
            override val iItmNm get() = itmNm
            override val iHdcNm get() = hdcNm
        }
    }

    // Owners' discount figures and their validity dates.
    data class OwnersDiscountsInfo(
        @Expose(deserialize = true, serialize = true) val ownersDcAmt: String? = null,
        @Expose(deserialize = true, serialize = true) val ownersCpnDcAmt: String? = null,
        @Expose(deserialize = true, serialize = true) val ownersPntAccmAmt: String? = null,
        @Expose(deserialize = true, serialize = true) val discountPrice: String? = null,
        @Expose(deserialize = true, serialize = true) val ownersDvCstExmtAmt: String? = null,
        @Expose(deserialize = true, serialize = true) val ownersStartDate: String? = null,
        @Expose(deserialize = true, serialize = true) val ownersEndDate: String? = null
    )

    /** One order or claim row of the delivery status list, read the same way for both. */
    interface DeliveryStatusItem {
        /**
         * Every member is a nullable read-only value, so a caller must handle null for each one.
         * For Claim rows, iOdTotCnt is null in every case.
         */
        val iPdOdTypCd: String?
        val iGaSelectContent: String?
        val iGaStatusContent: String?
        val iUrl: String?
        val iPdImg: String?
        val iOdPrgsStepNm: String?
        val iOdPrgsStepEtcText: String?
        val iDvBgtCnts: String?
        val iOdTotCnt: String?
        val iPdNm: String?
        val iItmNm: String?
        val iHdcNm: String?
    }

    /** Links of the member's grade badges per mall. */
    data class VelritoBadgeInfo(
        @SerializedName("ltonBadgeUrl") val ltonBadgeUrl: String? = null,
        @SerializedName("elltBadgeUrl") val elltBadgeUrl: String? = null,
        @SerializedName("onClubBadgeUrl") val onClubBadgeUrl: String? = null,
    )

    /** One asset card (points, money, coupons...) or a join/login card of the asset row. */
    data class VelriToAssetGroup(
        @SerializedName("assetType") val assetType: String? = null,
        @SerializedName("assetName") val assetName: String? = null,
        @SerializedName("assetPoint") val assetPoint: String? = null,
        @SerializedName("assetCount") val assetCount: String? = null,
        @SerializedName("imageUrl") val imageUrl: String? = null,
        @SerializedName("mainUrl") val mainUrl: String? = null,
        @SerializedName("joinYn") val joinYn: String? = null,
        @SerializedName("fullText") val fullText: String? = null,
        @SerializedName("gaSelectContent") val gaSelectContent: String? = null,
        @SerializedName("gaViewContent") val gaViewContent: String? = null,
    )

    /** The order/delivery dashboard: its title, detail link and the counts per step. */
    data class OrderDashBoard(
        @SerializedName("dashBoardTitle") val dashBoardTitle: String? = null,
        @SerializedName("dashBoardSubTitle") val dashBoardSubTitle: String? = null,
        @SerializedName("dashBoardDetailUrl") val dashBoardDetailUrl: String? = null,
        @SerializedName("gaSelectContent") val gaSelectContent: String? = null,
        @SerializedName("odDvInfo") val odDvInfo: List<DashBoardItem>? = null,
        @SerializedName("odCnclXrtnInfo") val odCnclXrtnInfo: List<DashBoardItem>? = null,
    ) {
        /** One step of the dashboard with its count and link. */
        data class DashBoardItem(
            @SerializedName("title") val title: String? = null,
            @SerializedName("cnt") val cnt: Int? = null,
            @SerializedName("linkUrl") val linkUrl: String? = null,
            @SerializedName("gaSelectContent") val gaSelectContent: String? = null,
        )
    }

    /** The member's favourite menus group. */
    data class FavoriteMenuList(
        @SerializedName("groupTitle") val groupTitle: String? = null,
        @SerializedName("groupTaggingCd") val groupTaggingCd: String? = null,
        @SerializedName("lnbMenuList") val lnbMenuList: List<LnbMenu>? = null,
    ) {
        /**
         * This type shares its simple name with LnbInfo.VelriToMenuGroup.LnbMenu but is a
         * different type holding only text, url and iconUrl. The two are not interchangeable, and
         * code that uses both needs qualified names.
         */
        data class LnbMenu(
            @SerializedName("text") val text: String? = null,
            @SerializedName("url") val url: String? = null,
            @SerializedName("iconUrl") val iconUrl: String? = null,
        )
    }
}
