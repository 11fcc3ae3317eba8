/*
 * Maps product detail data (basic, delivery, stock and deal info, plus a few caller flags) to one
 * ButtonType, which selects the purchase buttons or status message a product screen shows. There
 * are two entry paths. resolveButton splits alcohol pickup products from the rest and falls back
 * to resolveDefaultButton, which can return null when no rule applies. resolveProductButton runs a
 * longer ordered chain of early returns and always yields a type. Both paths lean on
 * resolveStockStatus and the sold-out predicates, whose call order sets priority between
 * overlapping states. Time windows are checked against the current time through DateRangeChecker,
 * so the same inputs can resolve differently at different moments.
 */
package app.product.purchase

import app.link.DateRangeChecker
import app.product.GroupBuyStatus
import app.product.QrType
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.DealInfoData
import com.renlavel.on.product.retrofit.model.DlvInfoData
import com.renlavel.on.product.retrofit.model.ProductBundle
import com.renlavel.on.product.retrofit.model.StckInfoData
import com.renlavel.on.product.retrofit.model.isStoreShippingType
import product.converter.ProductDetailConverter

object PurchaseButtonResolver {

    /**
     * Every constant passes false and null. Enum constants are single shared instances, so any
     * write to isBundleProductFromWeb or trGrpCd is seen by every holder of that constant until it
     * is written again.
     */
    enum class ButtonType(
        var isBundleProductFromWeb: Boolean,
        var trGrpCd: String?,
    ) {
        ////////////////////////////////////
        // 일반 상품
        ////////////////////////////////////
        SHOW_GENERAL_PURCHASE_BUTTON(false, null), // Default(General)
        SHOW_CART_N_PURCHASE_BUTTON(false, null), // 매장픽업, 매장배송
        SHOW_PRESENT_N_PURCHASE_BUTTON(false, null), // 주문선물
        SHOW_REGULAR_DELIVERY_N_PURCHASE_BUTTON(false, null), // 매장정기배송
        SHOW_ONLY_PURCHASE_BUTTON(false, null), // Exactly one button
        SHOW_ONLY_CONSULT_BUTTON(false, null), // 상담예약상품
        SHOW_PRESENT_BUTTON(false, null),
        SHOW_PURCHASE_CASE_BUTTON(false, null),
        SHOW_CART_CASE_BUTTON(false, null),
        SHOW_RESERVE_PURCHASE_BUTTON(false, null), // 예약 상품
        SHOW_ONLY_RESERVE_PURCHASE_BUTTON(false, null), // 예약 상품
        SHOW_ONLY_CART_BUTTON(false, null), // 장바구니 버튼 single
        SHOW_ONLY_CART_FROM_DELIVERY_BUTTON(false, null),
        SHOW_PRESENT_N_CART_BUTTON(false, null), // 주문 선물 장바구니 버튼
        SHOW_REGULAR_DELIVERY_N_CART_BUTTON(false, null), // 매장 정기 배송 장바구니 버튼
        SHOW_ONLY_REGULAR_BUTTON(false, null),
        SHOW_ONLY_SOLD_OUT_MESSAGE(false, null),
        SHOW_ONLY_END_SALE_MESSAGE(false, null),
        SHOW_PRESENT_N_PURCHASE_NOW_BUTTON(false, null), // 주문선물 상품 (주문하기, 바로주문하기)
        SHOW_ONLY_REQUEST_RESTOCK_NOTI_BUTTON(false, null), // 재입고 알림
        SHOW_ONLY_REQUEST_RESTOCK_NOTI_DISABLE_BUTTON(false, null), // 재입고 알림 비활성
        SHOW_TEMP_SOLD_OUT_RESTOCK_NOTI_BUTTON(false, null), // 일시품절 + 재입고 알림
        SHOW_ONLY_TEMP_SOLD_OUT_MESSAGE(false, null),
        SHOW_ONLY_ORDER_BUTTON(false, null), // 구매하기를 쓰지 않고 "주문하기" 단일 버튼
        SHOW_FIT_CASE_BUTTON(false, null), // fit 상품에서 구매가능, 미가능
        SHOW_ONLY_FIT_DP_MESSAGE(false, null), // fit 상품에서 전시판매중지
        SHOW_ONLY_FIT_DP_FTTG_BUTTON(false, null), // 피팅 전시판매 중지 (fttgDpStupCd : "DP_FTTG" )
        SHOW_FIT_SL_FTTG_BUTTON(false, null), // 피팅 판매 중지 (fttgDpStupCd : "SL_FTTG" )
        SHOW_FIT_SL_FTTG_N_PRESENT_BUTTON(false, null), // 피팅 판매 중지 + 선물
        SHOW_ONLY_NOT_POSSIBLE_SPIC_MESSAGE(false, null), // 구매불가 메시지
        SHOW_ONLY_NOT_POSSIBLE_NOW_MESSAGE(false, null), // 현재 구매 불가능
        SHOW_ONLY_BEFORE_SALE_MESSAGE(false, null), // 상품판매 준비중 (판매 기간 전)
        SHOW_ONLY_BEFORE_OPEN(false, null), // 공동구매 오픈전
        SHOW_ONLY_FUNDING_END(false, null), // 공동구매 펀딩 완료
        SHOW_WAIT_PURCHASE_BUTTON(false, null), // 대기열 신청하기
        ////////////////////////////////////
        // 주류상품
        ////////////////////////////////////
        SHOW_ALCOHOL_PICKUP_BUTTON(false, null), // 직접수령
        SHOW_ALCOHOL_PICKUP_DISABLE_BUTTON(false, null), // 직접수령 (비활성)
        SHOW_ALCOHOL_RSV_BUTTON(false, null), // 예약구매
        SHOW_ALCOHOL_RSV_DISABLE_BUTTON(false, null), // 예약구매 (비활성)

        SHOW_ONLY_GO_DETAIL_MESSAGE(false, null), // 상세로 가서 확인해 주세요

        NONE(false, null)
    }

