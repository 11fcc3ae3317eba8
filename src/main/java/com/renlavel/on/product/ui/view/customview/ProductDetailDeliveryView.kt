/*
 * Renders the delivery section of a product detail screen from a PDDeliveryEntity. It shows
 * collapsed arrival and fee rows, plus an expandable area with fee, method, region and
 * arrival-date details that the more button toggles. bindView clears every container, then picks
 * one of five cases: smart-pick only, e-coupon, quick-delivery only, empty delivery list, or full
 * list. Each case inflates row bindings and appends them to the collapsed or expanded containers.
 * isEnabledSaveMoreBtn and isDeliveryFree are shared by the fee-row builders of one bind.
 * moreEnable is kept across binds so the open or closed state survives rebinding.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.core.utils.log
import com.renlavel.on.databinding.ItemPdDeliveryCollapsedArrivalInfoBinding
import com.renlavel.on.databinding.ItemPdDeliveryCollapsedFeeInfoBinding
import com.renlavel.on.databinding.ItemPdDeliveryExpandedArrivalDateInfoBinding
import com.renlavel.on.databinding.ItemPdDeliveryExpandedInfoBinding
import com.renlavel.on.databinding.ItemPdDeliveryExpandedMethodInfoBinding
import com.renlavel.on.databinding.VhPdDeliveryBinding
import app.di2.AppLaunchState as MainProperty
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.sub.POST_MOVER_TAG
import com.renlavel.on.product.config.changeSpicName
import com.renlavel.on.product.config.makeDataUsable
import com.renlavel.on.product.entity.PDDeliveryEntity
import com.renlavel.on.product.retrofit.model.ArvBgtDtInfoData
import com.renlavel.on.product.retrofit.model.DealTypeCode
import com.renlavel.on.product.retrofit.model.DeliveryMethodCode
import com.renlavel.on.product.retrofit.model.DeliveryReserveDivisionCode
import com.renlavel.on.product.retrofit.model.DomesticOverseaDeliveryDivisionCode
import com.renlavel.on.product.retrofit.model.DvListData
import com.renlavel.on.product.retrofit.model.LinkAndParams
import com.renlavel.on.product.retrofit.model.SmartPickTypeCodeList
import com.renlavel.on.product.retrofit.model.SpicJsnItem
import com.renlavel.on.product.retrofit.model.TradeGroupCode
import com.renlavel.on.ui.dialog.SimplePopupWindow
import com.renlavel.on.ui.extension.resize
import app.util.convertPattern
import com.renlavel.on.util.getNumberWithThousandsFormat

/**
 * Custom view bound through bindView. It has no state of its own beyond the accordion flag, the
 * per-bind fee flags and the application-level property read once at construction.
 */
class ProductDetailDeliveryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductDetailBaseCustomView<PDDeliveryEntity>(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the section layout becomes this view's content;
     * every container used below belongs to this binding.
     */
    private val binding = VhPdDeliveryBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Reset to false at the start of every bindView. The first fee row that qualifies sets it to
     * true, so at most one cost-saving button appears per bind, whichever of
     * inflateFirstCollapsedFeeInfo or inflateCollapsedFeeInfo reaches it first.
     */
    private var isEnabledSaveMoreBtn = false
    /**
     * Assigned only in addDeliveryInfoUI, from dvCst == 0. While it is true, both fee-row builders
     * hide the cost-saving button regardless of the item flags.
     */
    private var isDeliveryFree = false
    /**
     * Content type passed to the entity's select-content callback when the section is expanded.
     */
    private val contentType = "pdd_detailinfo"
    private val contentNmLlBtnMore = "pdd_dtl_shipping_more"
    /**
     * Accordion state. bindView never resets it, so a rebound view opens or closes its expanded
     * container according to the last tap.
     */
    private var moreEnable = false
    /**
     * Read once in init. Its only use is the drive-pick check in addSmartPickArrivalInfoOnly.
     */
    private var mainProperty: MainProperty? = null

    init {
        // The as? cast yields null when the application object is of another type; mainProperty
        // then stays null and the drive-pick text is never chosen.
        mainProperty = (context.applicationContext as? LotteOnApplication)?.mainProperty
        // Forces full width and content height so the appended rows decide the section's height.
        resize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Toggles the expanded container. The two when branches cover both values of moreEnable,
        // so each tap flips the state and the arrow drawable together.
        binding.llBtnMore.setOnClickListener {
            when {
                !moreEnable -> {
                    moreEnable = true
                    binding.expandedContainer.visibility = View.VISIBLE
                    binding.btnMore.setBackgroundResource(R.drawable.common_accordion_arrow_open)
                    // The analytics callback fires only on opening, not on closing, and is skipped
                    // when item or its callback is null.
                    item?.setFirebaseSelectContentData?.invoke(contentType, contentNmLlBtnMore, null)
                }
                moreEnable -> {
                    moreEnable = false
                    binding.expandedContainer.visibility = View.GONE
                    binding.btnMore.setBackgroundResource(R.drawable.common_accordion_arrow_close)
                }
            }
        }
    }

    /**
     * Entry point for each bind. It fires the cost-product request at most once per entity, clears
     * all row containers, then picks the first matching delivery case in a fixed precedence.
     */
    override fun bindView(data: PDDeliveryEntity) {
        Logger.d("${this::class.java.simpleName}", "data.dlvInfoData?.dvProcTypCd = ${data.dlvInfoData?.dvProcTypCd}")
        // The flag is set before the callback runs, so a rebind of the same entity during or after
        // the request does not request again; the callback receives the entity itself.
        if (!data.isReqeustData) {
            data.isReqeustData = true
            data.requestDeliveryCstProductData?.invoke(data)
        }
        viewType = data.viewType
        Logger.d("${this::class.java.simpleName}", "data.dlvInfoData?.spicEusePdYn = ${data.dlvInfoData?.spicEusePdYn}")
        Logger.d("${this::class.java.simpleName}", "data.dlvInfoData?.dvRsvDvsCd = ${data.dlvInfoData?.dvRsvDvsCd}")
        Logger.d("${this::class.java.simpleName}", "data.dealInfoData?.dealTypCd = ${data.dealInfoData?.dealTypCd}")
        Logger.d("${this::class.java.simpleName}", "data.dlvInfoData?.dvPdTypCd = ${data.dlvInfoData?.dvPdTypCd}")
        // Every builder below appends rows with addView, so these four containers must be emptied
        // first; without this a rebind would stack a second copy of every row.
        binding.collapsedContainer.removeAllViews()
        binding.expandedDeliveryFeeContainer.removeAllViews()
        binding.expandedMethodContainer.removeAllViews()
        binding.expandedArrivalDateInfoContainer.removeAllViews()
        // Cleared here so the single cost-saving button can appear again in this bind.
        isEnabledSaveMoreBtn = false

        // Precedence is smart-pick only, then e-coupon, then quick-delivery only, then an empty
        // list, then the full list. An entity with both isSmartPickEUse and isECouponUse is shown
        // as smart-pick only.
        if (data.isSmartPickEUse) {
            Logger.d("${this::class.java.simpleName}", "Delivery case = 스마트픽전용상품")
            binding.llBtnMore.visibility = View.GONE
            binding.expandedContainer.visibility = View.GONE
            binding.expandedArrivalDateInfoContainer.visibility = View.GONE
            addSmartPickEOnlyUI(data)
        } else if (data.isECouponUse) {
            Logger.d("${this::class.java.simpleName}", "Delivery case = e쿠폰")
            binding.llBtnMore.visibility = View.GONE
            binding.expandedContainer.visibility = View.GONE
            binding.expandedArrivalDateInfoContainer.visibility = View.GONE
            addECouponUI()
        }else if(data.isQuickDeliveryEUse){
            Logger.d("${this::class.java.simpleName}", "Delivery case = 바로배송전용상품")
            binding.llBtnMore.visibility = View.VISIBLE
            // Unlike the other special cases, quick-delivery only keeps the more button and
            // restores the expanded container from moreEnable.
            binding.expandedContainer.visibility = if (moreEnable) View.VISIBLE else View.GONE
            binding.expandedArrivalDateInfoContainer.visibility = View.GONE
            addEQuickDeliveryUI(data)
        }else if (data.dlvInfoData?.dvList.isNullOrEmpty()) {
            Logger.d("${this::class.java.simpleName}", "Delivery case = dvList NULL")
            binding.llBtnMore.visibility = View.GONE
            binding.expandedContainer.visibility = View.GONE
            binding.expandedArrivalDateInfoContainer.visibility = View.GONE
            val dvMnsCdNm = data.dlvInfoData?.dvMnsCdNm
            // When the method name is also missing, the collapsed container stays empty and the
            // whole expandable part stays hidden.
            if (dvMnsCdNm.isNullOrEmpty().not()) {
                addNonListUI(dvMnsCdNm)
            }
        } else {
            // Full path: builds collapsed and expanded rows for every delivery method and sets all
            // expanded sub-section visibilities itself.
            addDeliveryInfoUI(data)
        }
    }

    /**
     * dvList 가 NULL 일 경우 앞단의 도착정보 한줄을 추가
     */
    private fun addNonListUI(dvMnsCdNm: String?) {
        // Single collapsed row that carries only the method name in the day-text slot; every icon
        // and secondary text is hidden.
        val collapsedBinding = ItemPdDeliveryCollapsedArrivalInfoBinding.inflate(LayoutInflater.from(context))
        collapsedBinding.tvArrivalDayInfo.visibility = View.VISIBLE
        collapsedBinding.tvArrivalDayInfo.text = dvMnsCdNm
        collapsedBinding.ivArrivalInfoMore.visibility = View.GONE
        collapsedBinding.tvArrivalMnsInfo.visibility = View.GONE
        collapsedBinding.ivArrivalMnsInfoMoreArrow.visibility = View.GONE
        collapsedBinding.ivArrivalMnsInfoMore.visibility = View.GONE
        collapsedBinding.tvArrivalOdInfo.visibility = View.GONE
        collapsedBinding.llArrivalJointInfo.visibility = View.GONE
        binding.collapsedContainer?.addView(collapsedBinding.root)
    }

    /**
     * 스마트픽 전용 상품
     */
    private fun addSmartPickEOnlyUI(entity: PDDeliveryEntity) {
        // First row: a fixed label passed as dayTxt, which addSmartPickArrivalInfoOnly shows
        // unless the drive-pick text replaces it.
        addSmartPickArrivalInfoOnly(
            DvListData(
                dayTxt = getString(R.string.product_detail_only_spic)
            )
        )
        // Placeholder method used when the list has no SPIC entry; it carries the SPIC_ONLY code
        // and its display name.
        var dvData: DvListData = DvListData(type = DeliveryMethodCode.SPIC_ONLY.name, typeNm = DeliveryMethodCode.SPIC_ONLY.codeNm)
        // forEach keeps overwriting dvData, so if several SPIC entries exist the last one wins.
        entity.dlvInfoData?.dvList?.forEach {
            if (it.type == DeliveryMethodCode.SPIC.name) {
                dvData = it
            }
        }
        // Called on whichever entry was chosen, before the row is built.
        // addArrivalTypeAndArrowOnly shows changedSpicTypeName instead of typeNm whenever it is
        // non-empty.
        dvData?.changeSpicName(
            spicJsn = entity.dlvInfoData?.spicJsn,
            trGrpCd = entity.basicInfoData?.trGrpCd
        )
        // Second row: method name plus the detail arrow; its day text is hidden.
        addArrivalTypeAndArrowOnly(entity, dvData)
    }

    /**
     * e쿠폰
     */
    private fun addECouponUI() {
        // The e-coupon case shows only this one label row; no fee or expanded rows are built.
        addECouponArrivalInfoOnly(
            DvListData(
                dayTxt = getString(R.string.product_detail_e_coupon)
            )
        )
    }

    /**
     * 바로배송 전용 상품
     */
    private fun addEQuickDeliveryUI(entity: PDDeliveryEntity) {
        // Only the first list entry is used. If the list is null or empty, dvData is null, the
        // collapsed row shows just the arrow, and the expanded method row stays hidden.
        val dvData = entity.dlvInfoData?.dvList?.firstOrNull()
        // The arrow's popup link is still built from a null type in that case.
        addArrivalTypeAndArrowOnly(entity, dvData)

        // Quick-delivery only never shows the expanded fee block; only method and region can
        // appear when expanded.
        binding.llExpandedFee.visibility = View.GONE
        // 펼쳐보기 - 배송방법 여러건에 대한 방법 설명 UI 추가
        // 바로배송, 만나서수령 || 스마트픽 - 픽업가능매장,교차배송 결합
        val showExpandedMnsView = inflateExpandedMethodInfo(
            dvData,
            0,
            entity.dlvInfoData?.spicJsn,
            entity.basicInfoData?.trGrpCd
        )
        // index 0 was passed above, so the first-item override (changeExpandedMethodType) applies
        // to this single entry.
        binding.llExpandedMethod.visibility = if(showExpandedMnsView) View.VISIBLE else View.GONE

        // 펼쳐보기 - 배송권역 안내
        setExpandedDivisionInfo(entity)
    }

    /**
     * 스마트픽 ONLY 상품 도착정보 추가
     */
    private fun addSmartPickArrivalInfoOnly(data: DvListData) {
        // Collapsed row for smart-pick only. Apart from the day text, every icon and secondary
        // text is hidden.
        val collapsedBinding = ItemPdDeliveryCollapsedArrivalInfoBinding.inflate(LayoutInflater.from(context))

        // 드라이브픽인 경우 텍스트 변경
        if (mainProperty?.shippingPointSppData?.third == "DRIVE") {
            // Drive pick is detected from the third component of the application-level shipping
            // point value; the fixed drive-pick string then replaces dayTxt entirely.
            collapsedBinding.tvArrivalDayInfo.visibility = View.VISIBLE
            collapsedBinding.tvArrivalDayInfo.text = getString(R.string.product_detail_only_spic_drive_pick)
        } else {
            // Trimmed first, so a dayTxt of only spaces counts as empty and hides the text.
            val firstConcatStr = data.dayTxt?.trim()?.toString()
            if(firstConcatStr.isNullOrEmpty()){
                collapsedBinding.tvArrivalDayInfo.visibility = View.GONE
            } else {
                collapsedBinding.tvArrivalDayInfo.visibility = View.VISIBLE
                collapsedBinding.tvArrivalDayInfo.text = firstConcatStr
            }
        }

        collapsedBinding.ivArrivalInfoMore.visibility = View.GONE
        collapsedBinding.tvArrivalMnsInfo.visibility = View.GONE
        collapsedBinding.ivArrivalMnsInfoMoreArrow.visibility = View.GONE
        collapsedBinding.ivArrivalMnsInfoMore.visibility = View.GONE
        collapsedBinding.tvArrivalOdInfo.visibility = View.GONE
        collapsedBinding.llArrivalJointInfo.visibility = View.GONE
        binding.collapsedContainer?.addView(collapsedBinding.root)
    }

    /**
     * e쿠폰 도착정보 추가
     */
    private fun addECouponArrivalInfoOnly(data: DvListData) {
        // Same layout as the smart-pick row but without the drive-pick branch.
        val collapsedBinding = ItemPdDeliveryCollapsedArrivalInfoBinding.inflate(LayoutInflater.from(context))

        val firstConcatStr = data.dayTxt?.trim()?.toString()
        if(firstConcatStr.isNullOrEmpty()){
            collapsedBinding.tvArrivalDayInfo.visibility = View.GONE
        } else {
            collapsedBinding.tvArrivalDayInfo.visibility = View.VISIBLE
            collapsedBinding.tvArrivalDayInfo.text = firstConcatStr
        }

        collapsedBinding.ivArrivalInfoMore.visibility = View.GONE
        collapsedBinding.tvArrivalMnsInfo.visibility = View.GONE
        collapsedBinding.ivArrivalMnsInfoMoreArrow.visibility = View.GONE
        collapsedBinding.ivArrivalMnsInfoMore.visibility = View.GONE
        collapsedBinding.tvArrivalOdInfo.visibility = View.GONE
        collapsedBinding.llArrivalJointInfo.visibility = View.GONE
        binding.collapsedContainer?.addView(collapsedBinding.root)
    }

    /**
     * 스마트픽, 바로배송 blind 수신방법
     */
    private fun addArrivalTypeAndArrowOnly(entity: PDDeliveryEntity, dvData: DvListData?) {
        // Row with the method name and detail arrow only. The arrow is always shown, even when the
        // method text is hidden because typeNm is empty.
        val collapsedBinding = ItemPdDeliveryCollapsedArrivalInfoBinding.inflate(LayoutInflater.from(context))

        collapsedBinding.tvArrivalDayInfo.visibility = View.GONE

        // Visibility is decided by typeNm alone; changedSpicTypeName is consulted only once typeNm
        // is non-empty.
        if (dvData?.typeNm.isNullOrEmpty()) {
            collapsedBinding.tvArrivalMnsInfo.visibility = View.GONE
        } else {
            collapsedBinding.tvArrivalMnsInfo.visibility = View.VISIBLE
            // A non-empty changedSpicTypeName, set by changeSpicName, takes precedence over the
            // raw type name.
            collapsedBinding.tvArrivalMnsInfo.text = if (dvData?.changedSpicTypeName.isNullOrEmpty()) {
                dvData?.typeNm
            } else {
                dvData?.changedSpicTypeName
            }
        }

        collapsedBinding.ivArrivalMnsInfoMoreArrow.visibility = View.VISIBLE
        // The popup target is computed now and stored in the tag; the click handler reads it back,
        // so it reflects the entity at bind time.
        collapsedBinding.ivArrivalMnsInfoMoreArrow.tag = entity.getPopupLinkAndParams(dvData?.type)
        collapsedBinding.ivArrivalMnsInfoMoreArrow.setOnClickListener {
            showMoreInfoPopup(it.tag as LinkAndParams)
        }
        collapsedBinding.ivArrivalInfoMore.visibility = View.GONE
        collapsedBinding.ivArrivalMnsInfoMore.visibility = View.GONE
        collapsedBinding.tvArrivalOdInfo.visibility = View.GONE
        collapsedBinding.llArrivalJointInfo.visibility = View.GONE

        // The smart-pick icon appears only when the shown text starts with the SPIC display name;
        // an empty or hidden text never matches.
        collapsedBinding.ivDeliverySpicIcon.visibility = if(collapsedBinding.tvArrivalMnsInfo.text.startsWith(DeliveryMethodCode.SPIC.codeNm)) View.VISIBLE else View.GONE
        binding.collapsedContainer?.addView(collapsedBinding.root)
    }

    /**
     * 배송 정보 UI 추가(기존 및 스마트픽)
     */
    private fun addDeliveryInfoUI(entity: PDDeliveryEntity) {
        // 도착정보 및 배송비 접기
        val dvPdTypCd = entity.dlvInfoData?.dvPdTypCd
        // The upper-level cost drives both isDeliveryFree and the first-row fee fallback; null
        // means unknown and is neither free nor shown.
        val dvCst = entity.dlvInfoData?.dvCst
        // A null cost counts as not free, so the cost-saving button can still appear.
        isDeliveryFree = dvCst == 0

        // orEmpty turns a missing repeat-cost text into "", which setRepeatDeliveryCostText treats
        // as hide.
        val dvCstReptTxt = entity.dlvInfoData?.dvCstReptTxt.orEmpty()
        var feeExpandedDesc = false
        var isHaveExpandedMethod = false
        // For each method, in display order, the loop appends one arrival row and then one fee row
        // to the collapsed container. It may also add expanded fee and method rows. The
        // upper-level fee row, when built, comes before the first arrival row.
        entity.dlvInfoData?.dvList?.let { list ->
            val resortList = resortDeliveryList(list, entity)

            // makeDataUsable is run on each item before any of its fields are read in this
            // iteration.
            resortList.forEachIndexed { index, type ->
                type.makeDataUsable(context, entity)
                // 접기 - 도착정보 첫번째 데이터 처리
                if (index == 0) {
                    // The upper-level fee row is added only for the first item, and only when it
                    // has no dayTxt, no dvCstInfo, passes checkTypeException and dvCst is known.
                    // This row can take the single cost-saving button before the item's own fee
                    // row does.
                    if (type.dayTxt.isNullOrEmpty()) {
                        if (type.dvCstInfo.isNullOrEmpty() && type.checkTypeException() && dvCst != null) {
                            // The call passes upperLevelDvCst, visibleCostSaveMore,
                            // hasDeliveryCstProduct, linkAndParams and repeatCostText. The item's
                            // own arrival row and fee row follow it, in that order, so the
                            // collapsed container alternates arrival and fee rows per method.
                            inflateFirstCollapsedFeeInfo(
                                upperLevelDvCst = dvCst,
                                visibleCostSaveMore = type.visibleCostSaveMore,
                                hasDeliveryCstProduct = entity.hasDeliveryCstProduct,
                                linkAndParams = entity.linkAndParams,
                                repeatCostText = dvCstReptTxt
                            )
                        }
                    }
                }

                // 접기 - 도착정보 추가 (배송 소요기간 설명, 배송방법 + 자세히 보기)
                inflateCollapsedArrivalInfo(entity, type, index)

                // 접기 - 배송비 정보 추가
                inflateCollapsedFeeInfo(
                    dvData = type,
                    hasDeliveryCstProduct = entity.hasDeliveryCstProduct,
                    linkAndParams = entity.linkAndParams,
                    dvProductTypeCode = dvPdTypCd,
                    upperLevelDvCst = dvCst,
                    repeatCostText = dvCstReptTxt,
                    trGrpCd = entity.basicInfoData?.trGrpCd)

                // 펼쳐보기 - 기본배송비, 추가배송비 추가
                if (inflateExpandedFeeInfo(type, dvPdTypCd, dvCst, entity.basicInfoData?.trGrpCd)) {
                    // The flag stays true once any method produced an expanded fee line; it is
                    // later OR-ed with the remote/Jeju surcharge result.
                    feeExpandedDesc = true
                }

                // 펼쳐보기 - 배송방법 설명 UI 추가
                // 펼쳐보기 - 첫번째 데이터 처리
                if (index == 0 && type.isAddExpandedMnsTypeName) {
                    // Plain assignment is enough here because this runs only for index 0, before
                    // any other write in the loop.
                    isHaveExpandedMethod = inflateAddExpandedMnsName(type.addExpandedMethodTypeName)
                }

                // 펼쳐보기 - 배송방법 여러건에 대한 방법 설명 UI 추가
                // 바로배송, 만나서수령 || 스마트픽 - 픽업가능매장,교차배송 결합
                if (inflateExpandedMethodInfo(type, index, entity.dlvInfoData?.spicJsn, entity.basicInfoData?.trGrpCd)) {
                    // Any method that produced a visible expanded method line makes the method
                    // block visible.
                    isHaveExpandedMethod = true
                }
            }
        }

        // Premium delivery is appended after all list rows: one collapsed method row with arrow,
        // and one expanded method name.
        if (entity.basicInfoData?.prmmDv == "Y") {
            val premiumText = DeliveryMethodCode.EL_PREMIUM.codeNm
            addArrivalTypeAndArrowOnly(entity, DvListData(type = DeliveryMethodCode.EL_PREMIUM.name, typeNm = premiumText))
            if (inflateAddExpandedMnsName(premiumText)) {
                isHaveExpandedMethod = true
            }
        }

        // 펼쳐보기 - 배송비, 추가배송비 안내 동일 영역 노출
        val isCostInfoAvailable = setExpandedFeeInfo(entity, dvCstReptTxt) || feeExpandedDesc
        // The fee block shows when either a per-method fee line or a surcharge line exists.
        binding.llExpandedFee.visibility = if (isCostInfoAvailable) View.VISIBLE else View.GONE
        binding.llExpandedMethod.visibility = if (isHaveExpandedMethod) View.VISIBLE else View.GONE

        // 펼쳐보기 - 배송권역 안내
        setExpandedDivisionInfo(entity)

        // 펼쳐보기 - 도착일 정보
        val isHaveExpandedArrivalDate = inflateExpandedArrivalDateInfo(entity.dlvInfoData?.arvBgtDtInfoList)
        binding.expandedArrivalDateInfoContainer.visibility = if (isHaveExpandedArrivalDate) View.VISIBLE else View.GONE

        // Only the full-list path sets expandedDetailContainer visible; the other cases leave it
        // as it was.
        binding.llBtnMore.visibility = View.VISIBLE
        binding.expandedDetailContainer.visibility = View.VISIBLE
        // The expanded area follows the saved toggle, so an opened section stays open after
        // rebinding.
        binding.expandedContainer.visibility = if (moreEnable) View.VISIBLE else View.GONE
    }

    /**
     * 접기 - 도착정보 추가 (배송 소요기간 설명, 배송방법 + 자세히 보기, 주문 정보)
     */
    private fun inflateCollapsedArrivalInfo(entity: PDDeliveryEntity, dvData: DvListData, index: Int) {
        // One collapsed arrival row per method. Each row holds day text and method name joined by
        // " - ", optional detail arrow and tooltip icons, and an order-info line chosen from odTxt
        // or, for the first item, reservation or joint-purchase texts.
        val collapsedBinding = ItemPdDeliveryCollapsedArrivalInfoBinding.inflate(LayoutInflater.from(context))

        // 접기 - 배송 소요기간 설명
        val dayText = dvData.dayTxt?.trim()?.toString()
        // The day text is hidden when empty after trimming, or when visibleDayText is false.
        if(dayText.isNullOrEmpty() || dvData.visibleDayText.not()){
            collapsedBinding.tvArrivalDayInfo.visibility = View.GONE
        } else {
            collapsedBinding.tvArrivalDayInfo.visibility = View.VISIBLE
            collapsedBinding.tvArrivalDayInfo.text = dayText
        }
        // The separator is prepended only when the day text is showing. Example: day text shown
        // and typeNm "A" gives the method text " - A"; day text hidden gives "A".
        val isSeparate = if(collapsedBinding.tvArrivalDayInfo.visibility == View.VISIBLE) " - " else ""

        // 접기 - 배송방법 + 자세히 보기
        val typeText = if (dvData.isChangedTypeName && index == 0) { // 도서 응답값이 있고 첫번째 데이터 일경우만 처리
            // The book branch applies only to the first item with isChangedTypeName. It prefers
            // changedTypeName over typeNm and ignores visibleMethodType and changedSpicTypeName.
            val text = if (dvData.changedTypeName.isNullOrEmpty()) dvData.typeNm else dvData.changedTypeName
            if (text.isNullOrEmpty()) {
                collapsedBinding.tvArrivalMnsInfo.visibility = View.GONE
            } else {
                collapsedBinding.tvArrivalMnsInfo.visibility = View.VISIBLE
                collapsedBinding.tvArrivalMnsInfo.text = isSeparate + text
            }
            // The value returned into typeText is the name without the separator, so the OVS
            // comparison below matches on the bare name.
            text
        } else {
            // Only the combination of trade group LH with type SQUICK swaps in the direct-delivery
            // string; any other group or type keeps typeNm.
            val typeMatchText = if (entity.basicInfoData?.trGrpCd != "LH" || dvData.type != "SQUICK") {
                dvData.typeNm
            } else {
                getString(R.string.product_detail_delivery_direct)
            }
            val text = isSeparate + typeMatchText

            if (typeMatchText.isNullOrEmpty()) {
                collapsedBinding.tvArrivalMnsInfo.visibility = View.GONE
            } else {
                if (dvData.visibleMethodType) {
                    collapsedBinding.tvArrivalMnsInfo.visibility = View.VISIBLE
                    // A non-empty changedSpicTypeName replaces the whole text, separator included,
                    // so it is shown without the leading " - ".
                    collapsedBinding.tvArrivalMnsInfo.text = if (dvData.changedSpicTypeName.isNullOrEmpty()) {
                        text
                    } else {
                        dvData.changedSpicTypeName
                    }
                } else {
                    collapsedBinding.tvArrivalMnsInfo.visibility = View.GONE
                }
            }
            typeMatchText
        }

        // The detail arrow needs visible method text and either checkVisibleLinkPopup or a bare
        // name equal to the OVS display name.
        if (collapsedBinding.tvArrivalMnsInfo.visibility == View.VISIBLE && (dvData.checkVisibleLinkPopup() || typeText == DeliveryMethodCode.OVS.codeNm)) {
            collapsedBinding.ivArrivalMnsInfoMoreArrow.visibility = View.VISIBLE
            collapsedBinding.ivArrivalMnsInfoMoreArrow.tag = entity.getPopupLinkAndParams(dvData.type)
            collapsedBinding.ivArrivalMnsInfoMoreArrow.setOnClickListener {
                showMoreInfoPopup(it.tag as LinkAndParams)
            }
        } else {
            collapsedBinding.ivArrivalMnsInfoMoreArrow.visibility = View.GONE
        }
        if (dvData.checkArrivaInfoTooltip()) {
            collapsedBinding.ivArrivalInfoMore.visibility = View.VISIBLE
            collapsedBinding.ivArrivalInfoMore.setOnClickListener {
                // The tooltip text is looked up at tap time from the message-code callback; a null
                // callback or a non-String result falls back to the bundled string.
                val text = entity.getMessageCodeDataSet?.invoke("MSG_PD__0112") as? String
                    ?: getString(R.string.tooltip_msg_delivery_info)
                showMoreInfoTooltip(text, it)
            }
        } else {
            collapsedBinding.ivArrivalInfoMore.visibility = View.GONE
        }
        // The method tooltip needs both the flag and a non-empty text; the text travels to the
        // click handler through the view tag.
        if (dvData.checkVisibleTooltip() && dvData.methodTooltipText.isNullOrEmpty().not()) {
            collapsedBinding.ivArrivalMnsInfoMore.visibility = View.VISIBLE
            collapsedBinding.ivArrivalMnsInfoMore.tag = dvData.methodTooltipText
            collapsedBinding.ivArrivalMnsInfoMore.setOnClickListener {
                showMoreInfoTooltip(it.tag as String, it)
            }
        } else {
            collapsedBinding.ivArrivalMnsInfoMore.visibility = View.GONE
        }

        // 접기 - 주문 정보
        collapsedBinding.tvArrivalOdInfo.visibility = View.GONE
        // Both order-info views start hidden; only the branches below can show them.
        collapsedBinding.llArrivalJointInfo.visibility = View.GONE
        val odTxt = dvData.odTxt
        // A non-empty odTxt always wins and is shown as is. Without it, extra text is considered
        // only for the first item with visibleExtraOdText set.
        if (odTxt.isNullOrEmpty()) {
            // When extra order text is disabled or this is not the first item, nothing is shown
            // and both views stay hidden.
            if(dvData.visibleExtraOdText.not() || index != 0){
            } else if (entity.dlvInfoData?.dvRsvDvsCd == DeliveryReserveDivisionCode.RSV_DV.name) {
                // 예약주문배송
                val text = getDeliveryInfoTextForRsvDate(entity)
                // The reservation period is shown only when both dates convert; see
                // getDeliveryInfoTextForRsvDate.
                if (text.isNullOrEmpty().not()) {
                    collapsedBinding.tvArrivalOdInfo.visibility = View.VISIBLE
                    collapsedBinding.tvArrivalOdInfo.text = text
                }
            } else if (entity.dealInfoData?.dealTypCd == DealTypeCode.ELLT_JNT_PUR.name) {
                // 공동구매배송
                val jointPurText = convertJointPurchaseText(entity.dealInfoData?.sndStrtDttm)
                // Joint purchase can show two lines independently: the ship-start text in the
                // joint block, with its own tooltip, and the order period in the order-info view.
                val purchasePeriodText =
                    convertPurchasePeriodText(entity.dealInfoData?.dealStrtDttm, entity.dealInfoData?.dealEndDttm)
                // The joint block and its tooltip icon are shown only when the ship-start date
                // converts; the period line is decided separately below.
                if (jointPurText.isNullOrEmpty().not()) {
                    collapsedBinding.llArrivalJointInfo.visibility = View.VISIBLE
                    collapsedBinding.tvArrivalJointInfo.text = jointPurText
                    if (dvData.methodTooltipText.isNullOrEmpty().not()) {
                        collapsedBinding.ivArrivalJointInfoMore.visibility = View.VISIBLE
                        collapsedBinding.ivArrivalJointInfoMore.tag = dvData.methodTooltipText
                        collapsedBinding.ivArrivalJointInfoMore.setOnClickListener {
                            showMoreInfoTooltip(it.tag as String, it)
                        }
                    } else {
                        collapsedBinding.ivArrivalJointInfoMore.visibility = View.GONE
                    }
                }
                if (purchasePeriodText.isNullOrEmpty().not()) {
                    collapsedBinding.tvArrivalOdInfo.visibility = View.VISIBLE
                    collapsedBinding.tvArrivalOdInfo.text = purchasePeriodText
                }
            }
        } else {
            // 공통
            collapsedBinding.tvArrivalOdInfo.visibility = View.VISIBLE
            collapsedBinding.tvArrivalOdInfo.text = odTxt
        }

        // 접기 - 배송비타이틀(스마트픽상품)
        collapsedBinding.ivDeliverySpicIcon.visibility = if(collapsedBinding.tvArrivalMnsInfo.text.startsWith(DeliveryMethodCode.SPIC.codeNm)) View.VISIBLE else View.GONE
        // Only the first row decides the section-level delivery icon: it is hidden when that row
        // already shows the smart-pick icon, and shown otherwise.
        if (index == 0) {
            binding.ivDeliveryInfo.visibility = if(collapsedBinding.ivDeliverySpicIcon.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        // The row is appended after everything is set, so its position follows the call order in
        // addDeliveryInfoUI.
        binding.collapsedContainer?.addView(collapsedBinding.root)
    }

    /**
     * 접기 - 배송비 정보 추가
     */
    private fun inflateCollapsedFeeInfo(
        dvData: DvListData,
        hasDeliveryCstProduct: Boolean,
        linkAndParams: LinkAndParams?,
        dvProductTypeCode: String?,
        upperLevelDvCst: Int?,
        repeatCostText: String,
        trGrpCd: String?
    ) {
        // Builds one collapsed fee row per method. It decides the cost-saving button, a
        // description, a changed-price line, the price line and the repeat-cost text.
        val collapsedBinding = ItemPdDeliveryCollapsedFeeInfoBinding.inflate(LayoutInflater.from(context))
        Logger.d("${this::class.java.simpleName}", "inflateCollapsedFeeInfo.hasDeliveryCstProduct = $hasDeliveryCstProduct")
        if (isDeliveryFree) {
            collapsedBinding.llDeliveryCostSaving.visibility = View.GONE
        } else {
            // The button goes to the first row that has visibleCostSaveMore while a cost product
            // exists; setting the shared flag keeps later rows from showing a second one.
            if (dvData.visibleCostSaveMore && isEnabledSaveMoreBtn.not() && hasDeliveryCstProduct) {
                isEnabledSaveMoreBtn = true
                collapsedBinding.llDeliveryCostSaving.visibility = View.VISIBLE
                collapsedBinding.llDeliveryCostSaving.tag = linkAndParams
                collapsedBinding.llDeliveryCostSaving.setOnClickListener(costSaveBtnClickListener)
            } else {
                collapsedBinding.llDeliveryCostSaving.visibility = View.GONE
            }
        }

        // The price value comes from getDeliveryPrice with the product type and upper-level cost.
        // getDeliveryPriceText maps 0 to the free text, a positive amount to its formatted value
        // with the won suffix, and null or negative to null.
        val array = dvData.getDeliveryPrice(dvProductTypeCode, upperLevelDvCst)
        val dlvPrice = array?.getDeliveryPriceText()
        val dlvPriceInfo = dvData.getDeliveryPriceInfo(array)

        // The price is shown only when the item allows it and the text is non-empty, so a negative
        // or null price hides it.
        val isVisiblePrice = dvData.visiblePrice && !dlvPrice.isNullOrEmpty()
        // The description is suppressed whenever the cost-saving flag is on, even if this row did
        // not actually get the button.
        val isVisibleDesc = !dvData.visibleCostSaveMore && !dlvPriceInfo.isNullOrEmpty() && dvData.visibleDeliveryPriceDesc
        val isVisibleChange = dvData.visiblePriceInfo && !dvData.changePriceInfo.isNullOrEmpty()

        if (isVisibleDesc) {
            collapsedBinding.tvDeliveryPriceDesc.visibility = View.VISIBLE
            // When the price is also shown, the description is wrapped in parentheses, e.g. "(X)";
            // otherwise it is shown bare.
            collapsedBinding.tvDeliveryPriceDesc.text =
                if (isVisiblePrice) "($dlvPriceInfo)" else dlvPriceInfo
        } else {
            collapsedBinding.tvDeliveryPriceDesc.visibility = View.GONE
        }

        if (isVisibleChange) {
            collapsedBinding.tvDeliveryPriceInfo.visibility = View.VISIBLE
            collapsedBinding.tvDeliveryPriceInfo.text = dvData.changePriceInfo
        } else {
            collapsedBinding.tvDeliveryPriceInfo.visibility = View.GONE
        }

        // The repeat-cost text starts hidden and is shown only on the bare-price path below.
        collapsedBinding.tvDeliveryFeeRepeatInfo.visibility = View.GONE
        if (isVisiblePrice) {
            val txt1: String
            // With the description visible, the price line gets no prefix and no repeat text.
            // Without it, the price gets the "배송비 " prefix and the repeat-cost text is shown.
            if (isVisibleDesc) {
                txt1 = ""
            } else {
                txt1 = "배송비 "
                setRepeatDeliveryCostText(collapsedBinding.tvDeliveryFeeRepeatInfo, repeatCostText)
            }
            collapsedBinding.tvDeliveryPrice.visibility = View.VISIBLE

            collapsedBinding.tvDeliveryPrice.text = if (dlvPriceInfo.isNullOrEmpty().not()) {
                if (dvData.type == "SQUICK" || dvData.type == "QUICK" || dvData.type == "SHDST") {
                    collapsedBinding.tvDeliveryPriceDesc.visibility = View.GONE
                    // LF with SQUICK shows only the info text and drops the price.
                    if(isSuperAndSmartQuick(trGrpCd, dvData.type)){
                        dlvPriceInfo
                    }else{
                        "$dlvPrice ($dlvPriceInfo)"
                    }
                } else {
                    "$txt1$dlvPrice"
                }
            } else {
                "$txt1$dlvPrice"
            }

        } else {
            collapsedBinding.tvDeliveryPrice.visibility = View.GONE
        }
        binding.collapsedContainer?.addView(collapsedBinding.root)
    }

    /**
     * 배송처리유형이 LM, LF 일 경우 배송방법 노출 순서 재정렬
     * 예약주문(SND_STRT, LEAD_TIME)일 경우 일부 배송방법 제외
     */
    private fun resortDeliveryList(dvList: List<DvListData>, entity: PDDeliveryEntity): List<DvListData> {
        // Reordering happens only when the processing type starts with LM or LF; any other or null
        // type returns the list unchanged and skips the reservation filter too.
        if (!(entity.dlvInfoData?.dvProcTypCd?.startsWith("LM") == true || entity.dlvInfoData?.dvProcTypCd?.startsWith("LF") == true)) {
            return dvList
        }
        // toMutableList copies the list but not its elements, so the deliverySortIndex writes
        // below land on the same DvListData objects the entity holds.
        val tempList: MutableList<DvListData> = dvList.toMutableList()
        // Display order by type code; a type's position here becomes its sort key.
        val displayOrder: List<String> = listOf(
            "RSV_DV",
            "ENTP",
            "LNDST",
            "SHDST",
            "TDY", // 당일배송
            "CRDAY",
            "SQUICK",
            "QUICK",
            "DNDV",
            "SPIC", // 상품수령
            "FPRD",
        )

        tempList.forEach { it ->
            val typCd = it.type
            // indexOf returns -1 for unknown codes, which become 999 and sort after all known
            // ones. Example: ENTP gets 1, SPIC gets 9, an unlisted code 999.
            it.deliverySortIndex = displayOrder.indexOf(typCd).takeIf { index -> index > -1 } ?: 999
        }

        if (tempList.size > 1) {
            // sortBy is stable, so methods with equal keys, such as two unknown codes, keep their
            // original relative order.
            tempList.sortBy { it.deliverySortIndex }
        }

        // For reservation orders of the SND_STRT or LEAD_TIME kind, the four listed pickup and
        // quick types are removed after sorting; other reservation kinds keep all methods.
        if (entity.dlvInfoData?.dvRsvDvsCd == "RSV_DV") {
            when (entity.dlvInfoData?.rsvSlTypCd) {
                "SND_STRT", "LEAD_TIME" -> {
                    /**
                     * 스마트픽(SPIC), 당일배송(SQUICK), 드라이브픽(DNDV), 플러스픽(FPRD)배송불가
                     * */
                    val filterType = listOf("SPIC", "SQUICK", "DNDV", "FPRD")
                    tempList.removeAll(tempList.filter { filterType.contains(it.type) })
                }
            }
        }

        return tempList
    }

    /**
     * 접기 - 배송 소요기간 설명 (공동구매배송) 텍스트 생성
     */
    private fun convertJointPurchaseText(startDate: String?): String? {
        // Parses the ship-start value as "yyyy-MM-dd HH:mm" and reformats it as "MM.dd(EEE)"; a
        // null, empty or unparseable input yields null, so the joint block stays hidden.
        if (startDate.isNullOrEmpty()) return null
        val text = convertPattern("yyyy-MM-dd HH:mm", "MM.dd(EEE)", startDate)
        // An empty result from convertPattern is treated as a failed parse.
        if (text.isEmpty()) return null
        return "$text 부터 순차 발송 - 공동구매"
    }

    private fun convertPurchasePeriodText(startDate: String?, endDate: String?): String? {
        // Both order dates use the compact "yyyyMMddHHmmss" form. Either one missing or failing to
        // convert drops the whole period line.
        if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) return null
        var startDateTemp = convertPattern("yyyyMMddHHmmss", "yyyy년 MM월 dd일 HH:mm", startDate)
        var endDateTemp = convertPattern("yyyyMMddHHmmss", "yyyy년 MM월 dd일 HH:mm", endDate)
        if (startDateTemp.isNotEmpty() && endDateTemp.isNotEmpty()) {
            return "(주문기간: $startDateTemp ~ $endDateTemp)"
        }
        return null
    }

    /**
     * 접기 - 배송 소요기간 설명 (예약주문배송) 텍스트 생성
     */
    private fun getDeliveryInfoTextForRsvDate(entity: PDDeliveryEntity): String? {
        // Returns null when the delivery block is missing, when either reservation date is empty,
        // or when either fails to convert. Otherwise the period is shown with both ends in
        // "yyyy-MM-dd HH:mm".
        return entity.dlvInfoData?.let { dlvInfoData ->
            val startDate = dlvInfoData.rsvOdStrtDttm
            val endDate = dlvInfoData.rsvOdEndDttm
            if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
                null
            } else {
                // The ?: "" here never applies, because both dates were checked non-empty just
                // above.
                val startText = convertPattern("yyyyMMddHHmmss", "yyyy-MM-dd HH:mm", dlvInfoData.rsvOdStrtDttm ?: "")
                val endText = convertPattern("yyyyMMddHHmmss", "yyyy-MM-dd HH:mm", dlvInfoData.rsvOdEndDttm ?: "")
                if (startText.isEmpty() || endText.isEmpty()) {
                    null
                } else {
                    "(예약주문기간 : $startText ~ $endText)"
                }
            }
        }
    }

    /**
     * 접기 - 상위 배송비 정보만 출력
     */
    private fun inflateFirstCollapsedFeeInfo(
        upperLevelDvCst: Int,
        visibleCostSaveMore: Boolean,
        hasDeliveryCstProduct: Boolean,
        linkAndParams: LinkAndParams?,
        repeatCostText: String
    ) {
        // Shows only the product-level cost, ahead of the first method's own rows. It shares the
        // cost-saving flag, so if it takes the button the first method's fee row will not.
        val collapsedBinding = ItemPdDeliveryCollapsedFeeInfoBinding.inflate(LayoutInflater.from(context))
        Logger.d("${this::class.java.simpleName}", "inflateFirstCollapsedFeeInfo")
        if (isDeliveryFree) {
            collapsedBinding.llDeliveryCostSaving.visibility = View.GONE
        } else {
            if (visibleCostSaveMore && isEnabledSaveMoreBtn.not() && hasDeliveryCstProduct) {
                isEnabledSaveMoreBtn = true
                collapsedBinding.llDeliveryCostSaving.visibility = View.VISIBLE
                collapsedBinding.llDeliveryCostSaving.tag = linkAndParams
                collapsedBinding.llDeliveryCostSaving.setOnClickListener(costSaveBtnClickListener)
            } else {
                collapsedBinding.llDeliveryCostSaving.visibility = View.GONE
            }
        }

        collapsedBinding.tvDeliveryPriceDesc.visibility = View.GONE
        collapsedBinding.tvDeliveryPriceInfo.visibility = View.GONE
        collapsedBinding.tvDeliveryFeeRepeatInfo.visibility = View.GONE
        // A cost of 0 shows the free text with no repeat text. A positive cost shows the prefixed
        // formatted amount plus the repeat-cost text. A negative cost hides the price line.
        if (upperLevelDvCst == 0) {
            collapsedBinding.tvDeliveryPrice.visibility = View.VISIBLE
            collapsedBinding.tvDeliveryPrice.text = "배송비 무료"
        } else if (upperLevelDvCst > 0) {
            collapsedBinding.tvDeliveryPrice.visibility = View.VISIBLE
            // Since upperLevelDvCst is positive here, getDeliveryPriceText returns a formatted
            // amount; the ?: "" is only a fallback.
            val text = upperLevelDvCst.getDeliveryPriceText()
            collapsedBinding.tvDeliveryPrice.text = "배송비 ${text ?: ""}"
            setRepeatDeliveryCostText(collapsedBinding.tvDeliveryFeeRepeatInfo, repeatCostText)
        } else {
            collapsedBinding.tvDeliveryPrice.visibility = View.GONE
        }
        binding.collapsedContainer?.addView(collapsedBinding.root)
    }

    /**
     * 펼쳐보기 - 기본배송비, 추가배송비 추가
     */
    private fun inflateExpandedFeeInfo(
        dvData: DvListData,
        dvProductTypeCode: String?,
        upperLevelDvCst: Int?,
        trGrpCd: String?
    ): Boolean {
        // Builds one expanded fee line: type label, " - ", fee text. A non-empty changeExpandedFee
        // replaces the computed fee text entirely.
        val displayDelivery: String
        if (dvData.changeExpandedFee.isNullOrEmpty().not()) {
            displayDelivery = dvData.changeExpandedFee.orEmpty()
        } else {
            val array = dvData.getDeliveryPrice(dvProductTypeCode, upperLevelDvCst)
            val priceInfo = dvData.getDeliveryPriceInfo(array).orEmpty()
            // The price part is included only when the item allows a visible price; the info part
            // may still appear alone.
            val price: String = if (dvData.visiblePrice) array.getDeliveryPriceText().orEmpty() else ""
            var priceInfoText = ""
            if (priceInfo.isNotEmpty()) {
                // The info is wrapped in parentheses with a leading space only when a price
                // precedes it.
                priceInfoText = if (dvData.visiblePrice) {
                    " ($priceInfo)"
                } else {
                    priceInfo
                }
            }

            // LF with SQUICK shows the bare info, matching the collapsed row, which also drops the
            // price.
            if (isSuperAndSmartQuick(trGrpCd, dvData.type)) {
                displayDelivery = priceInfo
            } else {
                displayDelivery = getPriceDesc(price, priceInfoText)
            }
        }

        // The type label prefers a non-empty changedTypeName over typeNm, and is used only when
        // visibleExpandedFeeType is set.
        val typText1: String = if (dvData.visibleExpandedFeeType) {
            dvData.changedTypeName.takeUnless { it.isNullOrEmpty() } ?: dvData.typeNm.orEmpty()
        } else {
            ""
        }
        // Example: label "A" and fee "F" give "A - F"; label "A" with no fee gives just "A"; both
        // empty add no row.
        val typText2 = if (dvData.visibleExpandedFeeType && displayDelivery.isNotEmpty()) " - " else ""
        val descText = typText1 + typText2 + displayDelivery
        // The return value tells addDeliveryInfoUI whether this method added an expanded fee line.
        if (descText.isNotEmpty()) {
            val expandeddBinding = ItemPdDeliveryExpandedInfoBinding.inflate(LayoutInflater.from(context))
            expandeddBinding.tvExpandedDesc.visibility = View.VISIBLE
            expandeddBinding.tvExpandedDesc.text = descText
            binding.expandedDeliveryFeeContainer?.addView(expandeddBinding.root)
            return true
        }
        return false
    }

    /**
     * 펼쳐보기 - 추가배송비 안내 영역
     */
    private fun setExpandedFeeInfo(entity: PDDeliveryEntity, repeatCostText: String): Boolean {
        // Fills the remote-area and Jeju surcharge texts and reports whether either is shown. The
        // repeat-cost text is set here too but does not count toward the result.
        var isVisible = false
        // tryOrNull wraps the price lookups, which can yield null.
        val remotePlacePrice = tryOrNull { entity.deliveryFeeInRemotePrice() }
        val jejuPlacePrice = tryOrNull { entity.deliveryFeeInJeju() }

        // Any value other than the string "0" shows the line, including null. The two-argument
        // getString then returns an empty string, so the visible line has no text.
        if (remotePlacePrice != "0") {
            isVisible = true
            binding.tvDeliveryFeeInRemote.text =
                getString(R.string.product_detail_delivery_fee_in_remote_place, remotePlacePrice ?: "")
            binding.tvDeliveryFeeInRemote.visibility = View.VISIBLE
        } else {
            binding.tvDeliveryFeeInRemote.visibility = View.GONE
        }
        if (jejuPlacePrice != "0") {
            isVisible = true
            binding.tvDeliveryFeeInJeju.text = getString(R.string.product_detail_delivery_fee_in_jeju, jejuPlacePrice ?: "")
            binding.tvDeliveryFeeInJeju.visibility = View.VISIBLE
        } else {
            binding.tvDeliveryFeeInJeju.visibility = View.GONE
        }
        // The expanded repeat-cost text follows the same empty-means-hidden rule as the collapsed
        // one.
        setRepeatDeliveryCostText(binding.tvDeliveryFeeRepeat, repeatCostText)
        return isVisible
    }

    /**
     * 펼쳐보기 - 배송방법 설명(change 데이터) + 픽업가능매장 + 교차배송 문구 추가
     */
    private fun inflateExpandedMethodInfo(
        dvData: DvListData?,
        index: Int,
        spicJsn: SpicJsnItem?,
        trGrpCd: String?
    ): Boolean {
        // Always appends one method row, even when every view in it ends up hidden; the returned
        // flag is what makes the method block visible.
        var isAdded = false
        val expandeddBinding = ItemPdDeliveryExpandedMethodInfoBinding.inflate(LayoutInflater.from(context))
        // For the first item, changeExpandedMethodType replaces the method line when
        // visibleExpandedMnsType is set.
        if ((dvData != null) && dvData.visibleExpandedMnsType && index == 0) {
            expandeddBinding.tvExpandedMethod.visibility = View.VISIBLE
            expandeddBinding.tvExpandedMethod.text = dvData.changeExpandedMethodType
            isAdded = true
        } else {
            // Otherwise the line uses the direct-delivery string for LH with SQUICK, then a
            // non-empty changedSpicTypeName, then typeNm, and it needs visibleMethodType.
            val typePrefix = if (trGrpCd == "LH" && dvData?.type == "SQUICK") {
                getString(R.string.product_detail_delivery_direct)
            } else {
                (dvData?.changedSpicTypeName.takeUnless { it.isNullOrEmpty() } ?: dvData?.typeNm)
            }
            if (typePrefix.isNullOrEmpty() || (dvData == null) || dvData.visibleMethodType.not()) {
                expandeddBinding.tvExpandedMethod.visibility = View.GONE
            } else {
                expandeddBinding.tvExpandedMethod.visibility = View.VISIBLE
                expandeddBinding.tvExpandedMethod.text = typePrefix
                isAdded = true
            }
        }

        expandeddBinding.tvExpandedMethodStoreInfo.visibility = View.GONE
        expandeddBinding.tvExpandedMethodCrossInfo.visibility = View.GONE
        // Only SPIC methods with pickup data add the extra notes. Store info shows only for trade
        // group LE; cross delivery shows for every group except LM and LF, including a null group.
        if (dvData?.type == DeliveryMethodCode.SPIC.name && (spicJsn != null)) {
            spicJsn.spicTypCdLst?.forEach { item ->
                when (item) {
                    SmartPickTypeCodeList.STR.name -> {
                        if (trGrpCd == TradeGroupCode.LE.name) {
                            expandeddBinding.tvExpandedMethodStoreInfo.visibility = View.VISIBLE
                            isAdded = true
                        }
                    }
                    SmartPickTypeCodeList.CRSS.name -> {
                        if (trGrpCd != TradeGroupCode.LM.name && trGrpCd != TradeGroupCode.LF.name) {
                            expandeddBinding.tvExpandedMethodCrossInfo.visibility = View.VISIBLE
                            isAdded = true
                        }
                    }
                }
            }
        }
        // The row is added regardless of isAdded; callers rely on the return value for the block's
        // visibility.
        binding.expandedMethodContainer?.addView(expandeddBinding.root)
        return isAdded
    }

    /**
     * 펼쳐보기 - 배송방법명 추가
     */
    private fun inflateAddExpandedMnsName(addExpandedMethodType: String?): Boolean {
        // Adds a name-only method row; a null or empty name adds nothing and returns false.
        if (addExpandedMethodType.isNullOrEmpty()) return false
        val expandeddBinding = ItemPdDeliveryExpandedMethodInfoBinding.inflate(LayoutInflater.from(context))
        expandeddBinding.tvExpandedMethod.visibility = View.VISIBLE
        expandeddBinding.tvExpandedMethod.text = addExpandedMethodType
        expandeddBinding.tvExpandedMethodStoreInfo.visibility = View.GONE
        expandeddBinding.tvExpandedMethodCrossInfo.visibility = View.GONE
        binding.expandedMethodContainer?.addView(expandeddBinding.root)
        return true
    }

    /**
     * 펼쳐보기 - 배송권역 안내
     */
    private fun setExpandedDivisionInfo(entity: PDDeliveryEntity) {
        // The region block shows when the region group name is non-empty and is hidden otherwise,
        // so a rebind with no region clears it.
        val dvRgsprGrpNm = entity.dlvInfoData?.dvRgsprGrpNm
        if (dvRgsprGrpNm.isNullOrEmpty()) {
            binding.llExpandedRegion.visibility = View.GONE
        } else {
            binding.llExpandedRegion.visibility = View.VISIBLE
            binding.tvDeliveryAvailableRegion.text = entity.dlvInfoData?.dvRgsprGrpNm
        }
    }

    /**
     * 펼쳐보기 - 도착일 정보
     */
    private fun inflateExpandedArrivalDateInfo(arrivalDateInfoList: List<ArvBgtDtInfoData>?): Boolean {
        // Each arrival-date row needs both a non-null accumulationRate and a non-empty expectation
        // text; entries missing either are skipped.
        var isVisible = false
        arrivalDateInfoList?.forEach { dataItem ->
            val arrivalDateStr = dataItem.dvExpectInfoTxt.orEmpty()
            dataItem.accumulationRate?.let { arrivalPercent ->
                if (arrivalDateStr.isNotEmpty()) {
                    isVisible = true
                    val arrivalDateInfoBinding = ItemPdDeliveryExpandedArrivalDateInfoBinding.inflate(LayoutInflater.from(context))
                    arrivalDateInfoBinding.tvExpandedArrivalDateInfo.text = arrivalDateStr
                    // The rate is shown with a percent sign appended, e.g. 45 becomes "45%".
                    arrivalDateInfoBinding.tvExpandedArrivalPercentInfo.text = "$arrivalPercent%"

                    // Only an entry with selected == true gets the highlight colours and dotted
                    // line; false and null both use the default style.
                    if (dataItem.selected == true) {
                        arrivalDateInfoBinding.tvExpandedArrivalDateInfo.setTextColor(ContextCompat.getColor(context, R.color.follow1))
                        arrivalDateInfoBinding.tvExpandedArrivalPercentInfo.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.follow1
                            )
                        )
                        arrivalDateInfoBinding.ivDottedLine.setImageResource(R.drawable.shape_line_stroke_1dp_dot_4185ed)
                    } else {
                        arrivalDateInfoBinding.tvExpandedArrivalDateInfo.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.pd_price_default
                            )
                        )
                        arrivalDateInfoBinding.tvExpandedArrivalPercentInfo.setTextColor(ContextCompat.getColor(context, R.color.gray2))
                        arrivalDateInfoBinding.ivDottedLine.setImageResource(R.drawable.shape_line_stroke_1dp_dot_dcdcdc)
                    }
                    binding.expandedArrivalDateInfoContainer?.addView(arrivalDateInfoBinding.root)
                }
            }
        }
        return isVisible
    }

    /**
     * Shared by both fee-row builders; on tap it moves through the product protocol with the bound
     * item and an empty callback.
     */
    private val costSaveBtnClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            view?.let {
                Mover.moveWithProductProtocol(context, protocolCallback = { }, item = item)
            }
        }
    }

    /**
     * Builds the popup target for a delivery type. Overseas products map every type except SPIC to
     * the OVS code. The type is appended as a dlvTyp query to the extra link URL; when that URL is
     * null, the result's url is null.
     */
    private fun PDDeliveryEntity?.getPopupLinkAndParams(dlvTyp: String? = null): LinkAndParams {
        // 국내/해외 배송 구분코드
        val dmstOvs = this?.dlvInfoData?.dmstOvsDvDvsCd
        var deliveryType = if (dmstOvs == DomesticOverseaDeliveryDivisionCode.OVS.name && dlvTyp != DeliveryMethodCode.SPIC.name) {
            DeliveryMethodCode.OVS.name
        } else {
            dlvTyp
        }

        return LinkAndParams().apply {
            // Example: extra URL "U" with an overseas product and type QUICK gives "U?dlvTyp=OVS";
            // with type SPIC it gives "U?dlvTyp=SPIC".
            this.url = this@getPopupLinkAndParams?.extraLinkAndParams?.url?.let { "$it?dlvTyp=$deliveryType" }
            this.params = this@getPopupLinkAndParams?.extraLinkAndParams?.params
        }
    }

    /**
     * Opens the target as a posted web view inside product detail. Nothing happens when item, its
     * link manager or the resolved URL is null.
     */
    private fun showMoreInfoPopup(linkAndParams: LinkAndParams) {
        val params = Mover.Params(context, LandingType.POST_WEBVIEW_IN_PRODUCT_DETAIL)
        // The URL and post parameters are both resolved through the item's link manager from the
        // same LinkAndParams.
        val linkUrl = item?.linkAndParamsManager?.getLinkUrlFromLinkAndParams(linkAndParams)
        if (linkUrl == null) {
            return
        }
        params.postUrl = linkUrl
        params.postParams = item?.linkAndParamsManager?.getPostParamsFromLinkAndParams(linkAndParams)
        Logger.d(POST_MOVER_TAG, "linkAndParams linkUrl = ${params.postUrl}")
        Logger.d(POST_MOVER_TAG, "=============== postParamsFromLinkAndParams ============= ")
        params.postParams?.let { map ->
            map.log()
        }
        Logger.d(POST_MOVER_TAG, "=============== postParams ============= ")
        Mover.move(params)
    }

    /**
     * Shows text in a popup window anchored to the tapped icon.
     */
    private fun showMoreInfoTooltip(text: String, view: View) {
        SimplePopupWindow(context).apply {
            setMessage(text)
        }.showPopupWindow(view)
    }

    private fun getString(@StringRes id: Int): String {
        return context.getString(id)
    }

    /**
     * Returns an empty string instead of formatting when the price argument is empty.
     */
    private fun getString(@StringRes id: Int, price: String): String {
        if (price.isEmpty()) {
            return ""
        }
        return context.getString(id, price)
    }

    /**
     * An empty price gives ""; an empty second value falls back to the one-argument format.
     */
    private fun getString(@StringRes id: Int, price: String, value: String): String {
        if (price.isEmpty()) {
            return ""
        }
        return if (value.isEmpty()) {
            context.getString(id, price)
        } else {
            context.getString(id, price, value)
        }
    }

    /**
     * Maps a cost to display text: 0 to "무료", a positive amount to its thousands-formatted value
     * with "원", and null or negative to null.
     */
    private fun Int?.getDeliveryPriceText(): String? {
        return when (this) {
            0 -> "무료"
            null -> null
            else -> if (this > 0) this.getNumberWithThousandsFormat() + "원" else null
        }
    }

    /**
     * An empty text hides the view; otherwise the text is set and the view shown, so rebinding
     * with no text clears an earlier one.
     */
    private fun setRepeatDeliveryCostText(view: TextView, info: String) {
        when {
            info.isEmpty() -> {
                view.visibility = View.GONE
            }
            else -> {
                view.text = info
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * LF 거래그룹의 SQUICK 배송 여부
     */
    private fun isSuperAndSmartQuick(trGrpCd: String?, type: String?): Boolean {
        // True only for trade group LF combined with type SQUICK; both fee builders then show the
        // price info without the amount.
        return trGrpCd == "LF" && type == "SQUICK"
    }

    /**
     * 가격 + 가격설명 합치는 함수
     */
    private fun getPriceDesc(price: String, priceInfoText: String): String {
        // Joins with a single space only when the info is non-empty, e.g. "A" and "B" give "A B",
        // and "A" with "" gives "A".
        return if(priceInfoText.isNotEmpty()) "$price $priceInfoText" else price
    }
}
