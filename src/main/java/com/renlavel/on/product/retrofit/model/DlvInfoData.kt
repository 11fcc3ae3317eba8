package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * Delivery information of a product. The callbacks declared in the body are set by the screen that
 * shows the delivery selector and are left out of equality.
 */
@Keep
data class DlvInfoData(
    val dvProcTypCd: String? = null,         // 배송 처리 구분 코드 (DeliveryProcessTypeCode)
    val dvMnsCd: String? = null,             // 배송 수단 코드 (DeliveryMethodCode)
    val dvMnsCdNm: String? = null,
    val dvPdTypCd: String? = null,           // 배송 상품 유형 코드 (DeliveryProductTypeCode)
    val dvRsvDvsCd: String? = null,          // 배송 예약 구분 코드
    val dmstOvsDvDvsCd: String? = null,      // 국내/해외 배송 구분
    val hdcCdNm: String? = null,             // 택배사명
    val dvCst: Int? = null,                  // 배송비
    val dvCstPolNo: String? = null,
    val dvCstReptTxt: String? = null,
    val owhpNo: String? = null,              // 출고지 번호
    val dvRgsprGrpNm: String? = null,
    val inrmAdtnDvCst: Int? = null,          // 도서산간 추가 배송비
    val jejuAdtnDvCst: Int? = null,          // 제주 추가 배송비
    val epctArrDtTxt: String? = null,
    val todayArvTxt: String? = null,
    val todayArvHighlight: String? = null,
    var validDateText: String? = null,
    var validPeriodText: String? = null,
    val sndBgtNday: Int? = null,
    val arvBgtDtDlvTermTxt: String? = null,
    val arvBgtDtInfoList: List<ArvBgtDtInfoData>? = null,
    val rsvSlTypCd: String? = null,
    val rsvOdStrtDttm: String? = null,
    val rsvOdEndDttm: String? = null,
    val spicEusePdYn: String? = null,
    val spicJsn: SpicJsnItem? = null,
    val qckDvUseYn: String? = null,
    val qckDvEuseYn: String? = null,
    val crdayDvPsbYn: String? = null,
    val fprdDvPsbYn: String? = null,
    val chargeInstallCategoryYn: String? = null,
    val dvList: List<DvListData>? = null,
    val dvList2: List<DvListData>? = null,
) : ModuleInfo<ModuleItemInfo>() {
    /** Delivery types offered by the selector (0 normal, 1 regular, 2 same day, 4/6/7 quick). */
    var radioButtonList: List<Int>? = null
    var slStatCd: String? = null
    /** first: quick delivery can be ordered now. */
    var isPossibleQuick: Pair<Boolean, String?>? = null
    var setDeliveyType: ((Int) -> Unit)? = null
    var changeDeliveyType: ((Int) -> Unit)? = null
    var getPossibleSmartQuick: ((Int) -> Boolean)? = null
    /** Gets the function that closes the tooltip of the purchase view. */
    var callBackClosePurchaseViewToolTip: ((() -> Unit) -> Unit)? = null
    var getMessageCodeDataSet: ((String) -> String?)? = null
}

private val storeShippingCodes = listOf(
    DeliveryProcessTypeCode.LM_SHOP.name,
    DeliveryProcessTypeCode.LF_SHOP.name,
    DeliveryProcessTypeCode.LM_SHOP_DPCL.name,
    DeliveryProcessTypeCode.LF_SHOP_DPCL.name,
)

private val regularShippingCodes = storeShippingCodes + listOf(
    DeliveryProcessTypeCode.LM_DRECT_DPCL.name,
    DeliveryProcessTypeCode.LF_DRECT_DPCL.name,
    DeliveryProcessTypeCode.LM_ENTP_DPCL.name,
    DeliveryProcessTypeCode.LF_ENTP_DPCL.name,
)

/**
 * A store (mart/super shop) shipping product: its process type is a shop code and it has at least
 * one delivery method listed.
 */
fun isStoreShippingType(dvProcTypCd: String?, dvList: List<DvListData>?): Boolean =
    dvProcTypCd in storeShippingCodes && !dvList.isNullOrEmpty()

/**
 * Regular delivery is offered for shop and parcel shipping of marts and supers, when a delivery
 * method is listed.
 */
fun isStoreRegularShippingType(dvProcTypCd: String?, dvList: List<DvListData>?): Boolean =
    dvProcTypCd in regularShippingCodes && !dvList.isNullOrEmpty()