    /**
     * Alcohol pickup products (alcPkupYn "Y" with a non-null buyBtnInfo) go to
     * resolveAlcoholButton; all others go to resolveDefaultButton, whose null is passed straight
     * through. Every parameter defaults to null. With nothing passed the result is null: isSoldOut
     * treats missing stock as zero, so isUnavailable is true, and a non-alcohol unavailable
     * product resolves to null.
     */
    fun resolveButton(
        fttgDpStupCd: String? = null,
        buyBtnDspyYn: String? = null,
        productState: Pair<*, *>? = null,
        isMartReservable: Boolean? = null,

        basicInfoData: BasicInfoData? = null,
        dlvInfoData: DlvInfoData? = null,
        stockInfoData: StckInfoData? = null,
        dealInfoData: DealInfoData? = null
    ): ButtonType? {
        // 주류 상품은 다른 버튼들과 다르게 처리 필요
        return if (basicInfoData?.alcPkupYn == "Y" && basicInfoData.buyBtnInfo != null) {
            resolveAlcoholButton(
                fttgDpStupCd,
                buyBtnDspyYn,
                productState,
                isMartReservable,
                basicInfoData,
                dlvInfoData,
                stockInfoData,
                dealInfoData
            )
        } else {
            resolveDefaultButton(
                fttgDpStupCd,
                buyBtnDspyYn,
                productState,
                isMartReservable,
                basicInfoData,
                dlvInfoData,
                stockInfoData,
                dealInfoData
            )
        }
    }

    /**
     * 주류 상품 처리
     */
    fun resolveAlcoholButton(
        fttgDpStupCd: String?,
        buyBtnDspyYn: String?,
        productState: Pair<*, *>?,
        isMartReservable: Boolean?,
        basicInfoData: BasicInfoData?,
        dlvInfoData: DlvInfoData?,
        stockInfoData: StckInfoData?,
        dealInfoData: DealInfoData?
    ): ButtonType {
        // The first matching branch wins. A disabled button is chosen only when
        // buyBtnInfo.disabled is exactly true, so a null flag counts as enabled. In this method
        // martRsvYn "Y" selects the pickup pair and anything else selects the reserve pair.
        return when {
            basicInfoData?.isReceivedMartPickupCallApp() == true -> {
                // When reached through resolveButton, alcPkupYn is "Y", so isUnavailable returns
                // false at once and sold-out states do not block this path. A null default result
                // is replaced with cart plus purchase, so this branch always returns a type.
                resolveDefaultButton(
                    fttgDpStupCd,
                    buyBtnDspyYn,
                    productState,
                    isMartReservable,
                    basicInfoData,
                    dlvInfoData,
                    stockInfoData,
                    dealInfoData
                ) ?: ButtonType.SHOW_CART_N_PURCHASE_BUTTON
            }

            // 마트 예약 상품인 경우
            basicInfoData?.martRsvYn == "Y" -> {
                when (basicInfoData.buyBtnInfo?.disabled) {
                    true -> ButtonType.SHOW_ALCOHOL_PICKUP_DISABLE_BUTTON
                    else -> ButtonType.SHOW_ALCOHOL_PICKUP_BUTTON
                }
            }

            else -> {
                when (basicInfoData?.buyBtnInfo?.disabled) {
                    true -> ButtonType.SHOW_ALCOHOL_RSV_DISABLE_BUTTON
                    else -> ButtonType.SHOW_ALCOHOL_RSV_BUTTON
                }
            }
        }
    }

