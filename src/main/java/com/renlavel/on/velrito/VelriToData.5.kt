package com.renlavel.on.velrito

import com.google.gson.annotations.SerializedName
import com.renlavel.on.util.zeroIfNull

data class VelriToData(
    @SerializedName("productQnAUrl")
    private val productQnAUrl: String?,
    @SerializedName("myInformationManagementUrl")
    private val myInformationManagementUrl: String?,
    @SerializedName("pointUseUrl")
    private val pointUseUrl: String?,
    @SerializedName("giftCardCertUrl")
    private val giftCardCertUrl: String?,
    @SerializedName("myPcInformationManagementUrl")
    private val myPcInformationManagementUrl: String?,
    @SerializedName("myProfileUrl")
    private val myProfileUrl: String?,
    @SerializedName("refundableAmountUrl")
    private val refundableAmountUrl: String?,
    @SerializedName("simpleMemberYn")
    private val simpleMemberYn: String?,
    @SerializedName("simpleMemberJoinUrl")
    private val simpleMemberJoinUrl: String?,
    @SerializedName("reviewCount")
    private val reviewCount: String?,
    @SerializedName("stampUrl")
    private val stampUrl: String?,
    @SerializedName("employeeUrl")
    private val employeeUrl: String?,
    @SerializedName("velriToLoginUrl")
    private val velriToLoginUrl: String?,
    @SerializedName("smartReceiptUrl")
    private val smartReceiptUrl: String?,
    @SerializedName("rentalRequestUrl")
    private val rentalRequestUrl: String?,
    @SerializedName("myPcGradeUrl")
    private val myPcGradeUrl: String?,
    @SerializedName("regularDeliveryManagementUrl")
    private val regularDeliveryManagementUrl: String?,
    @SerializedName("creditCardAutoPayUrl")
    private val creditCardAutoPayUrl: String?,
    @SerializedName("regLotteGroupStaffUrl")
    private val regLotteGroupStaffUrl: String?,
    @SerializedName("recentShoppingUrl")
    private val recentShoppingUrl: String?,
    @SerializedName("nickName")
    private val nickName: String?,
    @SerializedName("giftCardUseUrl")
    private val giftCardUseUrl: String?,
    @SerializedName("eventWinList")
    private val eventWinList: EventWinList?,
    @SerializedName("recentShoppingCount")
    private val recentShoppingCount: String?,
    @SerializedName("myGradeUrl")
    private val myGradeUrl: String?,
    @SerializedName("orderList")
    private val orderList: OrderList?,
    @SerializedName("familyGradesInfo")
    private val familyGradesInfo: FamilyGradesInfo?,
    @SerializedName("onersUrl")
    private val onersUrl: String?,
    @SerializedName("couponeUrl")
    private val couponeUrl: String?,
    @SerializedName("chattingAnswerUrl")
    private val chattingAnswerUrl: String?,
    @SerializedName("employeeRegistPeriod")
    private val employeeRegistPeriod: String?,
    @SerializedName("bonaengUrl")
    private val bonaengUrl: String?,
    @SerializedName("totalReviewAccmPoint")
    private val totalReviewAccmPoint: Int?,
    @SerializedName("appAdtTerm")
    private val appAdtTerm: AppAdtTerm?,
    @SerializedName("fittingRequestUrl")
    private val fittingRequestUrl: String?,
    @SerializedName("giftCardPrice")
    private val giftCardPrice: String?,
    @SerializedName("beforeDeliveryHistoryUrl")
    private val beforeDeliveryHistoryUrl: String?,
    @SerializedName("eventEntryInfoUrl")
    private val eventEntryInfoUrl: String?,
    @SerializedName("profileImgUrl")
    private val profileImgUrl: String?,
    @SerializedName("clameInfoUrl")
    private val clameInfoUrl: String?,
    @SerializedName("cancelLotteGroupStaffUrl")
    private val cancelLotteGroupStaffUrl: String?,
    @SerializedName("sentPresentCount")
    private val sentPresentCount: String?,
    @SerializedName("corpMemberYn")
    private val corpMemberYn: String?,
    @SerializedName("myReviewUrl")
    private val myReviewUrl: String?,
    @SerializedName("reviewMaxPoint")
    private val reviewMaxPoint: String?,
    @SerializedName("totalAlarmUrl")
    private val totalAlarmUrl: String?,
    @SerializedName("memberName")
    private val memberName: String?,
    @SerializedName("yanoljaYn")
    private val yanoljaYn: String?,
    @SerializedName("greetings")
    private val greetings: String?,
    @SerializedName("inqList")
    private val inqList: InqList?,
) {
    data class FamilyGradesInfo(
        @SerializedName("familyGrade")
        private val familyGrade: String?,
    )

    // Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can
    // build through it, and keys absent from the JSON stay null instead of failing.
    data class OrderList(
        @SerializedName("beforeDeliveryUrl")
        private val beforeDeliveryUrl: String? = null,
        @SerializedName("list")
        private val list: List<Order>? = null,
        @SerializedName("returnAddressUrl")
        private val returnAddressUrl: String? = null,
        @SerializedName("updateDttm")
        override val updateDateTime: String? = null,
        @SerializedName("beforeRentalHistoryUrl")
        private val beforeRentalHistoryUrl: String? = null,
        @SerializedName("beforePaymentUrl")
        private val beforePaymentUrl: String? = null,
    ) : PersonalizedInformation {

        /**
         * The list is read through a safe call and handed to zeroIfNull, so a missing or null list
         * never throws here.
         */
        override val listSize: Int
            get() = zeroIfNull(list?.size)
    }

    // Unlike OrderList, no parameter has a default, so Gson gets no no-argument constructor for
    // this class.
    data class InqList(
        @SerializedName("list")
        private val list: List<InqListDetail>?,
        @SerializedName("updateDttm")
        override val updateDateTime: String?,
    ) : PersonalizedInformation {

        /**
         * As in OrderList, a null list goes through zeroIfNull instead of being dereferenced.
         */
        override val listSize: Int
            get() = zeroIfNull(list?.size)
    }

    // These keys repeat some top-level ones, such as couponeUrl and stampUrl, but they come from
    // the nested appAdtTerm object and are held apart from the outer values.
    data class AppAdtTerm(
        @SerializedName("couponeUrl")
        private val couponeUrl: String?,
        @SerializedName("familyGrade")
        private val familyGrade: String?,
        @SerializedName("stampUrl")
        private val stampUrl: String?,
        @SerializedName("rentalRequestUrl")
        private val rentalRequestUrl: String?,
        @SerializedName("modifyDttm")
        private val modifyDttm: String?,
        @SerializedName("bonaengUrl")
        private val bonaengUrl: String?,
        @SerializedName("couponeCount")
        private val couponeCount: String?,
        @SerializedName("stampCount")
        private val stampCount: String?,
        @SerializedName("fittingRequestUrl")
        private val fittingRequestUrl: String?,
        @SerializedName("pointScore")
        private val pointScore: String?,
        @SerializedName("modifyYn")
        private val modifyYn: String?,
    )

    // Both fields are public vals, unlike the private fields of the other nested classes.
    data class EventWinList(
        @SerializedName("updateDttm")
        val updateDttm: String? = null,
        @SerializedName("list")
        val list: List<EventWin>? = null,
    ) : PersonalizedInformation {
        /**
         * The JSON key is bound to the public updateDttm field, and this getter exposes it under
         * the interface name, whereas OrderList and InqList bind "updateDttm" straight onto
         * updateDateTime.
         */
        override val updateDateTime: String?
            get() = updateDttm

        /**
         * An absent "list" key leaves list null, which goes through zeroIfNull rather than being
         * dereferenced.
         */
        override val listSize: Int
            get() = zeroIfNull(list?.size)

        /**
         * Every field defaults to null, so an entry with missing keys still deserializes.
         */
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
}
