/*
 * Turns a delivery entity into display settings on a DvListData item by calling that item's
 * setters. makeDataUsable first resets the item's custom fields and then applies exactly one
 * delivery case. That case is either a reservation case chosen by slot type, or the first matching
 * condition in a long ordered `when` over deal type, process type, same-day flag and product type.
 * After that, an overseas check may overwrite the method name, and changeSpicName rewrites the
 * pickup label last. Later setter calls overwrite earlier ones on the same item, so the order of
 * these stages decides the final text.
 */
package com.renlavel.on.product.config

import android.content.Context

import com.renlavel.on.R
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.product.entity.PDDeliveryEntity
import com.renlavel.on.product.retrofit.model.DealTypeCode
import com.renlavel.on.product.retrofit.model.DeliveryMethodCode
import com.renlavel.on.product.retrofit.model.DeliveryProcessTypeCode
import com.renlavel.on.product.retrofit.model.DeliveryProductTypeCode
import com.renlavel.on.product.retrofit.model.DeliveryReserveDivisionCode
import com.renlavel.on.product.retrofit.model.DomesticOverseaDeliveryDivisionCode
import com.renlavel.on.product.retrofit.model.DvListData
import com.renlavel.on.product.retrofit.model.SmartPickTypeCodeList
import com.renlavel.on.product.retrofit.model.SpicJsnItem
import com.renlavel.on.product.retrofit.model.TradeGroupCode

/**
 * Changes the receiver in place and returns nothing; context is used only to read tooltip strings.
 * initDeliveryCustomField runs before any other setter, so every case below starts from the item's
 * reset state.
 */