    /**
     * 주류 상품 아닌 경우 버튼 처리
     */
    fun resolveDefaultButton(
        fttgDpStupCd: String?,
        buyBtnDspyYn: String?,
        productState: Pair<*, *>?,
        isMartReservable: Boolean?,
        basicInfoData: BasicInfoData?,
        dlvInfoData: DlvInfoData?,
        stockInfoData: StckInfoData?,
        dealInfoData: DealInfoData?
    ): ButtonType? {

        // The branches are ordered: unavailability, then a reservation order window that is not
        // yet open, then the fttgDpStupCd argument, then buyBtnDspyYn, and so on. Only the first
        // match is used. A null result means no rule applied and the caller keeps its own default.
        val res: ButtonType?

        if (isUnavailable(basicInfoData, stockInfoData, dealInfoData)) {
            // An unavailable product gets the sold-out message only for alcohol pickup. Every
            // other unavailable product yields null.
            res = if (basicInfoData?.alcPkupYn == "Y") {
                ButtonType.SHOW_ONLY_SOLD_OUT_MESSAGE
            } else {
                null
            }
        } else if (dlvInfoData?.dvRsvDvsCd == "RSV_DV" && DateRangeChecker.isNowWithin(
                dlvInfoData.rsvOdStrtDttm, dlvInfoData.rsvOdEndDttm
            ).not()
        ) {
            // 예약상품 구매시작 전
            res = ButtonType.SHOW_ONLY_BEFORE_SALE_MESSAGE

        } else if (fttgDpStupCd == "Y") {
            // This branch tests the fttgDpStupCd argument against "Y". The
            // basicInfoData.fttgDpStupCd values "DP_FTTG" and "SL_FTTG" are checked further down.
            // Whether a present is allowed decides between the two-button and single-button forms.
            res = if (this.isPresentPurchaseAllowed(basicInfoData, dlvInfoData)) {
                ButtonType.SHOW_PRESENT_N_PURCHASE_BUTTON
            } else {
                ButtonType.SHOW_ONLY_PURCHASE_BUTTON
            }
        } else if (buyBtnDspyYn == "Y") {
            // Store regular shipping is checked before the present, so a product that qualifies
            // for both gets the regular delivery plus cart variant.
            res = if (ProductDetailConverter.isStoreRegularShipping(basicInfoData, dlvInfoData)) {
                ButtonType.SHOW_REGULAR_DELIVERY_N_CART_BUTTON
            } else if (this.isPresentPurchaseAllowed(basicInfoData, dlvInfoData)) {
                ButtonType.SHOW_PRESENT_N_CART_BUTTON
            } else {
                ButtonType.SHOW_ONLY_CART_BUTTON
            }
        } else if (productState != null && !(productState.first as Boolean)) {
            // productState.first must be a Boolean, or the cast throws. second is not read. Only
            // an explicit false leads here.
            res = ButtonType.SHOW_ONLY_NOT_POSSIBLE_NOW_MESSAGE
        } else if (isMartReservable == false) {
            // Only an explicit false matches; a null isMartReservable skips this branch.
            res = ButtonType.SHOW_ONLY_REQUEST_RESTOCK_NOTI_DISABLE_BUTTON
        } else if (basicInfoData?.trGrpCd == "LE" && basicInfoData.fttgDpStupCd == "DP_FTTG") {
            // fitting 판매 중지 처리
            res = ButtonType.SHOW_ONLY_FIT_DP_FTTG_BUTTON
        } else if (basicInfoData?.trGrpCd == "LE" && basicInfoData.fttgDpStupCd == "SL_FTTG" && dlvInfoData?.dvRsvDvsCd != "RSV_DV") {
            // Unlike the DP_FTTG branch above, this one requires that the delivery type is not
            // RSV_DV, so reserved LE products skip to the reservation branch below.
            res = if (this.isPresentPurchaseAllowed(basicInfoData, dlvInfoData)) {
                ButtonType.SHOW_FIT_SL_FTTG_N_PRESENT_BUTTON
            } else {
                ButtonType.SHOW_FIT_SL_FTTG_BUTTON
            }
        } else if (dlvInfoData?.dvRsvDvsCd == "RSV_DV") {
            // Any RSV_DV product whose order window was not current has already returned the
            // before-sale message above. Reaching here therefore means DateRangeChecker reported
            // now inside the window.
            res = ButtonType.SHOW_RESERVE_PURCHASE_BUTTON
        } else {
            res = null
        }

        return res
    }

    /**
     * 상품 버튼 판별 로직
     */
    fun resolveProductButton(
        goodsTypCd: String?,
        dlvInfoData: DlvInfoData?,
        basicInfoData: BasicInfoData?,
        stockInfoData: StckInfoData?,
        dealInfoData: DealInfoData?,
        groupBuyStatus: GroupBuyStatus?,
        qrType: QrType?,
        webCallPage: String?,
    ): ButtonType {
        // The early returns run in a fixed order and the first one that fires wins. Every path
        // returns a type. In this alcohol branch martRsvYn "Y" selects the reserve pair and
        // anything else the pickup pair. When isReceivedMartPickupCallApp() is true, alcohol
        // products fall through to the general rules below.
        when {
            basicInfoData?.alcPkupYn == "Y" && basicInfoData.isReceivedMartPickupCallApp().not() && basicInfoData.buyBtnInfo != null -> {
                return when (basicInfoData.martRsvYn == "Y") {
                    true -> if (basicInfoData.buyBtnInfo?.disabled == true) ButtonType.SHOW_ALCOHOL_RSV_DISABLE_BUTTON else ButtonType.SHOW_ALCOHOL_RSV_BUTTON
                    else -> if (basicInfoData.buyBtnInfo?.disabled == true) ButtonType.SHOW_ALCOHOL_PICKUP_DISABLE_BUTTON else ButtonType.SHOW_ALCOHOL_PICKUP_BUTTON
                }
            }
        }

        // 판매 대기 상품
        if (basicInfoData?.slWtYn == "Y") {
            // Sale wait is checked before the type and stock checks, so a waiting product shows
            // the wait button even when it is sold out.
            return ButtonType.SHOW_WAIT_PURCHASE_BUTTON
        }

        // 상품 유형이 없는 경우
        if (goodsTypCd == null) {
            // A null goodsTypCd returns before stock status is examined, so such a product gets
            // the general purchase button even when its stock is zero.
            return ButtonType.SHOW_GENERAL_PURCHASE_BUTTON
        }

        // mysel 로 진입한 경우 판매상태에 따라 상품 판매기간 전 특수하게 처리
        if (
            webCallPage == "mysel" && (
                    basicInfoData?.pdSlStatCd == "03" ||
                            basicInfoData?.itmSlStatCd == "03" ||
                            basicInfoData?.sitmSlStatCd == "STP" ||
                            basicInfoData?.spdSlStatCd == "STP" ||
                            basicInfoData?.spdSlStatCd == "END" ||
                            basicInfoData?.sitmSlStatCd == "END")
        ) {
            // This applies only for the "mysel" entry. Here the END status codes also give the
            // before-sale message, whereas elsewhere resolveStockStatus maps END to the end-sale
            // message.
            return ButtonType.SHOW_ONLY_BEFORE_SALE_MESSAGE
        }

        // A non-null stock state first sets stkQty to 0 on the caller's stock object, which the
        // caller will see, and then returns from resolveProductButton itself, since also is
        // inline. A null state means purchasable, and the checks continue.
        resolveStockStatus(
            basicInfoData,
            dlvInfoData,
            dealInfoData,
            stockInfoData
        )?.also { stState ->
            stockInfoData?.stkQty = 0L
            return stState
        }

        when {
            goodsTypCd == "CNSL_CNSL" -> {
                return ButtonType.SHOW_ONLY_CONSULT_BUTTON
            }

            goodsTypCd == "GNRL_ZRWON" -> {
                return ButtonType.SHOW_ONLY_ORDER_BUTTON
            }

            // Because this check sits between the type codes, this QR type outranks GNRL_ECPN and
            // GNRL_GFTV but not CNSL_CNSL or GNRL_ZRWON.
            qrType == QrType.QR_ELLOTTE -> return ButtonType.SHOW_ONLY_PURCHASE_BUTTON

            goodsTypCd == "GNRL_ECPN" -> {
                return if (isPresentDeliveryAvailable(
                        dlvInfoData,
                        basicInfoData
                    )
                ) ButtonType.SHOW_PRESENT_N_PURCHASE_NOW_BUTTON else ButtonType.SHOW_ONLY_PURCHASE_BUTTON
            }

            goodsTypCd == "GNRL_GFTV" -> {
                return if (isPresentDeliveryAvailable(
                        dlvInfoData,
                        basicInfoData
                    )
                ) {
                    // The four outcomes are: present allowed with MBL gives present plus
                    // purchase-now; present allowed with any other shape gives present plus
                    // purchase; no present with MBL gives purchase only; no present with another
                    // shape gives general purchase.
                    if (basicInfoData?.gftvShpCd == "MBL") {
                        ButtonType.SHOW_PRESENT_N_PURCHASE_NOW_BUTTON
                    } else {
                        ButtonType.SHOW_PRESENT_N_PURCHASE_BUTTON
                    }
                } else {
                    if (basicInfoData?.gftvShpCd == "MBL") {
                        ButtonType.SHOW_ONLY_PURCHASE_BUTTON
                    } else {
                        ButtonType.SHOW_GENERAL_PURCHASE_BUTTON
                    }
                }
            }
        }

        // "DP_FTTG" is distinct from "DP". A product with "DP" has already returned the
        // display-stop message from resolveStockStatus.
        if (basicInfoData?.trGrpCd == "LE") {
            when {
                basicInfoData.fttgDpStupCd == "DP_FTTG" -> {
                    return ButtonType.SHOW_ONLY_FIT_DP_FTTG_BUTTON
                }

                basicInfoData.fttgDpStupCd == "SL_FTTG" && dlvInfoData?.dvRsvDvsCd != "RSV_DV" -> {
                    return if (isPresentPurchaseAllowed(
                            basicInfoData,
                            dlvInfoData
                        )
                    ) ButtonType.SHOW_FIT_SL_FTTG_N_PRESENT_BUTTON else ButtonType.SHOW_FIT_SL_FTTG_BUTTON
                }
            }
        }

        // Every sub-case returns, so nothing below runs for these products. For LM and LF, regular
        // shipping takes priority over store shipping, which takes priority over general purchase.
        if (dlvInfoData?.spicEusePdYn == "Y") {

            if (basicInfoData?.trGrpCd == "LM" || basicInfoData?.trGrpCd == "LF") {
                return if (ProductDetailConverter.isStoreRegularShipping(
                        basicInfoData,
                        dlvInfoData
                    )
                ) {
                    ButtonType.SHOW_REGULAR_DELIVERY_N_PURCHASE_BUTTON
                } else if (isStoreShippingType(
                        dlvInfoData.dvProcTypCd,
                        dlvInfoData.dvList2
                    )
                ) {
                    ButtonType.SHOW_CART_N_PURCHASE_BUTTON
                } else {
                    ButtonType.SHOW_GENERAL_PURCHASE_BUTTON
                }
            } else {
                return ButtonType.SHOW_ONLY_PURCHASE_BUTTON
            }
        }

        // Both quick delivery flags must be "Y"; if only one is set, the product falls through.
        if (basicInfoData?.trGrpCd == "LE" && dlvInfoData?.qckDvUseYn == "Y" && dlvInfoData.qckDvEuseYn == "Y") {
            return ButtonType.SHOW_ONLY_PURCHASE_BUTTON
        }

        // The region-limited and premium-install flags matter only for LH; other groups with these
        // flags fall through.
        if (basicInfoData?.rgnLmtPdYn == "Y" || basicInfoData?.prmmInstPdYn == "Y") {
            if (basicInfoData.trGrpCd == "LH") {
                return ButtonType.SHOW_ONLY_PURCHASE_BUTTON
            }
        }

        when {
            basicInfoData?.scatNo == "BC38020500" && basicInfoData.trNo == "LH00000001" -> {
                return ButtonType.SHOW_ONLY_PURCHASE_BUTTON
            }

            // This reads the groupBuyStatus argument, while resolveStockStatus reads
            // dealInfoData.dealState, so the two statuses come from separate inputs.
            basicInfoData?.jntPurPdYn == "Y" && (
                    dealInfoData?.dealTypCd == "ELLT_JNT_PUR" &&
                            groupBuyStatus == GroupBuyStatus.GROUP_BUY_NOW) -> { // 공동 구매 상품
                return ButtonType.SHOW_ONLY_PURCHASE_BUTTON
            }

            basicInfoData?.prmmDv == "Y" -> { // 프리미엄 배송
                return ButtonType.SHOW_ONLY_PURCHASE_BUTTON
            }

            // Only LF with SND_STRT gets the reserve-only button. LEAD_TIME and every other case
            // get the reserve plus purchase button.
            dlvInfoData?.dvRsvDvsCd == "RSV_DV" -> {
                // 예약 배송 상품
                if (basicInfoData?.trGrpCd == "LF" && dlvInfoData.rsvSlTypCd == "SND_STRT") {
                    return ButtonType.SHOW_ONLY_RESERVE_PURCHASE_BUTTON

                } else if (basicInfoData?.trGrpCd == "LF" && dlvInfoData.rsvSlTypCd == "LEAD_TIME") {
                    return ButtonType.SHOW_RESERVE_PURCHASE_BUTTON
                } else {
                    // 예약 구매 상품 버튼만 쓰인다
                    return ButtonType.SHOW_RESERVE_PURCHASE_BUTTON
                }
            }
        }

        // Final fallback: present delivery first, then the LM/LF shipping variants, then general
        // purchase. A null dlvInfoData fails isPresentDeliveryAvailable and passes nulls to
        // isStoreShippingType.
        if (isPresentDeliveryAvailable(dlvInfoData, basicInfoData)) {
            return ButtonType.SHOW_PRESENT_N_PURCHASE_BUTTON
        } else if (basicInfoData?.trGrpCd == "LM" || basicInfoData?.trGrpCd == "LF") {
            return if (ProductDetailConverter.isStoreRegularShipping(
                    basicInfoData,
                    dlvInfoData
                )
            ) {
                ButtonType.SHOW_REGULAR_DELIVERY_N_PURCHASE_BUTTON
            } else if (isStoreShippingType(
                    dlvInfoData?.dvProcTypCd,
                    dlvInfoData?.dvList2
                )
            ) {
                ButtonType.SHOW_CART_N_PURCHASE_BUTTON
            } else {
                ButtonType.SHOW_GENERAL_PURCHASE_BUTTON
            }
        } else {
            return ButtonType.SHOW_GENERAL_PURCHASE_BUTTON
        }
    }