fun DvListData.makeDataUsable(context: Context, data: PDDeliveryEntity) {
    val view = this
    view.initDeliveryCustomField()

    data.dlvInfoData.run {
        // Here `this` is the nullable dlvInfoData; when it is null the safe call yields null, the
        // comparison is false and the non-reservation branch runs.
        if (this?.dvRsvDvsCd == DeliveryReserveDivisionCode.RSV_DV.name) {
            view.setVisibleExtraOdText(true)
            // SND_STRT and LEAD_TIME make the same visibility and expanded-name calls and differ
            // only in tooltip string. Any other slot type, including null, falls to the generic
            // reservation case.
            when (data.dlvInfoData?.rsvSlTypCd) {
                "SND_STRT" -> {
                    Logger.d(view.javaClass.simpleName, "Delivery case = 예약순차지정배송 (SND_STRT)")
                    view.checkVisibleMethodTypeName(data.dlvInfoData?.dvProcTypCd)

                    view.setMethodTooltipText(context.getString(R.string.tooltip_msg_rsv_dl))
                    view.setVisibleExpandedMnsType(true)
                    // The expanded fee row is shown for every method type except SPIC.
                    view.setVisibleExpandedFeeType(view.type != DeliveryMethodCode.SPIC.name)
                    view.changeExpandedMethodTypeName(data.dlvInfoData?.dvMnsCdNm, data?.dlvInfoData?.hdcCdNm)
                }

                "LEAD_TIME" -> {
                    Logger.d(view.javaClass.simpleName, "Delivery case = 예약상시지정배송 (LEAD_TIME)")
                    view.checkVisibleMethodTypeName(data.dlvInfoData?.dvProcTypCd)

                    view.setMethodTooltipText(context.getString(R.string.tooltip_msg_lead_time_dl))
                    view.setVisibleExpandedMnsType(true)
                    view.setVisibleExpandedFeeType(view.type != DeliveryMethodCode.SPIC.name)
                    view.changeExpandedMethodTypeName(data.dlvInfoData?.dvMnsCdNm, data?.dlvInfoData?.hdcCdNm)
                }

                else -> {
                    // RESERVE_DELIVERY 일 경우 해당 문구로 변경
                    Logger.d(view.javaClass.simpleName, "Delivery case = 일반 예약배송 (RSV_DV)")
                    // Unlike the two slot types above, the generic reservation case uses the DPCL
                    // variant, which also takes the method code, and shows cost-save-more instead
                    // of the expanded method row.
                    view.setVisibleCostSaveMore(true)
                    view.setMethodTooltipText(context.getString(R.string.tooltip_msg_rsv_dl))
                    view.changeExpandedMethodDPCLTypeName(data.dlvInfoData?.dvMnsCd, data.dlvInfoData?.dvMnsCdNm, data?.dlvInfoData?.hdcCdNm)
                }
            }

        } else {
            // Subject-less when: conditions are tested top to bottom and only the first true one
            // runs. The deal type is checked before any process type, so a group-buy deal lands
            // here whatever its process type. Process-type cases come before product-type cases,
            // so a CHRG_INST product with process type LM_SHOP gets LM_SHOP handling, not the
            // paid-install case further down.
            when {
                data.dealInfoData?.dealTypCd == DealTypeCode.ELLT_JNT_PUR.name -> {
                    Logger.d(view.javaClass.simpleName, "Delivery case = 공동구매")

                    // Group buy hides the day text and shows the extra order text, the same extra
                    // text the reservation cases show.
                    view.setVisibleDayText(false)
                    view.setVisibleExtraOdText(true)
                    view.setMethodTooltipText(context.getString(R.string.tooltip_msg_ellt_jnt_pur))
                    view.changeExpandedMethodDPCLTypeName(data.dlvInfoData?.dvMnsCd, data.dlvInfoData?.dvMnsCdNm, data?.dlvInfoData?.hdcCdNm)
                }

                /**
                 * 마트 - 매장배송 (M 매장배송)
                 */
                data.dlvInfoData?.dvProcTypCd == DeliveryProcessTypeCode.LM_SHOP.name -> {
                    Logger.d(view.javaClass.simpleName, "Delivery case = 마트-매장배송")

                    // LM_SHOP sets no tooltip; it only shows the price description and, for
                    // non-SPIC types, the expanded fee row.
                    view.setVisibleDeliveryPriceDesc(true)
                    view.setVisibleExpandedFeeType(view.type != DeliveryMethodCode.SPIC.name)
                }

                data.dlvInfoData?.dvProcTypCd == DeliveryProcessTypeCode.LM_SHOP_DPCL.name -> {
                    Logger.d(view.javaClass.simpleName, "Delivery case = 마트-매장택배")

                    view.setVisibleCostSaveMore(true)
                    // Maps the trade group to its display name for the tooltip format. For
                    // example, trGrpCd equal to LM.name yields LM.codeNm, while null or any other
                    // code yields an empty string, leaving that slot of the formatted tooltip
                    // empty. The same mapping is repeated in the other DPCL cases below.
                    val tradeGroupCode = when (data.basicInfoData?.trGrpCd) {
                        TradeGroupCode.LM.name -> TradeGroupCode.LM.codeNm
                        TradeGroupCode.LF.name -> TradeGroupCode.LF.codeNm
                        else -> ""
                    }
                    // tooltip_msg_shop_delivery is shared by LM_SHOP_DPCL, LM_DRECT_DPCL,
                    // LF_SHOP_DPCL and LF_DRECT_DPCL, while both ENTP cases use
                    // tooltip_msg_entp_delivery; each takes the group name as its single argument.
                    view.setMethodTooltipText(String.format(context.getString(R.string.tooltip_msg_shop_delivery), tradeGroupCode))
                }

                /**
                 * 마트 - 판매자가 배송 (D 직배송)
                 */
                data.dlvInfoData?.dvProcTypCd == DeliveryProcessTypeCode.LM_ENTP_DPCL.name -> {
                    // Elvis binds tighter than ==, so this reads (firstOrNull()?.dvCst ?: 0) == 0:
                    // a null dvCstInfo, an empty list or a null first cost all count as zero, and
                    // only the first entry is consulted. All three conditions must hold for the
                    // fixed collect-on-delivery labels below. Otherwise the ordinary
                    // seller-delivery tooltip is used.
                    if (data.dlvInfoData?.dvPdTypCd == DeliveryProductTypeCode.CHRG_INST.name && view.dvCstInfo?.firstOrNull()?.dvCst ?: 0 == 0 && data.dlvInfoData?.chargeInstallCategoryYn == "Y") {
                        Logger.d(view.javaClass.simpleName, "Delivery case = 마트-업체택배(유료설치,배송비무료,유료설치카테고리)")
                        view.changeMethodTypeName("업체택배(착불)")
                        view.setVisiblePrice(false)
                        view.setVisiblePriceInfo(true)
                        view.setChangePriceInfo("지역별 추가배송비 발생가능(상세정보참고)")
                        view.setMethodTooltipText(context.getString(R.string.tooltip_msg_paid_installation))
                        view.setChangeExpandedFee("착불(상세정보참고)")
                        // Uses ENTP's codeNm, not the entity's own method name, for the expanded
                        // method row.
                        view.changeExpandedMethodTypeName(DeliveryMethodCode.ENTP.codeNm)
                    } else {
                        Logger.d(view.javaClass.simpleName, "Delivery case = 마트-업체택배")

                        view.setVisibleCostSaveMore(true)
                        val tradeGroupCode = when (data.basicInfoData?.trGrpCd) {
                            TradeGroupCode.LM.name -> TradeGroupCode.LM.codeNm
                            TradeGroupCode.LF.name -> TradeGroupCode.LF.codeNm
                            else -> ""
                        }
                        view.setMethodTooltipText(String.format(context.getString(R.string.tooltip_msg_entp_delivery), tradeGroupCode))
                    }
                }

                data.dlvInfoData?.dvProcTypCd == DeliveryProcessTypeCode.LM_DRECT_DPCL.name -> {
                    Logger.d(view.javaClass.simpleName, "Delivery case = 마트-직택배")

                    // Only the LNDST method type changes anything. For other types this case just
                    // logs and leaves the reset state, and because it already matched, no later
                    // case is tried.
                    if (view.type == DeliveryMethodCode.LNDST.name) { // 착지급 case
                        view.setVisibleCostSaveMore(true)
                        val tradeGroupCode = when (data.basicInfoData?.trGrpCd) {
                            TradeGroupCode.LM.name -> TradeGroupCode.LM.codeNm
                            TradeGroupCode.LF.name -> TradeGroupCode.LF.codeNm
                            else -> ""
                        }
                        view.setMethodTooltipText(String.format(context.getString(R.string.tooltip_msg_shop_delivery), tradeGroupCode))
                    }
                }

                /**
                 * 슈퍼 - 매장배송 (M 매장배송)
                 */
                data.dlvInfoData?.dvProcTypCd == DeliveryProcessTypeCode.LF_SHOP.name -> {
                    Logger.d(view.javaClass.simpleName, "Delivery case = 슈퍼-매장배송")

                    view.setVisibleDeliveryPriceDesc(true)
                    view.setVisibleExpandedFeeType(view.type != DeliveryMethodCode.SPIC.name)

                    // SQUICK and QUICK additionally hide the price, on top of the settings above.
                    if (view.type == DeliveryMethodCode.SQUICK.name
                        || view.type == DeliveryMethodCode.QUICK.name
                    ) {
                        view.setVisiblePrice(false)
                    }
                }

                data.dlvInfoData?.dvProcTypCd == DeliveryProcessTypeCode.LF_SHOP_DPCL.name -> {
                    Logger.d(view.javaClass.simpleName, "Delivery case = 슈퍼-매장택배")

                    view.setVisibleCostSaveMore(true)
                    val tradeGroupCode = when (data.basicInfoData?.trGrpCd) {
                        TradeGroupCode.LM.name -> TradeGroupCode.LM.codeNm
                        TradeGroupCode.LF.name -> TradeGroupCode.LF.codeNm
                        else -> ""
                    }
                    view.setMethodTooltipText(String.format(context.getString(R.string.tooltip_msg_shop_delivery), tradeGroupCode))
                }

                /**
                 * 슈퍼 - 판매자가 배송 (D 직배송)
                 */
                data.dlvInfoData?.dvProcTypCd == DeliveryProcessTypeCode.LF_ENTP_DPCL.name -> {
                    Logger.d(view.javaClass.simpleName, "Delivery case = 슈퍼-업체택배")

                    view.setVisibleCostSaveMore(true)
                    val tradeGroupCode = when (data.basicInfoData?.trGrpCd) {
                        TradeGroupCode.LM.name -> TradeGroupCode.LM.codeNm
                        TradeGroupCode.LF.name -> TradeGroupCode.LF.codeNm
                        else -> ""
                    }
                    view.setMethodTooltipText(String.format(context.getString(R.string.tooltip_msg_entp_delivery), tradeGroupCode))
                }

                data.dlvInfoData?.dvProcTypCd == DeliveryProcessTypeCode.LF_DRECT_DPCL.name -> {
                    Logger.d(view.javaClass.simpleName, "Delivery case = 슈퍼-직택배")
                    // Unlike LM_DRECT_DPCL, the expanded fee row is set here for every type; LNDST
                    // then adds the tooltip.
                    view.setVisibleExpandedFeeType(view.type != DeliveryMethodCode.SPIC.name)

                    if (view.type == DeliveryMethodCode.LNDST.name) {
                        view.setVisibleCostSaveMore(true)
                        val tradeGroupCode = when (data.basicInfoData?.trGrpCd) {
                            TradeGroupCode.LM.name -> TradeGroupCode.LM.codeNm
                            TradeGroupCode.LF.name -> TradeGroupCode.LF.codeNm
                            else -> ""
                        }
                        view.setMethodTooltipText(String.format(context.getString(R.string.tooltip_msg_shop_delivery), tradeGroupCode))
                    }
                }

                /**
                 * 공통
                 */
                data.dlvInfoData?.dvProcTypCd == DeliveryProcessTypeCode.LO_CNTR.name
                        && data.dlvInfoData?.crdayDvPsbYn == "Y" -> {
                    // LO_CNTR matches only when crdayDvPsbYn is exactly "Y"; an LO_CNTR entity
                    // without it falls through to the trade-group and product-type checks below.
                    // This case sets both the collapsed and the expanded names from the method
                    // code, method name and carrier name.
                    Logger.d(view.javaClass.simpleName, "Delivery case = ON-센터배송(당일배송)")

                    view.changeMethodDPCLTypeName(data.dlvInfoData?.dvMnsCd, data.dlvInfoData?.dvMnsCdNm, data?.dlvInfoData?.hdcCdNm)
                    view.setVisibleCostSaveMore(true)
                    view.changeExpandedMethodDPCLTypeName(data.dlvInfoData?.dvMnsCd, data.dlvInfoData?.dvMnsCdNm, data?.dlvInfoData?.hdcCdNm)
                }

                data.basicInfoData?.trGrpCd == TradeGroupCode.LH.name
                        && data.dlvInfoData?.crdayDvPsbYn == "Y" -> {
                    // LH same-day is checked before every product-type case, so an LH same-day
                    // PRMM_INST product is handled here, not by the premium case at the end.
                    Logger.d(view.javaClass.simpleName, "Delivery case = 하이마트(당일배송)")

                    view.setVisibleCostSaveMore(true)
                    view.changeExpandedMethodDPCLTypeName(data.dlvInfoData?.dvMnsCd, data.dlvInfoData?.dvMnsCdNm, data?.dlvInfoData?.hdcCdNm)
                }

                data.dlvInfoData?.dvPdTypCd == DeliveryProductTypeCode.CHRG_INST.name
                        && view.dvCstInfo?.firstOrNull()?.dvCst ?: 0 > 0 -> {
                    Logger.d(view.javaClass.simpleName, "Delivery case = 유료설치상품(배송비유료)")

                    view.setVisibleCostSaveMore(true)
                    view.setMethodTooltipText(context.getString(R.string.tooltip_msg_paid_installation))
                    view.setVisiblePriceInfo(true)
                    view.setChangePriceInfo("지역별 추가배송비 발생가능(상세정보참고)")
                    view.changeExpandedMethodDPCLTypeName(data.dlvInfoData?.dvMnsCd, data.dlvInfoData?.dvMnsCdNm, data?.dlvInfoData?.hdcCdNm)
                }

                data.dlvInfoData?.dvPdTypCd == DeliveryProductTypeCode.CHRG_INST.name
                        && view.dvCstInfo?.firstOrNull()?.dvCst ?: 0 == 0 -> {
                    Logger.d(view.javaClass.simpleName, "Delivery case = 유료설치상품(배송비무료)")

                    // Only "Y" and "N" act; a null or other flag leaves the item with just the log
                    // line above.
                    when (data.dlvInfoData?.chargeInstallCategoryYn) {
                        "Y" -> {
                            Logger.d(view.javaClass.simpleName, "Delivery case = 유료설치상품(배송비무료,유료설치카테고리Y)")
                            view.setMethodTooltipText(context.getString(R.string.tooltip_msg_paid_installation))
                            view.setVisiblePrice(false)
                            view.setVisiblePriceInfo(true)
                            view.setChangePriceInfo("지역별 추가배송비 발생가능(상세정보참고)")
                            // Builds the name from the item's current typeNm and appends the
                            // collect-on-delivery suffix only when the type is CHRG_INST; for
                            // other types the name stays typeNm.
                            view.changeMethodTypeName("${view.typeNm}${if (view.type == DeliveryMethodCode.CHRG_INST.name) "(착불)" else ""}")
                            view.setChangeExpandedFee("착불(상세정보참고)")
                            view.changeExpandedMethodDPCLTypeName(data.dlvInfoData?.dvMnsCd, data.dlvInfoData?.dvMnsCdNm, data?.dlvInfoData?.hdcCdNm)
                        }

                        "N" -> {
                            Logger.d(view.javaClass.simpleName, "Delivery case = 유료설치상품(배송비무료, 유료설치카테고리N)")
                            view.setMethodTooltipText(context.getString(R.string.tooltip_msg_paid_installation))
                            view.setVisiblePriceInfo(true)
                            view.setChangePriceInfo("지역별 추가배송비 발생가능(상세정보참고)")
                            view.changeExpandedMethodDPCLTypeName(data.dlvInfoData?.dvMnsCd, data.dlvInfoData?.dvMnsCdNm, data?.dlvInfoData?.hdcCdNm)
                        }
                    }
                }

                // Unlike CHRG_INST, FREE_INST ignores the delivery cost; it shares the regional
                // extra-fee text but has its own tooltip.
                data.dlvInfoData?.dvPdTypCd == DeliveryProductTypeCode.FREE_INST.name -> {
                    Logger.d(view.javaClass.simpleName, "Delivery case = 무료설치상품")
                    view.setVisibleCostSaveMore(true)
                    view.setMethodTooltipText(context.getString(R.string.tooltip_msg_free_installation))
                    view.setVisiblePriceInfo(true)
                    view.setChangePriceInfo("지역별 추가배송비 발생가능(상세정보참고)")
                    view.changeExpandedMethodDPCLTypeName(data.dlvInfoData?.dvMnsCd, data.dlvInfoData?.dvMnsCdNm, data?.dlvInfoData?.hdcCdNm)
                }

                data.dlvInfoData?.dvPdTypCd == DeliveryProductTypeCode.OD_MFG.name -> {
                    Logger.d(view.javaClass.simpleName, "Delivery case = 주문제작상품")
                    view.setVisibleCostSaveMore(true)
                    view.changeMethodDPCLTypeName(data.dlvInfoData?.dvMnsCd, data.dlvInfoData?.dvMnsCdNm, data?.dlvInfoData?.hdcCdNm)
                    view.changeExpandedMethodDPCLTypeName(data.dlvInfoData?.dvMnsCd, data.dlvInfoData?.dvMnsCdNm, data?.dlvInfoData?.hdcCdNm)
                }

                data.dlvInfoData?.dvPdTypCd == DeliveryProductTypeCode.GFTV.name -> {
                    Logger.d(view.javaClass.simpleName, "Delivery case = 상품권")
                    view.setVisibleCostSaveMore(true)
                    view.changeMethodDPCLTypeName(data.dlvInfoData?.dvMnsCd, data.dlvInfoData?.dvMnsCdNm, data.dlvInfoData?.hdcCdNm)
                    view.changeExpandedMethodDPCLTypeName(data.dlvInfoData?.dvMnsCd, data.dlvInfoData?.dvMnsCdNm, data.dlvInfoData?.hdcCdNm)
                }

                data.dlvInfoData?.dvPdTypCd == DeliveryProductTypeCode.GNRL.name -> {
                    Logger.d(view.javaClass.simpleName, "Delivery case = 일반상품")
                    view.setVisibleCostSaveMore(true)
                    view.changeMethodDPCLTypeName(data.dlvInfoData?.dvMnsCd, data.dlvInfoData?.dvMnsCdNm, data.dlvInfoData?.hdcCdNm)
                    view.changeExpandedMethodDPCLTypeName(data.dlvInfoData?.dvMnsCd, data.dlvInfoData?.dvMnsCdNm, data.dlvInfoData?.hdcCdNm)
                }

                // Requires both PRMM_INST and trade group LH. A PRMM_INST product of another
                // group, or any unmatched entity, reaches the empty else and keeps only the reset
                // state.
                data.dlvInfoData?.dvPdTypCd == DeliveryProductTypeCode.PRMM_INST.name
                        && data.basicInfoData?.trGrpCd == TradeGroupCode.LH.name -> {
                    Logger.d(view.javaClass.simpleName, "Delivery case = 프리미엄설치상품")
                    view.setVisibleCostSaveMore(true)
                    view.changeExpandedMethodDPCLTypeName(data.dlvInfoData?.dvMnsCd, data.dlvInfoData?.dvMnsCdNm, data.dlvInfoData?.hdcCdNm)
                }

                else -> {

                }
            }
        }
    }

    // Runs after whichever case above was taken, including the reservation ones, so for overseas
    // delivery its method name replaces any name those cases set.
    if (data.dlvInfoData?.dmstOvsDvDvsCd == DomesticOverseaDeliveryDivisionCode.OVS.name) {
        Logger.d(view.javaClass.simpleName, "Delivery case = 해외배송")
        view.setVisibleCostSaveMore(true)
        view.changeMethodTypeName(DeliveryMethodCode.OVS.codeNm)
        view.changeExpandedMethodDPCLTypeName(data.dlvInfoData?.dvMnsCd,  data.dlvInfoData?.dvMnsCdNm, data?.dlvInfoData?.hdcCdNm)
    }

    // Called last so the pickup label is built from the final typeNm; trGrpCd is passed so LM and
    // LF items can be skipped.
    view.changeSpicName(data.dlvInfoData?.spicJsn, data.basicInfoData?.trGrpCd)
}