    /**
     * 판매 상태, 판매 기간, 재고에 따른 버튼 판별 (구매 가능하면 null)
     */
    fun resolveStockStatus(
        basicInfoData: BasicInfoData?,
        dlvInfoData: DlvInfoData?,
        dealInfoData: DealInfoData?,
        stockInfoData: StckInfoData?,
    ):
            ButtonType? {
        // Returns null when the product is purchasable. The order sets priority: for example, a
        // product that is outside its sale period and also sold out shows the before-sale message,
        // and a restock-eligible product with zero stock shows the restock button.
        return when {
            basicInfoData?.fttgDpStupCd == "DP" -> {
                // 전시 판매 중지
                ButtonType.SHOW_ONLY_FIT_DP_MESSAGE
            }

            // Either END code is enough. No date or stock check runs after this.
            basicInfoData?.spdSlStatCd == "END" || basicInfoData?.sitmSlStatCd == "END" -> ButtonType.SHOW_ONLY_END_SALE_MESSAGE


            else -> {
                val dateRangeChecker = DateRangeChecker

                // Whenever isNowWithin returns false, the result is the before-sale message, no
                // matter which side of the window the current time falls on.
                if (!dateRangeChecker.isNowWithin(basicInfoData?.slStrtDttm, basicInfoData?.slEndDttm)) {
                    return ButtonType.SHOW_ONLY_BEFORE_SALE_MESSAGE
                }

                if (dlvInfoData?.dvRsvDvsCd == "RSV_DV" && !(dateRangeChecker.isNowWithin(
                        dlvInfoData.rsvOdStrtDttm,
                        dlvInfoData.rsvOdEndDttm
                    ))
                ) {
                    // 예약 구매 처리
                    return ButtonType.SHOW_ONLY_BEFORE_SALE_MESSAGE
                }

                // Group buy states apply only when the product is flagged and the deal type is
                // ELLT_JNT_PUR. Otherwise dealState is ignored.
                if (basicInfoData?.jntPurPdYn == "Y" && (dealInfoData?.dealTypCd == "ELLT_JNT_PUR" && dealInfoData?.dealState == GroupBuyStatus.GROUP_BUY_BEFORE)) {
                    return ButtonType.SHOW_ONLY_BEFORE_OPEN
                }

                if (basicInfoData?.jntPurPdYn == "Y" && (dealInfoData?.dealTypCd == "ELLT_JNT_PUR" && dealInfoData?.dealState == GroupBuyStatus.GROUP_BUY_FINISH)) {
                    return ButtonType.SHOW_ONLY_FUNDING_END
                }

                if (isRestockRequestable(basicInfoData)) {
                    return ButtonType.SHOW_ONLY_REQUEST_RESTOCK_NOTI_BUTTON
                }

                if (isStockTempSoldOut(basicInfoData)) {
                    return ButtonType.SHOW_TEMP_SOLD_OUT_RESTOCK_NOTI_BUTTON
                }

                // This is true only when some unavailability holds and the reason is
                // SOUT_STK_TEMP, so a plain stock-out falls through to isSoldOut.
                if (isTempSoldOut(basicInfoData, stockInfoData, dealInfoData)) {
                    return ButtonType.SHOW_ONLY_TEMP_SOLD_OUT_MESSAGE
                }

                // A missing stock quantity counts as sold out here, so a purchasable result
                // requires positive stock data.
                if (isSoldOut(basicInfoData, stockInfoData, dealInfoData)) {
                    return ButtonType.SHOW_ONLY_SOLD_OUT_MESSAGE
                }
                // The null signals purchasable; resolveProductButton continues with type rules,
                // and resolveBundleButton returns it as is.
                null // 구매 가능
            }
        }
    }