/**
 * Builds changedSpicTypeName from typeNm plus the pickup sub-types found in the list, in the fixed
 * order STR then CRSS. With both present it is typeNm + " - " + STR.typeNm + ", " + CRSS.typeNm.
 * With only CRSS it is typeNm + " - " + CRSS.typeNm, and with neither it equals typeNm.
 */
fun DvListData.changeSpicName(spicJsn: SpicJsnItem?, trGrpCd: String?) {
    val view = this
    // A null spicJsn or a null list skips everything, leaving changedSpicTypeName as it was.
    spicJsn?.spicTypCdLst?.let {
        // let is inline, so this return exits changeSpicName itself; LM and LF items never get
        // their pickup label changed here.
        if (trGrpCd == TradeGroupCode.LM.name || trGrpCd == TradeGroupCode.LF.name) {
            return
        }
        // count records whether STR was appended, so CRSS gets a comma separator instead of the
        // leading dash.
        var count = 0
        if (view.type == DeliveryMethodCode.SPIC.name || view.type == DeliveryMethodCode.SPIC_ONLY.name) {
            // Reset to typeNm before appending so repeated calls do not pile up suffixes. Items
            // whose type is neither SPIC nor SPIC_ONLY keep their previous changedSpicTypeName.
            view.changedSpicTypeName = view.typeNm
            if (it.contains(SmartPickTypeCodeList.STR.name)) {
                view.changedSpicTypeName = view.changedSpicTypeName + (" - " + SmartPickTypeCodeList.STR.typeNm)
                count++
            }
            if (it.contains(SmartPickTypeCodeList.CRSS.name)) {
                view.changedSpicTypeName = view.changedSpicTypeName + ((if (count > 0) ", " else " - ") + SmartPickTypeCodeList.CRSS.typeNm)
            }
        }
    }
}