    /**
     * 특수 상품이거나 지정된 상품 유형이면 true
     */
    fun isSimpleProductType(
        basicInfoData: BasicInfoData?,
        dlvInfoData: DlvInfoData?,
        isPresentFlowSpecialCase: Boolean,
        isMartProductReservable: Boolean,
        isGoShoppingWebToApp: Boolean
    ): Boolean {
        // The three caller flags short-circuit to true. The product codes follow. When
        // spicEusePdYn is "Y", the result is true through else. For other products, including a
        // null dlvInfoData, the result is true only through the nested checks below. Example: an
        // LM product without a reservation, not alcohol, and with a pdTypCd outside the listed set
        // returns false.
        return when {
            isPresentFlowSpecialCase -> true
            isMartProductReservable -> true
            isGoShoppingWebToApp -> true
            basicInfoData?.rgnLmtPdYn == "Y" -> true
            basicInfoData?.prmmInstPdYn == "Y" -> true
            basicInfoData?.jntPurPdYn == "Y" -> true
            basicInfoData?.fttgDpStupCd == "DP_FTTG" -> true
            basicInfoData?.fttgDpStupCd == "DP" -> true
            basicInfoData?.scatNo == "BN50003710" &&
                    basicInfoData.trNo == "LH00000001" -> true

            basicInfoData?.scatNo == "BC38020500" &&
                    basicInfoData.trNo == "LH00000001" -> true

            dlvInfoData?.spicEusePdYn != "Y" -> {
                // Either group (LE or LH) together with either the quick or the same-day flag is
                // enough.
                when ((basicInfoData?.trGrpCd == "LE" || basicInfoData?.trGrpCd == "LH") && (dlvInfoData?.qckDvUseYn == "Y" || dlvInfoData?.crdayDvPsbYn == "Y")) {
                    true -> true
                    else -> {
                        when (dlvInfoData?.dvRsvDvsCd) {
                            "RSV_DV" -> true
                            else -> when (basicInfoData?.alcoYn == "Y") {
                                true -> true
                                else -> {
                                    // These values are compared against basicInfoData.pdTypCd, not
                                    // a goodsTypCd argument.
                                    when (basicInfoData?.pdTypCd) {
                                        "GNRL_ZRWON" // 주문하기
                                        , "GFT_ECPN" -> true
                                        "GFT_GFTV" -> true
                                        "CNSL_CNSL" -> true
                                        "GVW_ECPN" -> true
                                        "GVW_GFTV" -> true
                                        "GNRL_ECPN" -> true
                                        "GNRL_GFTV" -> true
                                        else -> false
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> true
        }
    }


    /**
     * 일반 배송 선물 가능 여부 판단
     */
    fun isPresentDeliveryAvailable(
        dlvInfoData: DlvInfoData?,
        basicInfoData: BasicInfoData?,
    ): Boolean {
        // A missing part of the data always means no present delivery.
        if (dlvInfoData == null || basicInfoData == null) return false
        // All four conditions must hold. Unlike isPresentPurchaseAllowed, this check also accepts
        // NONE_DV, requires GNRL_DV, and does no date check.
        return (dlvInfoData.dvRsvDvsCd == "GNRL_DV" &&
                basicInfoData.prstPsbYn == "Y" &&
                (dlvInfoData.dvMnsCd == "DPCL" || dlvInfoData.dvMnsCd == "NONE_DV") &&
                dlvInfoData.spicEusePdYn != "Y")
    }


    /**
     * 현재 시각이 기간 내인지 여부, 기간 정보가 비어 있으면 null
     */
    fun isWithinPeriod(slStrtDttm: String?, slEndDttm: String?): Boolean? {
        // A null or empty bound gives null, not false. resolveBundleButton compares with != false,
        // so missing bundle dates count as in-period.
        return if (slStrtDttm.isNullOrEmpty() || slEndDttm.isNullOrEmpty()) {
            null
        } else {
            DateRangeChecker.isNowWithin(slStrtDttm, slEndDttm)
        }
    }


    /**
     * 선물 구매 가능 여부
     */
    fun isPresentPurchaseAllowed(
        basicInfoData: BasicInfoData?,
        dlvInfoData: DlvInfoData?,
    ): Boolean {
        // The conditions short-circuit, so the date check runs only for DPCL products that are not
        // spicEuse. It also requires that DateRangeChecker reports the current time as not inside
        // the reservation order window.
        return (
                basicInfoData?.prstPsbYn == "Y" &&
                        dlvInfoData?.dvMnsCd == "DPCL" &&
                        dlvInfoData.spicEusePdYn != "Y" &&
                        !DateRangeChecker.isNowWithin(dlvInfoData.rsvOdStrtDttm, dlvInfoData.rsvOdEndDttm)
                )
    }


    /**
     * 묶음 상품 판매 상태 및 판매 기간에 따른 버튼 판별
     */
    fun resolveBundleButton(
        stockInfoData: StckInfoData? = null,
        basicInfoData: BasicInfoData? = null,
        dlvInfoData: DlvInfoData? = null,
        dealInfoData: DealInfoData? = null,
        productBundle: ProductBundle? = null,
    ): ButtonType? {
        // A null basicInfoData passes every != test. Example: a sitmSlStatCd of "END" returns the
        // before-sale message here, not the end-sale message that resolveStockStatus would give.
        if (
            basicInfoData?.pdSlStatCd != "03" &&
            basicInfoData?.itmSlStatCd != "03" &&
            basicInfoData?.sitmSlStatCd != "STP" &&
            basicInfoData?.spdSlStatCd != "STP" &&
            basicInfoData?.spdSlStatCd != "END" &&
            basicInfoData?.sitmSlStatCd != "END" &&
            isWithinPeriod(productBundle?.slStrtDttm, productBundle?.slEndDttm) != false
        ) {
            // A null here means the bundle is purchasable.
            return resolveStockStatus(basicInfoData, dlvInfoData, dealInfoData, stockInfoData)
        }
        return ButtonType.SHOW_ONLY_BEFORE_SALE_MESSAGE
    }


    /**
     * 재입고 알림 버튼 선정
     */
    fun isRestockRequestable(basicInfoData: BasicInfoData?): Boolean {
        // listOf(...).contains(null) is false, so a null basicInfoData returns false, and the
        // later unguarded accesses are reached only with a non-null value. Example: pdSlStatCd
        // "01", itmSlStatCd "02", sitmSlStatCd "SOUT", spdSlStatCd "SALE" and reason "SOUT_STK"
        // qualify, unless trGrpCd is "LM" with thdyPdYn "Y".
        return (
                listOf("01", "02").contains(basicInfoData?.pdSlStatCd) &&
                        basicInfoData?.itmSlStatCd == "02" &&
                        basicInfoData.sitmSlStatCd == "SOUT" &&
                        (basicInfoData.spdSlStatCd == "SALE" ||
                                listOf("SOUT_ITM", "SOUT_STP_CLS").contains(basicInfoData.spdSlStatRsnCd)) &&
                        listOf("SOUT_STK", "SOUT_STP_CLS", "SOUT_ADMR")
                            .contains(basicInfoData.sitmSlStatRsnCd) &&
                        !(basicInfoData.trGrpCd == "LM" &&
                                basicInfoData.thdyPdYn == "Y" &&
                                basicInfoData.sitmSlStatRsnCd == "SOUT_STK")
                )
    }

    /**
     * 품절 여부 판단
     */
    fun isSoldOut(
        basicInfoData: BasicInfoData?,
        stockInfoData: StckInfoData?,
        dealInfoData: DealInfoData?,
    ): Boolean {
        // A null stkQty defaults to -1, so missing stock is sold out. When a non-empty dealNo is
        // present, dealStkQty must also be positive. Example: dealNo "D1" with a null dealStkQty
        // defaults to 0, so the product is sold out.
        return if (
            basicInfoData?.spdSlStatCd == "SOUT" ||
            basicInfoData?.sitmSlStatCd == "SOUT" ||
            (stockInfoData?.stkQty ?: -1L) <= 0 ||
            (!dealInfoData?.dealNo.isNullOrEmpty() && (stockInfoData?.dealStkQty ?: 0L) <= 0)
        ) {
            true
        } else {
            false
        }
    }


    /**
     * 일시품절 : 재고가 있으면 품절이 아니고, 그 외에는 판매상태 사유로 판단
     */
    fun isTempSoldOut(
        basicInfoData: BasicInfoData?,
        stockInfoData: StckInfoData?,
        dealInfoData: DealInfoData?,
    ): Boolean {
        return when {
            // Only a product with no sold-out status and positive stock (and positive deal stock
            // when a deal exists) is ruled not temporarily sold out. Example: stkQty 0 with reason
            // SOUT_STK_TEMP gives true. stkQty 0 with reason SOUT_STK gives false, and isSoldOut
            // then catches it.
            basicInfoData?.pdSlStatCd != "02" &&
                    basicInfoData?.itmSlStatCd != "02" &&
                    basicInfoData?.spdSlStatCd != "SOUT" &&
                    basicInfoData?.sitmSlStatCd != "SOUT" &&
                    (stockInfoData?.stkQty ?: -1L) > 0 &&
                    (dealInfoData?.dealNo.isNullOrEmpty() || (stockInfoData?.dealStkQty ?: 0L) > 0) ->
                false // 품절이 아님

            // 일시 품절인 경우
            else -> basicInfoData?.sitmSlStatRsnCd == "SOUT_STK_TEMP"
        }
    }

    // 일시품절 여부
    fun isStockTempSoldOut(
        basicInfoData: BasicInfoData?
    ): Boolean {
        // This is narrower than isTempSoldOut: it needs all three status codes and never looks at
        // stock quantities.
        return basicInfoData?.itmSlStatCd == "02" &&
                basicInfoData?.sitmSlStatCd == "SOUT" &&
                basicInfoData?.sitmSlStatRsnCd == "SOUT_STK_TEMP"
    }


    /**
     * 구매 불가 상태 여부 (재입고, 일시품절, 품절)
     */
    fun isUnavailable(
        basicInfoData: BasicInfoData?,
        stockInfoData: StckInfoData?,
        dealInfoData: DealInfoData?,
    ): Boolean {
        // Alcohol pickup that isReceivedMartPickupCallApp accepts is never unavailable. Otherwise
        // the result is true if any of the four predicates holds. Unlike resolveStockStatus, the
        // sale period, END codes and group buy state are not checked here.
        if ((basicInfoData?.alcPkupYn == "Y" && basicInfoData.isReceivedMartPickupCallApp())) {
            return false
        }
        // 재입고
        if (isRestockRequestable(basicInfoData)) {
            return true
        }

        // 일시 품절
        if (isStockTempSoldOut(basicInfoData)) {
            return true
        }

        if (isTempSoldOut(basicInfoData, stockInfoData, dealInfoData)) {
            return true
        }

        // 품절
        return isSoldOut(basicInfoData, stockInfoData, dealInfoData)
    }
}
