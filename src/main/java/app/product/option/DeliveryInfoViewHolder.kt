/*
 * Renders a product-detail delivery section inside a list view holder. bindData clears three
 * containers, then either inflates one DeliveryInfoBinding row per qualifying entry of
 * dlvInfo.dvList2 into the collapsed container or adds a single blank row. Each row gets an
 * arrival line with an optional flag image and highlighted spans, a fee line built from the first
 * dvCstInfo entry, and type-specific extras such as tooltips, link arrows and a merged second
 * QUICK/SQUICK arrival. For selected items an expandable section lists arrival probabilities,
 * remote-area and Jeju surcharges, deliverable regions and a mart note, and the more button wired
 * in init toggles it. Clicks send selection events through item callbacks and open web or POST
 * landings through Mover.
 */
package app.product.option

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.list.applyDateFormat
import com.renlavel.on.ext.loadImage
import app.list.setRoleDescription
import app.logging.Log2
import app.logging.LogUtils
import app.product.state.DeliveryInfoState
import app.mover.web.LogTagProvider
import app.util.SpanUtils
import app.ui.binding.DeliveryArrivalInfoBinding
import app.ui.binding.DeliveryExpandedExtraFeeInfoBinding
import app.ui.binding.DeliveryInfoBinding
import app.ui.binding.PdDeliveryBinding
import viewutil.ViewPaddingUtils
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.retrofit.model.DvFlagInfo
import com.renlavel.on.product.retrofit.model.DvListData
import com.renlavel.on.product.retrofit.model.LinkAndParams
import com.renlavel.on.ui.widget.CharWrapTextView
import app.di2.AppLaunchState
import java.util.ArrayList

/**
 * Every listener and bind helper reads the lateinit item, so bindData must run before any of them.
 * The expanded flag and shownState live on the holder and survive rebinds of the same instance.
 */
class DeliveryInfoViewHolder constructor(mView: View, private val itemBinding: PdDeliveryBinding): BaseViewHolder(mView) {
    /**
     * Assigned only in bindData. Any click or bind helper that reads it before the first
     * successful bind throws UninitializedPropertyAccessException.
     */
    internal lateinit var item: DeliveryInfoState
    /**
     * Accordion state. The llBtnMore listener flips it, and bindDeliveryList forces it back to
     * false whenever a non-selected item is bound.
     */
    private var expanded: Boolean = false

    // GA 전송에 필요
    private val detailInfoTag: String = "pdd_detailinfo"
    private val shippingMoreTag: String = "pdd_dtl_shipping_more"
    private val installationFeeGuideTag: String = "pdd_installationfee_guide"
    private val overseasShippingMoreTag: String = "pdd_overseasshipping_more"
    private val deliveryTimeMoreTag: String = "pdd_deliverytime_more"
    private val desiredDateGuideTag: String = "pdd_desiredate_guide"
    private val customOrderGuideTag: String = "pdd_customorder_guide"
    private val arrivalDateGuideTag: String = "pdd_arrivaldate_guide"
    private val arrivalProbGuideTag: String = "pdd_arrivalprob_guide"
    private val deliveryFeeSaveMoreTag: String = "pdd_deliveryfeesave_more"
    /**
     * The impression tag goes to logPdpEvent when the cost-saving popup is bound.
     * deliveryFeeSaveMoreTag on the line above is the matching click event sent from
     * popupClickListener.
     */
    private val deliveryFeeSaveMoreViewTag: String = "pdd_deliveryfeesave_more_view"
    private val tmrDeliverGuideTag: String = "pdd_tmrdeliever_guide"
    private val tmrDeliverMoreTag: String = "pdd_tmrdeliever_more"
    private val threePTmrDeliverGuideTag: String = "pdd_3p_tmrdeliver_guide"

    /**
     * Read from the application's mainProperty. If the application is not a LotteOnApplication,
     * the safe cast leaves this null and the pickup branch of bindArrivalDayInfo can never match.
     */
    private var appDataHolder: AppLaunchState? = null
    init {
        val lotteOnApp = mView.context.applicationContext as? LotteOnApplication
        appDataHolder = lotteOnApp?.mainProperty

        // Registered once per holder rather than per bind, so the click reads whichever item is
        // bound at click time. It flips the expanded container, the arrow drawable and the spoken
        // description together so they stay consistent.
        itemBinding.llBtnMore.setOnClickListener {
            if (!expanded) {
                expanded = true
                itemBinding.expandedContainer.visibility = View.VISIBLE
                itemBinding.btnMore.setBackgroundResource(R.drawable.common_accordion_arrow_open)
                // Only the opening path sends a selection event; collapsing is not logged.
                item.setFirebaseSelectContentData?.invoke(detailInfoTag, shippingMoreTag, null)
                itemBinding.llBtnMore.contentDescription = mView.context.getString(R.string.tts_pd_collapse_delivery_info)
            } else {
                if (expanded) {
                    expanded = false
                    itemBinding.expandedContainer.visibility = View.GONE
                    itemBinding.btnMore.setBackgroundResource(R.drawable.common_accordion_arrow_close)
                    itemBinding.llBtnMore.contentDescription = mView.context.getString(R.string.tts_pd_expand_delivery_info)
                }
            }
        }
    }

    /**
     * Compose state shared by every tooltip this holder shows. showComposePopup sets it to true,
     * and the dismiss callback handed to TooltipHost sets it back to false.
     */
    private val shownState = mutableStateOf(false)
    /**
     * 팝업 노출 여부
     */
    private var isShown: Boolean
        get() { return shownState.value }
        set(value) { shownState.value = value }

    /**
     * 배송정보 목록 노출
     */
    private fun bindDeliveryList() {
        // The entry at index 1 is kept aside. When its type is QUICK or SQUICK, isDouble is true
        // and that entry is not inflated as its own row; it is folded into row 0's second-arrival
        // block instead. Example: for [STD, QUICK, OVS], rows are made for indexes 0 and 2 only.
        val lastDelivery = item.dlvInfo?.dvList2?.getOrNull(1)
        val isDouble = lastDelivery?.type == "QUICK" || lastDelivery?.type == "SQUICK"
        // An entry with no dvFlagInfo, no dvTxtStyleInfo and no dayTxt is skipped. The original
        // index is still passed on, so if entry 0 is skipped, no row gets the index-0 extras
        // (today arrival, more popup, second arrival).
        item.dlvInfo?.dvList2?.forEachIndexed { index, dvList ->
            if (dvList.dvFlagInfo != null || dvList.dvTxtStyleInfo != null || dvList.dayTxt != null) {
                if (!(isDouble && index == 1))
                    bindDeliveryItem(dvList, index, Pair(isDouble, lastDelivery))
            }
        }
        // expanded is a holder field, so the open or closed state carries over across rebinds of
        // this holder for selected items; a non-selected item always starts collapsed.
        if (!item.isSelected) expanded = false
        // Applied after the collapse rule above, so a non-selected item is never shown expanded
        // even if the holder was left open by an earlier bind.
        itemBinding.expandedContainer.visibility = if (expanded) View.VISIBLE else View.GONE
        itemBinding.apply {
            // Only selected items show the more button and fill the expanded section. The expanded
            // containers were cleared in bindData, so refilling them here does not stack
            // duplicates.
            if (item.isSelected) {
                llBtnMore.visibility = View.VISIBLE
                bindExpandedSection()
            } else {
                llBtnMore.visibility = View.GONE
                // Resets the arrow and spoken description to the closed state, so a recycled
                // holder that was open does not carry the open arrow over to a non-selected item.
                btnMore.setBackgroundResource(R.drawable.common_accordion_arrow_close)
                llBtnMore.contentDescription = itemView.context.getString(R.string.tts_pd_expand_delivery_info)
            }
        }
    }

    /**
     * Shows the arrow only when visibleCostSaveMore is set, and stores the link params in the
     * arrow's tag; the click reads them back from there. Its click listener replaces any listener
     * already set on the layout, which matters for the tooltip wiring in bindDeliveryInfoText.
     */
    private fun bindMoreArrow(
        data: DvListData?,
        layout: LinearLayout,
        arrowView: ImageView
    ) {
        if (data != null && data.visibleCostSaveMore) {
            arrowView.visibility = View.VISIBLE
            // Built at bind time from the current item and the entry's type, so the link reflects
            // the data bound now.
            arrowView.tag = buildLinkParams(type = data.type)
            layout.setOnClickListener {
                item.setFirebaseSelectContentData?.invoke(detailInfoTag, data.getGaContentName(item.basicInfo?.mallNo), null)
                openPostLink(arrowView.tag as LinkAndParams)
            }
        } else arrowView.visibility = View.GONE
    }

    /**
     * 배송 정보 추가
     */
    private fun bindDeliveryItem(data: DvListData, index: Int, lastDelivery: Pair<Boolean, DvListData?>) {

        // Inflated without a parent, so the root has no layout params until addView gives it the
        // container's defaults.
        val deliveryInfoBinding = DeliveryInfoBinding.inflate(LayoutInflater.from(itemView.context))

        // The first two values scale 10 and 14 (or 5 when no top margin is needed) by the system
        // display density. At density 3.0 they become 30 and 42 (or 15) pixels.
        if (data.isNeedTopMargin()) ViewPaddingUtils.setPadding(
            deliveryInfoBinding.clDeliveryInfo,
            (Resources.getSystem().displayMetrics.density * 10f).toInt(),
            (Resources.getSystem().displayMetrics.density * 14f).toInt(), 0, 0
        )
        else ViewPaddingUtils.setPadding(
            deliveryInfoBinding.clDeliveryInfo,
            (Resources.getSystem().displayMetrics.density * 10f).toInt(),
            (Resources.getSystem().displayMetrics.density * 5f).toInt(), 0, 0
        )

        data.dvImgUrl?.let {
            deliveryInfoBinding.ivDeliveryEmblem.loadImage(it)
        }

        // Runs before the WAIT early return. A WAIT row therefore shows its flag, arrival text and
        // tooltip or arrow, and every other view in it keeps its layout default.
        bindDeliveryInfoText(data, deliveryInfoBinding)

        // 대기(WAIT) 배송은 도착 정보만 추가
        if (data.type == "WAIT") {
            itemBinding.collapsedContainer.addView(deliveryInfoBinding.root)
            return
        }

        // Today-arrival text belongs to the first row only. SpanUtils.boldDiff builds the styled
        // text from the full text and its highlight part.
        if (index == 0) {
            if (item.dlvInfo?.todayArvTxt != null && item.dlvInfo?.todayArvTxt?.isNotEmpty() == true) {
                deliveryInfoBinding.tvTodayArrivalInfo.visibility = View.VISIBLE
                deliveryInfoBinding.tvTodayArrivalInfo.text = SpanUtils.boldDiff(
                    item.dlvInfo?.todayArvTxt.orEmpty(),
                    item.dlvInfo?.todayArvHighlight.orEmpty(),
                    endLargest = false
                )
            } else
                deliveryInfoBinding.tvTodayArrivalInfo.visibility = View.GONE
        } else
            deliveryInfoBinding.tvTodayArrivalInfo.visibility = View.GONE

        // Fallback order: the entry's odTxt, then the valid-date label with validDateText, then
        // the same label with validPeriodText. An empty result hides tvOdInfo.
        val dayInfo = if (!data.odTxt.isNullOrEmpty()) data.odTxt.orEmpty()
            else if (!item.dlvInfo?.validDateText.isNullOrEmpty()) "${itemView.context.getString(R.string.pd_valid_date)} ${item.dlvInfo?.validDateText}"
            else if (!item.dlvInfo?.validPeriodText.isNullOrEmpty()) "${itemView.context.getString(R.string.pd_valid_date)} ${item.dlvInfo?.validPeriodText}"
            else ""

        if (dayInfo.isNotEmpty()) {
            deliveryInfoBinding.tvOdInfo.visibility = View.VISIBLE
            deliveryInfoBinding.tvOdInfo.text = dayInfo
        } else {
            deliveryInfoBinding.tvOdInfo.visibility = View.GONE
        }

        // The returned pair is (isChargeInstall, conditionYn), used below to pick the add-info
        // line and the install tooltip anchor.
        val dvCst = bindDvCstFee(data,
            deliveryInfoBinding.tvDvFeeInfo,
            deliveryInfoBinding.rlDvFeeInfoMore,
            deliveryInfoBinding.tvDvFeeChrgInstInfo,
            deliveryInfoBinding.llDvFeeInfo,
            deliveryInfoBinding.ivDvFeeChrgInstDivider)

        // Taken from the item rather than the entry, so the same repeat text appears on every
        // non-WAIT row.
        if (!item.dlvInfo?.dvCstReptTxt.isNullOrEmpty()) {
            deliveryInfoBinding.tvDvCstReptInfo.visibility = View.VISIBLE
            deliveryInfoBinding.tvDvCstReptInfo.text = item.dlvInfo?.dvCstReptTxt
        } else {
            deliveryInfoBinding.tvDvCstReptInfo.visibility = View.GONE
        }

        // 내일도착 정보 추가
        if (data.type == "TMRW_ON") {
            deliveryInfoBinding.tvTmrwOnInfo.visibility = View.VISIBLE
            deliveryInfoBinding.tvTmrwOnInfo.text = data.addText1
        } else {
            deliveryInfoBinding.tvTmrwOnInfo.visibility = View.GONE
        }

        // 배송비/ 조건부 무료 추가 정보 표시
        if (dvCst.first && dvCst.second) {
            deliveryInfoBinding.llDvFeeAddInfo.visibility = View.VISIBLE
            deliveryInfoBinding.tvDvFeeAddInfo.text = data.addText1
        } else {
            deliveryInfoBinding.llDvFeeAddInfo.visibility = View.GONE
        }

        // 설치비 tool tip 표시
        val installFeeMessage = when(item.dlvInfo?.dvPdTypCd) {
            "CHRG_INST" -> itemView.context.getString(R.string.tooltip_msg_paid_installation)
            "FREE_INST" -> itemView.context.getString(R.string.tooltip_msg_free_installation)
            else -> null
        }
        // The install-fee tooltip is anchored in one of two places. With conditional free shipping
        // it sits in the add-info line; otherwise it sits in the fee-more layout. The fee-more
        // layout only gets a click listener here.
        if (installFeeMessage != null) {
            if (dvCst.second) {
                deliveryInfoBinding.llDvFeeMoreInfoA.visibility = View.GONE
                deliveryInfoBinding.llDvFeeInstallInfo.visibility = View.VISIBLE
                deliveryInfoBinding.llDvFeeAddInfo.setOnClickListener {
                    item.setFirebaseSelectContentData?.invoke(detailInfoTag, installationFeeGuideTag, null)
                    showComposePopup(installFeeMessage, deliveryInfoBinding.cvDvFeeAddInfoTooltip)
                }
            } else {
                deliveryInfoBinding.llDvFeeInstallInfo.visibility = View.GONE
                deliveryInfoBinding.llDvFeeMoreInfoA.visibility = View.VISIBLE
                deliveryInfoBinding.rlDvFeeInfoMore.setOnClickListener {
                    item.setFirebaseSelectContentData?.invoke(detailInfoTag, installationFeeGuideTag, null)
                    showComposePopup(installFeeMessage, deliveryInfoBinding.cvDvFeeInfoTooltip)
                }
            }

        }

        if (!data.hdcCdNm.isNullOrEmpty()) {
            deliveryInfoBinding.tvHdcCdNm.visibility = View.VISIBLE
            deliveryInfoBinding.tvHdcCdNm.text = data.hdcCdNm
        } else {
            deliveryInfoBinding.tvHdcCdNm.visibility = View.GONE
        }

        // 지역 제한 상품 추가
        if (item.basicInfo?.rgnLmtPdYn == "Y" && !data.addText3.isNullOrEmpty()) {
            deliveryInfoBinding.tvRgnLmtPdInfo.visibility = View.VISIBLE
            deliveryInfoBinding.tvRgnLmtPdInfo.text = data.addText3
        } else {
            deliveryInfoBinding.tvRgnLmtPdInfo.visibility = View.GONE
        }

        // 해외 직구 배송 안내
        if (data.type == "OVS" && !data.addText1.isNullOrEmpty()) {
            deliveryInfoBinding.llOverseasInfo.visibility = View.VISIBLE
            deliveryInfoBinding.llOverseasInfo.setOnClickListener {
                onOverseasDeliveryClick(data)
            }
        } else {
            deliveryInfoBinding.llOverseasInfo.visibility = View.GONE
        }

        //도착정보 add Text2 텍스트 표시
        if (data.type != "TMRW_ON") {
            data.addText2?.also {
                deliveryInfoBinding.tvAddText2.visibility = View.VISIBLE
                deliveryInfoBinding.tvAddText2.text = it
            } ?: run {
                deliveryInfoBinding.tvAddText2.visibility = View.GONE
            }
        }

        // 배송 더보기 팝업 안내
        if (index == 0) {
            // Only row 0 can show the popup link. Priority runs: cost-saving link first, then
            // SHDST delivery time, then TMRW_ON with an addText2 URL. Only the cost-saving case
            // also registers an impression.
            if (item.isFreeDeliveryEligible() && data.visibleCostSaveMore) {
                deliveryInfoBinding.llDeliveryMoreInfoPopup.visibility = View.VISIBLE
                deliveryInfoBinding.llDeliveryMoreInfoPopup.setOnClickListener(popupClickListener)
                deliveryInfoBinding.tvDeliveryMoreInfoPopup.text = itemView.context.getString(R.string.pd_delivery_cost_saving)
                // A missing trGrpCd is sent as an empty content status.
                logPdpEvent(deliveryInfoBinding.llDeliveryMoreInfoPopup, detailInfoTag, deliveryFeeSaveMoreViewTag, item.basicInfo?.trGrpCd ?: "")
            } else if (data.type == "SHDST") {
                // 배송 가능 시간 안내
                deliveryInfoBinding.llDeliveryMoreInfoPopup.visibility = View.VISIBLE
                deliveryInfoBinding.tvDeliveryMoreInfoPopup.text = itemView.context.getString(R.string.pd_delivery_enable_time)
                deliveryInfoBinding.llDeliveryMoreInfoPopup.setOnClickListener {
                    onDeliveryTimeClick(data)
                }
            } else if (data.type == "TMRW_ON" && !data.addText2.isNullOrEmpty()) {
                // 내일 도착 더보기 정보가 있을 경우 더보기 버튼 추가
                deliveryInfoBinding.llDeliveryMoreInfoPopup.visibility = View.VISIBLE
                deliveryInfoBinding.tvDeliveryMoreInfoPopup.text = itemView.context.getString(R.string.pd_delivery_tomorrow_arrival_more_info)
                deliveryInfoBinding.llDeliveryMoreInfoPopup.setOnClickListener {
                    onTomorrowArrivalClick(data)
                }
            }
            else {
                deliveryInfoBinding.llDeliveryMoreInfoPopup.visibility =  View.GONE
            }
        } else deliveryInfoBinding.llDeliveryMoreInfoPopup.visibility = View.GONE

        deliveryInfoBinding.tvDeliveryMoreInfoPopup.setRoleDescription()

        // The spacer separates rows after the first.
        deliveryInfoBinding.spTopMargin.visibility = if (index != 0) View.VISIBLE else View.GONE


        // 두 번째 배송(QUICK/SQUICK) 정보 추가
        if (lastDelivery.first && index == 0) {
            deliveryInfoBinding.llSecondArrivalContainer.visibility = View.VISIBLE
            bindArrivalDayInfo(lastDelivery.second, deliveryInfoBinding.tvSecondArrivalDayInfo)
            bindMoreArrow(lastDelivery.second, deliveryInfoBinding.llSecondDeliveryAndArrivalInfo,
                deliveryInfoBinding.ivSecondArrivalInfoMoreArrow)

            bindSecondDvCstFee(
                lastDelivery.second,
                deliveryInfoBinding.tvSecondDvFeeInfo,
                deliveryInfoBinding.tvSecondDvFeeChrgInstInfo,
                deliveryInfoBinding.llSecondDvFeeInfo,
                deliveryInfoBinding.ivSecondDvFeeChrgInstDivider)

        } else deliveryInfoBinding.llSecondArrivalContainer.visibility = View.GONE

        deliveryInfoBinding.ivArrivalInfoMore.setRoleDescription()

        // Rows are appended in dvList2 order. bindData clears this container first, so each bind
        // starts empty.
        itemBinding.collapsedContainer.addView(deliveryInfoBinding.root)
    }

    /**
     * Builds the arrival text together with three parallel lists (highlight text, color, bold)
     * indexed alike, applies spans to the view, and returns the unstyled text that
     * bindDeliveryInfoText passes to the three-day tooltip check. Branch order: pickup request on
     * a SPIC item, then SPIC_ONLY, then a flag name with no flag image, then style infos, then
     * plain dayTxt.
     */
    private fun bindArrivalDayInfo(data: DvListData?, view: CharWrapTextView): String? {
        val infoHighlightTexts = ArrayList<String>()
        val infoHighLightColors = ArrayList<Int?>()
        val infoisBold = ArrayList<Boolean>()

        // A request id that is not a String, or a null holder, gives null here, and the pickup
        // branch is skipped.
        val requestType = appDataHolder?.request?.id() as? String
        // This branch ignores the entry's dayTxt. The text is the SPIC label followed by either
        // the store-shop suffix (STR_SHOP) or the drive-pick suffix (DRIVE), with the SPIC label
        // bolded.
        val arrivalDayInfo: String? = if (item.isSpicDelivery() &&
            (requestType == "DRIVE" || requestType == "STR_SHOP")) {
            val pickupText = if (requestType == "STR_SHOP")
                "${itemView.context.getString(R.string.product_detail_only_spic)} ${itemView.context.getString(R.string.pd_delivery_text_ltmt)}"
            else
                "${itemView.context.getString(R.string.product_detail_only_spic)} ${itemView.context.getString(R.string.pd_delivery_text_drive_pick)}"
            infoHighlightTexts.add(itemView.context.getString(R.string.product_detail_only_spic))
            infoisBold.add(true)
            pickupText
        } else if (data?.type == "SPIC_ONLY") {
            val spicText = "${itemView.context.getString(R.string.product_detail_only_spic)} ${data?.dayTxt}"
            infoHighlightTexts.add(itemView.context.getString(R.string.product_detail_only_spic))
            infoisBold.add(true)
            spicText
        } else if (!data?.dvFlagInfo?.flagName.isNullOrEmpty() && data?.dvFlagInfo?.flagImgUrl.isNullOrEmpty()) {
            val flagText = "${data?.dvFlagInfo?.flagName} ${data?.dayTxt}"
            infoHighlightTexts.add(data?.dvFlagInfo?.flagName ?: "")
            // A bad or missing color string is swallowed here and adds nothing, so the color list
            // can be one shorter than the highlight list. getOrNull in buildHighlightedText
            // tolerates that.
            runCatching { infoHighLightColors.add(Color.parseColor(data?.dvFlagInfo?.flagTextColor)) }
            infoisBold.add(data?.dvFlagInfo?.flagBold ?: false)
            flagText
        } else if (data?.dvTxtStyleInfo != null) {
            data.dvTxtStyleInfo?.forEach { info ->
                infoHighlightTexts.add(info.flagName ?: "")
                // Unlike the single-flag branch, a failed parse adds null. That keeps the color at
                // the same index as its highlight text and bold flag.
                infoHighLightColors.add(runCatching { Color.parseColor(info.flagTextColor) }.getOrNull())
                infoisBold.add(info.flagBold ?: false)
            }
            data.dayTxt
        } else {
            data?.dayTxt
        }

        // buildHighlightedText returns null for null or empty text, and then the plain value
        // (possibly null) is set instead.
        buildHighlightedText(
            arrivalDayInfo,
            infoHighlightTexts,
            infoHighLightColors,
            infoisBold
        )?.also {
            view.setSpannedText(it)
        } ?: run {
            view.text = arrivalDayInfo
        }
        // Runs on whatever text the view now holds, whichever branch set it.
        view.applyDateFormat(view.text.toString(), "/", " 월")
        return arrivalDayInfo
    }

    /**
     * Mirrors bindDvCstFee for the merged second delivery. It toggles an ImageView instead of a
     * divider and a RelativeLayout, derives the outer layout's visibility from the fee text or the
     * install text, and sets no conditional-free spoken description.
     */
    private fun bindSecondDvCstFee(
        data: DvListData?,
        dvFeeInfoText: CharWrapTextView,
        dvFeeChrgInstInfo: CharWrapTextView,
        dvFeeInfoLayout: LinearLayout,
        dvFeeInfoMore: ImageView
    ): Pair<Boolean, Boolean> {
        // Only the first dvCstInfo entry is read. A null list, an empty list or a null fee leaves
        // formatDvCst null.
        val dvCst = data?.dvCstInfo?.firstOrNull()?.dvCst
        val formatDvCst = if (dvCst != null) formatFee(dvCst) else null
        val freeDvStdAmt = data?.dvCstInfo?.firstOrNull()?.freeDvStdAmt ?: 0L
        // Conditional free shipping needs both a positive threshold and a positive fee. Example:
        // threshold 30000 with fee 3000 gives true; fee 0 or threshold 0 gives false.
        val hasConditionFree = freeDvStdAmt > 0 && (data?.dvCstInfo?.firstOrNull()?.dvCst ?: 0) > 0

        // True only for the CHRG_INST or FREE_INST product type and only when the entry carries a
        // non-empty addText1.
        val isChargeInstall = if (item.dlvInfo?.dvPdTypCd == "CHRG_INST" || item.dlvInfo?.dvPdTypCd == "FREE_INST") {
            !data?.addText1.isNullOrEmpty()
        } else false

        // Paid-install type whose first fee is 0 (or missing) and whose category flag is Y. In
        // that case the conditional text replaces the fee line.
        val isFreeInstallWithCondition = item.dlvInfo?.dvPdTypCd == "CHRG_INST" &&
                (data?.dvCstInfo?.firstOrNull()?.dvCst ?: 0) == 0 &&
                item.dlvInfo?.chargeInstallCategoryYn == "Y"

        // formatDvCst is null when the fee is null or negative, which takes the no-fee branch
        // below.
        if (formatDvCst != null) {
            // Conditional free shipping is checked first, so its text wins over the install text
            // when both apply.
            val infoText = when {
                hasConditionFree -> {
                    dvFeeInfoMore.visibility = View.VISIBLE
                    data?.dvCstInfo?.firstOrNull()?.dvCstTxt?.toString()
                }
                // formatDvCst equals the zero label only when the fee is exactly 0, so this case
                // needs a zero fee as well as the paid-install condition.
                isFreeInstallWithCondition && formatDvCst == "무료" -> {
                    dvFeeInfoMore.visibility = View.GONE
                    data?.addText1?.toString() //조건부 무료 텍스트 사용
                }
                isChargeInstall -> {
                    dvFeeInfoMore.visibility = View.VISIBLE
                    data?.addText1.toString() // 설치비 문구 사용
                }
                else -> {
                    dvFeeInfoMore.visibility = View.GONE
                    null
                }
            }

            when {
                isFreeInstallWithCondition && formatDvCst == "무료" -> {
                    //조건부 무료 사용시 배송비는 표시 안함
                    dvFeeInfoText.visibility = View.GONE
                }
                else -> {
                    dvFeeInfoText.visibility = View.VISIBLE
                    // The visible text is the label followed by formatFee's result: either the
                    // zero label, or formatNumber's output with the won suffix.
                    dvFeeInfoText.text = "배송비 $formatDvCst"

                    // For a zero fee the visible text is also read aloud. For a non-zero fee a
                    // spoken string is formatted from the raw amount.
                    if (dvCst == 0) {
                        dvFeeInfoText.contentDescription = dvFeeInfoText.text
                    } else {
                        dvFeeInfoText.contentDescription = itemView.context.getString(R.string.tts_pd_delivery_fee, data?.dvCstInfo?.firstOrNull()?.dvCst)
                    }
                }
            }

            if (!infoText.isNullOrEmpty()) {
                dvFeeChrgInstInfo.visibility = View.VISIBLE
                dvFeeChrgInstInfo.text = infoText
            } else {
                dvFeeChrgInstInfo.visibility = View.GONE
            }
        } else {
            // When there is no usable fee, SQUICK still shows its fixed fee text, and every other
            // type hides the fee line.
            when (data?.type) {
                "SQUICK" -> {
                    dvFeeInfoText.visibility = View.VISIBLE
                    dvFeeInfoText.text = itemView.context.getString(R.string.pd_delivery_fee_lh_squick)
                }
                else -> dvFeeInfoText.visibility =  View.GONE
            }

            dvFeeChrgInstInfo.visibility = View.GONE
            dvFeeInfoMore.visibility = View.GONE
        }

        // The wrapper is hidden when neither the fee line nor the install text ended up visible.
        dvFeeInfoLayout.visibility = if (dvFeeInfoText.visibility == View.VISIBLE || dvFeeChrgInstInfo.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        return Pair(isChargeInstall, hasConditionFree)
    }

    /**
     * Fills the main row's fee line. The fee text comes from formatFee, the secondary text comes
     * from the conditional-free text, the conditional install text or the install text, the
     * divider follows that choice, and the RelativeLayout that carries the install tooltip shows
     * only when secondary text exists. Returns (isChargeInstall, conditionYn) for
     * bindDeliveryItem.
     */
    private fun bindDvCstFee(
        data: DvListData?,
        dvFeeInfoText: CharWrapTextView,
        dvFeeInfoMore: RelativeLayout,
        dvFeeChrgInstInfo: CharWrapTextView,
        dvFeeInfoLayout: LinearLayout,
        dvFeeInstallDividor: ImageView
    ): Pair<Boolean, Boolean> {
        val dvCst = data?.dvCstInfo?.firstOrNull()?.dvCst
        val formatDvCst = if (dvCst != null) formatFee(dvCst) else null
        //조건부 무료 정보 추출
        val freeDvStdAmt = data?.dvCstInfo?.firstOrNull()?.freeDvStdAmt ?: 0L
        // Example: a fee of 3000 with a threshold of 50000 gives true, and the row shows the
        // dvCstTxt explanation plus a divider.
        val conditionYn = freeDvStdAmt > 0 && (data?.dvCstInfo?.firstOrNull()?.dvCst ?: 0) > 0
        //설치비 정보 추출
        val isChargeInstall = if (item.dlvInfo?.dvPdTypCd == "CHRG_INST" || item.dlvInfo?.dvPdTypCd == "FREE_INST") {
           !data?.addText1.isNullOrEmpty()
        } else false
        val isFreeInstallWithCondition = item.dlvInfo?.dvPdTypCd == "CHRG_INST" &&
                (data?.dvCstInfo?.firstOrNull()?.dvCst ?: 0) == 0 &&
                item.dlvInfo?.chargeInstallCategoryYn == "Y"

        if (formatDvCst != null) {
            val infoText = when {
                conditionYn -> {
                    dvFeeInstallDividor.visibility = View.VISIBLE
                    data?.dvCstInfo?.firstOrNull()?.dvCstTxt?.toString()
                }
                isFreeInstallWithCondition && formatDvCst == "무료" -> { //조건부 무료시
                    dvFeeInstallDividor.visibility = View.GONE
                    data?.addText1?.toString() //조건부 무료 텍스트 사용
                }
                isChargeInstall -> {
                    dvFeeInstallDividor.visibility = View.VISIBLE
                    data?.addText1.toString() // 설치비 문구 사용
                }
                else -> {
                    dvFeeInstallDividor.visibility = View.GONE
                    null
                }
            }

            when {
                isFreeInstallWithCondition && formatDvCst == "무료" -> {
                    //조건부 무료 사용시 배송비는 표시 안함
                    dvFeeInfoText.visibility = View.GONE
                }
                else -> {
                    dvFeeInfoText.visibility = View.VISIBLE
                    dvFeeInfoText.text = "배송비 $formatDvCst"

                    if (dvCst == 0) {
                        dvFeeInfoText.contentDescription = dvFeeInfoText.text
                    } else {
                        dvFeeInfoText.contentDescription = itemView.context.getString(R.string.tts_pd_delivery_fee, data?.dvCstInfo?.firstOrNull()?.dvCst)
                    }
                }
            }
            // The more layout becomes clickable content only when secondary text exists. With
            // conditional free shipping, the spoken description is formatted from the threshold
            // amount.
            if (!infoText.isNullOrEmpty()) {
                dvFeeInfoMore.visibility = View.VISIBLE
                dvFeeChrgInstInfo.visibility = View.VISIBLE
                dvFeeChrgInstInfo.text = infoText

                if(conditionYn) {
                    dvFeeChrgInstInfo.contentDescription = itemView.context.getString(R.string.tts_pd_delivery_conditional_free_fee, data?.dvCstInfo?.firstOrNull()?.freeDvStdAmt)
                }
            } else {
                dvFeeInfoMore.visibility = View.GONE
            }
        } else {
            // No usable fee: only SQUICK keeps a fixed fee line, and the more layout is hidden.
            if (data?.type == "SQUICK") {
                dvFeeInfoText.visibility = View.VISIBLE
                dvFeeInfoText.text = itemView.context.getString(R.string.pd_delivery_fee_lh_squick)
            }
            else dvFeeInfoText.visibility = View.GONE

            dvFeeInfoMore.visibility = View.GONE
        }

        // The outer layout stays visible if either the fee text or the more layout is visible.
        dvFeeInfoLayout.visibility = if (dvFeeInfoText.visibility == View.VISIBLE || dvFeeInfoMore.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        return Pair(isChargeInstall, conditionYn)
    }

    /**
     * Maps a fee to display text. null maps to null, 0 to the zero label, a positive fee to the
     * number formatted by SpanUtils with the won suffix, and a negative fee to null, so negative
     * fees are treated like missing ones.
     */
    private fun formatFee(fee: Int?): String? {
        return when {
            fee == null -> null
            fee == 0 -> "무료"
            fee > 0 -> "${SpanUtils.formatNumber(fee)}원"
            else -> null
        }
    }

    /**
     * Does nothing when the view is null. The view is hidden when info is null or has no
     * flagImgUrl, because the inner let then yields null and the elvis branch runs. Otherwise it
     * resizes the view, loads the image and shows it.
     */
    private fun bindArrivalFlag(info: DvFlagInfo?, flagImgView: ImageView?) {

        flagImgView?.let { iv ->
            info?.let {
                it.flagImgUrl?.let { flagImagUrl ->
                    val width = iv.layoutParams as ViewGroup.LayoutParams
                    // TDY_ARV_LE flags are 54dp wide and all others 64dp. At density 2.0 that is
                    // 108 or 128 pixels.
                    if (it.flagCode == "TDY_ARV_LE") width.width = (Resources.getSystem().displayMetrics.density * 54f).toInt()
                    else width.width = (Resources.getSystem().displayMetrics.density * 64f).toInt()
                    iv.layoutParams = width
                    iv.loadImage(flagImagUrl)
                    iv.visibility = View.VISIBLE
                }
            } ?: run {
                iv.visibility = View.GONE
            }
        }
    }

    /**
     * Returns null for null or empty text. Otherwise it styles each highlight text at the range
     * SpanUtils.findRange reports, applying the color and bold entries at the same index. A null
     * or missing color, or a null or false bold entry, adds no span for that index.
     */
    private fun buildHighlightedText(
        fullText: String?,
        highlightTexts: List<String>?,
        colors: List<Int?>?,
        bold: List<Boolean?>?
    ): Spannable? {
        if (fullText.isNullOrEmpty()) return null

        val spannable = SpannableStringBuilder(fullText)

        // List-based highlighting
        highlightTexts?.forEachIndexed { index, value ->
            val range = SpanUtils.findRange(fullText, value)

            // 색상
            colors?.getOrNull(index)?.let { color ->
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    range.first,
                    range.second,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Bold
            bold?.getOrNull(index)?.let { isBold ->
                if (isBold) {
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        range.first,
                        range.second,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        return spannable
    }

    /**
     * 배송 도착 정보 표시
     */
    private fun bindDeliveryInfoText(dataItem: DvListData, deliveryInfoBinding: DeliveryInfoBinding) {
        // The flag image is bound first. The arrival text bound next is also needed as input to
        // the three-day tooltip check.
        bindArrivalFlag(dataItem.dvFlagInfo, deliveryInfoBinding.ivDvFlagImage)

        val arrivalDayInfo = bindArrivalDayInfo(dataItem, deliveryInfoBinding.tvArrivalDayInfo)

        var tooltipTextInfo = ""
        var desiredTag = ""
        // HP, OD_MFG and JNT_PUR each pick a fixed tooltip. JNT_PUR sets no event tag, so its
        // click sends an empty tag. For other types the checks run in order: three-day, arrival
        // probability, TMRW_ON flag, TMRW_ON_3P flag. If none matches, the tooltip stays empty and
        // its icon is hidden.
        if (dataItem.type == "HP") {
            tooltipTextInfo = itemView.context.getString(R.string.tooltip_msg_delivery_hope)
            desiredTag = desiredDateGuideTag
        } else if (dataItem.type == "OD_MFG") {
            tooltipTextInfo = itemView.context.getString(R.string.tooltip_msg_production_after_order)
            desiredTag = customOrderGuideTag
        } else if (dataItem.type == "JNT_PUR") {
            // 공동구매 예상 도착일 도움말
            tooltipTextInfo = itemView.context.getString(R.string.tooltip_msg_group_buy)
        } else {
            if (dataItem.checkAfterThreeDaysTooltip(arrivalDayInfo, item.dlvInfo?.sndBgtNday)) {
                tooltipTextInfo = itemView.context.getString(R.string.tooltip_msg_after_three_days)
                desiredTag = arrivalDateGuideTag
            } else if (dataItem.checkArrivalInfoTooltip()) {
                // A function-typed lookup on the item. When it is absent or returns null for this
                // message code, the local delivery-info string is used instead.
                val monMap = item.getMessageCodeDataSet
                val monTip = if (monMap == null) {
                    itemView.context.getString(R.string.tooltip_msg_delivery_info)
                } else {
                    val mT = monMap.invoke("MSG_PD__0112") as String?
                    mT ?: itemView.context.getString(R.string.tooltip_msg_delivery_info)
                }
                tooltipTextInfo = monTip
                desiredTag = arrivalProbGuideTag
            } else if (dataItem.dvFlagInfo?.flagCode == "TMRW_ON") {
                tooltipTextInfo = buildTooltipText(dataItem)
                desiredTag = tmrDeliverGuideTag
            } else if (dataItem.dvFlagInfo?.flagCode == "TMRW_ON_3P") {
                tooltipTextInfo = buildTooltipText(dataItem)
                desiredTag = threePTmrDeliverGuideTag
            }
        }

        bindDeliveryAndArrivalInfo(tooltipTextInfo, desiredTag, deliveryInfoBinding)
        // Must run after bindDeliveryAndArrivalInfo. When the cost-saving arrow applies, its
        // listener replaces the tooltip listener on the layout, and only the info icon still opens
        // the tooltip.
        bindMoreArrow(dataItem, deliveryInfoBinding.llDeliveryAndArrivalInfo, deliveryInfoBinding.ivArrivalInfoMoreArrow)
    }

    /**
     * The three sections are bound first because bindMartDelivery needs their flags to decide its
     * divider. The outer detail container is hidden when all four are empty.
     */
    private fun bindExpandedSection() {
        val hasArrival = bindExpandedArrival()
        val hasFee = bindExpandedFee()
        val hasRegion = bindExpandedRegion()
        val hasMartDelivery = bindMartDelivery(hasArrival, hasFee, hasRegion)

        itemBinding.expandedArrivalInfoContainer.visibility = if (hasArrival) View.VISIBLE else View.GONE
        itemBinding.llExpandedFee.visibility = if (hasFee) View.VISIBLE else View.GONE
        itemBinding.llExpandedRegion.visibility = if (hasRegion) View.VISIBLE else View.GONE
        itemBinding.llMartDeliveryInfo.visibility = if (hasMartDelivery) View.VISIBLE else View.GONE
        // The mart note gets a 20dp top padding only after the fee or region section; an arrival
        // section alone does not add it.
        if (hasFee || hasRegion) ViewPaddingUtils.setPadding(itemBinding.llMartDeliveryInfo, 0, (Resources.getSystem().displayMetrics.density * 20f).toInt(), 0, 0)
        else ViewPaddingUtils.setPadding(itemBinding.llMartDeliveryInfo, 0, 0, 0, 0)

        itemBinding.expandedDetailContainer.visibility = if (hasArrival || hasFee || hasRegion || hasMartDelivery) View.VISIBLE else View.GONE
    }

    /**
     * Opens the given string as a plain webview landing.
     */
    private fun openWebUrl(addText: String) {
        val webParams = Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
            webUrl = addText
        }
        Mover.openLanding(webParams)
    }

    /**
     * 마트 배송 정보 표시 여부 처리
     */
    private fun bindMartDelivery(hasArrival: Boolean, hasFee: Boolean, hasRegion: Boolean): Boolean {
        // Shown when the first dvList2 entry has addText4. Its divider appears only when some
        // other expanded section is present.
        val displayMartDelivery =
            item.dlvInfo?.dvList2?.firstOrNull()?.addText4?.also {
                itemBinding.lineMartDeliveryInfoDivider.visibility = if (hasArrival || hasFee || hasRegion) View.VISIBLE else View.GONE
                itemBinding.tvMartDeliveryInfo.text = it
            } != null

        return displayMartDelivery
    }

    private fun bindExpandedArrival(): Boolean {
        // When arrival info is hidden, nothing here is touched, including the delivery-term views,
        // and the section reports empty.
        if (item.isArrivalInfoHidden) return false

        var hasSection = false

        val deliveryTerm = item.dlvInfo?.arvBgtDtDlvTermTxt
        deliveryTerm?.let {
            itemBinding.termTextView.text = it
            itemBinding.deliveryTermView.visibility = View.VISIBLE
        } ?: run {
            itemBinding.deliveryTermView.visibility = View.GONE
        }

        // A row is added only when both accumulationRate and a non-empty dvExpectInfoTxt exist.
        // The term text above does not count toward hasSection.
        item.dlvInfo?.arvBgtDtInfoList?.forEachIndexed { index, arrivalInfo ->
            // 공통 정보표시
            val arrivalDateInfo = arrivalInfo.dvExpectInfoTxt
            val doubtArrivalInfo = arrivalInfo.accumulationRate

            // RateInfo
            if (doubtArrivalInfo != null && !arrivalDateInfo.isNullOrEmpty()) {
                val arrivalDateInfoBinding = DeliveryArrivalInfoBinding.inflate(LayoutInflater.from(itemView.context))
                val arrivalDateInfoColor: Int
                val doubtArrivalInfoColor: Int
                val imageResId: Int

                // 선택 여부에 따른 색상 처리
                if (arrivalInfo.selected == true) {
                    arrivalDateInfoColor = ContextCompat.getColor(itemView.context, R.color.follow1)
                    doubtArrivalInfoColor = ContextCompat.getColor(itemView.context, R.color.follow1)
                    imageResId = R.drawable.shape_line_stroke_1dp_dot_4185ed
                } else {
                    arrivalDateInfoColor = ContextCompat.getColor(itemView.context, R.color.pd_price_default)
                    doubtArrivalInfoColor = ContextCompat.getColor(itemView.context, R.color.gray2)
                    imageResId = R.drawable.shape_line_stroke_1dp_dot_c7c7c7
                }

                // 2. 도착 형태
                buildHighlightedText(
                    arrivalDateInfo,
                    listOf(arrivalDateInfo),
                    listOf(arrivalDateInfoColor),
                    listOf(arrivalInfo.selected == true)
                )?.also {
                    arrivalDateInfoBinding.arrivalDateInfo.setSpannedText(it)
                    arrivalDateInfoBinding.arrivalDateInfo.applyDateFormat(arrivalDateInfoBinding.arrivalDateInfo.text.toString(), "/", " 월")
                }

                // 3. 구매 확률
                buildHighlightedText(
                    "${doubtArrivalInfo}%",
                    listOf("${doubtArrivalInfo}%"),
                    listOf(doubtArrivalInfoColor),
                    listOf(true)
                )?.also {
                    arrivalDateInfoBinding.arrivalPercentInfo.setSpannedText(it)
                }

                arrivalDateInfoBinding.dottedLine.setImageResource(imageResId)

                itemBinding.expandedArrivalDateInfoContainer.addView(arrivalDateInfoBinding.root)
                // Layout params exist only after addView. The cast requires the container to hand
                // out LinearLayout params.
                val params = (arrivalDateInfoBinding.root.layoutParams as LinearLayout.LayoutParams)
                // The margin is keyed to the list index, not to the rows actually added. If entry
                // 0 is skipped, the first visible row still gets the 8dp gap.
                params.topMargin = if (index == 0) 0 else (Resources.getSystem().displayMetrics.density * 8f).toInt()
                arrivalDateInfoBinding.root.layoutParams = params

                hasSection = true
            }
        }

        return hasSection
    }

    private fun bindExpandedFee(): Boolean {
        // 도서산간/제주 추가 배송비 표시
        val showInrmAdtnDvCst = (item.dlvInfo?.inrmAdtnDvCst ?: 0) > 0
        val showJejuAdtnDvCst = (item.dlvInfo?.jejuAdtnDvCst ?: 0) > 0
        var hasSection = false

        if (showInrmAdtnDvCst) {
            val inrmAdtnDvCstInfoBinding = DeliveryExpandedExtraFeeInfoBinding.inflate(LayoutInflater.from(itemView.context))

            inrmAdtnDvCstInfoBinding.tvExpandedExtraFeeInfo.text = itemView.context.getString(R.string.product_detail_delivery_fee_in_remote_place)
            // The visible amount goes through SpanUtils.formatNumber. The spoken description uses
            // the raw number's toString.
            inrmAdtnDvCstInfoBinding.tvExpandedExtraFeeText.text = String.format(itemView.context.getString(R.string.product_detail_delivery_fee_text), SpanUtils.formatNumber(item.dlvInfo?.inrmAdtnDvCst))

            inrmAdtnDvCstInfoBinding.tvExpandedExtraFeeText.contentDescription = itemView.context.getString(R.string.product_detail_delivery_fee_text, item.dlvInfo?.inrmAdtnDvCst?.toString())

            itemBinding.expandedDeliveryFeeContainer.addView(inrmAdtnDvCstInfoBinding.root)

            hasSection = true
        }

        if (showJejuAdtnDvCst) {
            val jejuAdtnDvCstInfoBinding = DeliveryExpandedExtraFeeInfoBinding.inflate(LayoutInflater.from(itemView.context))
            jejuAdtnDvCstInfoBinding.tvExpandedExtraFeeInfo.text = itemView.context.getString(R.string.product_detail_delivery_fee_in_jeju)
            jejuAdtnDvCstInfoBinding.tvExpandedExtraFeeText.text = String.format(
                itemView.context.getString(R.string.product_detail_delivery_fee_text), SpanUtils.formatNumber(
                    item.dlvInfo?.jejuAdtnDvCst
                )
            )

            jejuAdtnDvCstInfoBinding.tvExpandedExtraFeeText.contentDescription = itemView.context.getString(R.string.product_detail_delivery_fee_text, item.dlvInfo?.jejuAdtnDvCst?.toString())

            itemBinding.expandedDeliveryFeeContainer.addView(jejuAdtnDvCstInfoBinding.root)
            val params = (jejuAdtnDvCstInfoBinding.root.layoutParams as LinearLayout.LayoutParams)
            // The Jeju row gets a 6dp top gap only when the remote-area row was added above it.
            params.topMargin = if (hasSection) (Resources.getSystem().displayMetrics.density * 6f).toInt() else 0
            jejuAdtnDvCstInfoBinding.root.layoutParams = params

            hasSection = true
        }

        return hasSection
    }

    private fun bindExpandedRegion(): Boolean {
        // 배송 가능 지역 표시
        val dvRgsprGrpNm = item.dlvInfo?.dvRgsprGrpNm

        var hasSection = false
        // Visibility is also set again by bindExpandedSection from the returned flag, so both
        // places must agree.
        if (!dvRgsprGrpNm.isNullOrEmpty()) {
            itemBinding.llExpandedRegion.visibility = View.VISIBLE
            itemBinding.tvDeliveryAvailableRegion.text = item.dlvInfo?.dvRgsprGrpNm

            hasSection = true
        } else {
            itemBinding.llExpandedRegion.visibility = View.GONE
        }

        return hasSection
    }

    /**
     * Collects tooltip1 to tooltip3, plus tooltip4 for TMRW_ON_3P flags, drops null or blank
     * entries, prefixes each with PrefixAppender's marker and joins them with newlines. Example:
     * with tooltip2 blank, the result has two lines.
     */
    private fun buildTooltipText(dataItem: DvListData): String {
        val list = mutableListOf(dataItem.tooltip1, dataItem.tooltip2, dataItem.tooltip3)
        if (dataItem.dvFlagInfo?.flagCode == "TMRW_ON_3P") list.add(dataItem.tooltip4)
        val filtered = list.filter { tip -> !tip.isNullOrBlank() }
        val tooltipText = filtered.joinToString("\n") { tip -> PrefixAppender.prefixWithMarker(tip.orEmpty()) }
        return tooltipText
    }

    /**
     * Returns false without touching views for any other data type. Otherwise it stores the item
     * and tag, clears the three containers that the bind helpers only append to, and rebuilds
     * either the delivery list or a blank row.
     */
    override fun bindData(data: Any?, position: Int): Boolean {
        if (data !is DeliveryInfoState) return false
        item = data
        tag = data.viewType
        Log2.logKeyValue(DeliveryInfoViewHolder::class.java.simpleName, "data.dlvInfoData?.spicEusePdYn = ${data.dlvInfo?.spicEusePdYn}")
        Log2.logKeyValue(DeliveryInfoViewHolder::class.java.simpleName, "data.dlvInfoData?.dvRsvDvsCd = ${data.dlvInfo?.dvRsvDvsCd}")
        Log2.logKeyValue(DeliveryInfoViewHolder::class.java.simpleName, "data.dealInfoData?.dealTypCd = ${data.dealInfo?.dealTypCd}")
        Log2.logKeyValue(DeliveryInfoViewHolder::class.java.simpleName, "data.dlvInfoData?.dvPdTypCd = ${data.dlvInfo?.dvPdTypCd}")

        itemBinding.collapsedContainer.removeAllViews()
        itemBinding.expandedDeliveryFeeContainer.removeAllViews()
        itemBinding.expandedArrivalDateInfoContainer.removeAllViews()

        // An empty or null dvList2 takes the blank-row path and hides the more button and the
        // expanded parts.
        if (!data.dlvInfo?.dvList2.isNullOrEmpty()) {
            bindDeliveryList()
        } else {
            Log2.logKeyValue(DeliveryInfoViewHolder::class.java.simpleName, "Delivery case = dvList NULL")
            itemBinding.llBtnMore.visibility = View.GONE
            itemBinding.expandedContainer.visibility = View.GONE
            itemBinding.expandedArrivalInfoContainer.visibility = View.GONE

            addEmptyDeliveryView()
        }

        // The bottom divider line follows the item's module-line flag in both paths.
        itemBinding.lineDivider.visibility = if (item.isVisibleModuleLine) View.VISIBLE else View.GONE
        return true
    }

    /**
     * Adds one row with every text and extra hidden. The flag and emblem images are not touched
     * here and keep their layout defaults.
     */
    private fun addEmptyDeliveryView() {
        val deliveryInfoBinding = DeliveryInfoBinding.inflate(LayoutInflater.from(itemView.context))

        deliveryInfoBinding.tvArrivalDayInfo.visibility = View.GONE
        deliveryInfoBinding.ivArrivalInfoMore.visibility = View.GONE
        deliveryInfoBinding.ivArrivalInfoMoreArrow.visibility = View.GONE
        deliveryInfoBinding.tvTodayArrivalInfo.visibility = View.GONE
        deliveryInfoBinding.tvOdInfo.visibility = View.GONE
        deliveryInfoBinding.tvDvFeeInfo.visibility = View.GONE
        deliveryInfoBinding.tvDvCstReptInfo.visibility = View.GONE
        deliveryInfoBinding.tvTmrwOnInfo.visibility = View.GONE
        deliveryInfoBinding.llDvFeeAddInfo.visibility = View.GONE
        deliveryInfoBinding.tvHdcCdNm.visibility = View.GONE
        deliveryInfoBinding.llOverseasInfo.visibility = View.GONE
        deliveryInfoBinding.tvAddText2.visibility = View.GONE
        deliveryInfoBinding.tvRgnLmtPdInfo.visibility = View.GONE
        deliveryInfoBinding.llDeliveryMoreInfoPopup.visibility = View.GONE
        deliveryInfoBinding.llSecondArrivalContainer.visibility = View.GONE

        itemBinding.collapsedContainer.addView(deliveryInfoBinding.root)
    }

    /**
     * Sends the tomorrow-delivery event and opens the entry's addText2 as a web URL.
     */
    private fun onTomorrowArrivalClick(dataItem: DvListData) {
        item.setFirebaseSelectContentData?.invoke(detailInfoTag, tmrDeliverMoreTag, null)
        openWebUrl(dataItem.addText2.orEmpty())
    }

    /**
     * Sends the delivery-time event and opens the POST landing built for this entry's type.
     */
    private fun onDeliveryTimeClick(dataItem: DvListData) {
        item.setFirebaseSelectContentData?.invoke(detailInfoTag, deliveryTimeMoreTag, null)
        openPostLink(buildLinkParams(type = dataItem.type))
    }

    private fun onOverseasDeliveryClick(dataItem: DvListData) {
        item.setFirebaseSelectContentData?.invoke(detailInfoTag, overseasShippingMoreTag, null)
        openPostLink(buildLinkParams(type = dataItem.type))
    }

    /**
     * Chooses the dlvTyp value. An overseas item forces OVS unless the type is SPIC, and PRMM maps
     * to EL_PREMIUM; the result is appended to the item's link URL. Example: URL U on a domestic
     * item with type PRMM gives U?dlvTyp=EL_PREMIUM. A null item URL leaves url null. Params are
     * shared from the item's link.
     */
    private fun buildLinkParams(type: String?): LinkAndParams {
        var finalType = type

        if (item.dlvInfo?.dmstOvsDvDvsCd == "OVS" && type != "SPIC") {
            // OVS: 해외배송
            finalType = "OVS"
        } else if (type == "PRMM") {
            finalType = "EL_PREMIUM"
        }

        val dlvParam = LinkAndParams()
        dlvParam.url = item.linkAndParams?.url?.let { url ->
            "${url}?dlvTyp=${finalType}"
        }
        dlvParam.params = item.linkAndParams?.params

        return dlvParam
    }

    /**
     * Sends the cost-saving click with trGrpCd as status, closes open layers, then moves using the
     * item's own link data.
     */
    private val popupClickListener = View.OnClickListener { view ->
        item.setFirebaseSelectContentData?.invoke(detailInfoTag, deliveryFeeSaveMoreTag, item.basicInfo?.trGrpCd)
        item.closeAllLayerView?.invoke()
        view?.let { Mover.moveLinkWithParams(it.context, item = item, linkParamsLoggerImpl = LinkParamsLogger) }
    }

    /**
     * An empty tooltip hides the info icon and leaves existing listeners in place. Otherwise the
     * same listener opens the tooltip from either the whole row or the icon and sends desiredTag.
     */
    private fun bindDeliveryAndArrivalInfo(tooltipTextInfo: String?, desiredTag: String?, binding: DeliveryInfoBinding) {
        if (!tooltipTextInfo.isNullOrEmpty()) {
            binding.ivArrivalInfoMore.visibility = View.VISIBLE
            val tooltipClick = View.OnClickListener {
                item.setFirebaseSelectContentData?.invoke(detailInfoTag, desiredTag, null)
                showComposePopup(tooltipTextInfo, binding.cvArrivalInfoTooltip)
            }
            binding.llDeliveryAndArrivalInfo.setOnClickListener(tooltipClick)
            binding.ivArrivalInfoMore.setOnClickListener(tooltipClick)
        } else binding.ivArrivalInfoMore.visibility = View.GONE
    }

    /**
     * Layers are closed before the URL is resolved. If the manager is absent or yields no URL,
     * nothing opens but the layers stay closed.
     */
    private fun openPostLink(params: LinkAndParams) {
        item.closeAllLayerView?.invoke()

        val postParams = Mover.Params(itemView.context, LinkType.POST_WEBVIEW_IN_PRODUCT_DETAIL)
        val linkUrl = item.linkAndParamsManager?.getLinkUrlFromLinkAndParams(params)
        if (linkUrl != null) {
            postParams.postUrl = linkUrl
            postParams.postParams = item.linkAndParamsManager?.getPostParamsFromLinkAndParams(params)
            Log2.logKeyValue(LogTagProvider.TAG, "linkAndParams linkUrl = ${postParams.postUrl}")
            Log2.logKeyValue(LogTagProvider.TAG, "=============== postParamsFromLinkAndParams ============= ")
            postParams.postParams?.let { LogUtils.logAll(it) }
            Log2.logKeyValue(LogTagProvider.TAG, "=============== postParams ============= ")
            Mover.openLanding(postParams)
        }
    }

    /**
     * Sets the shared flag before composing. A null composeView only changes the flag.
     */
    private fun showComposePopup(message: String, composeView: ComposeView?) {
        isShown = true

        composeView?.setContent {
            TooltipHost(message = message) { isShown = false }
        }
    }

    /**
     * Creates a new ImpressionTracker on each call for the view and attaches its listener, with a
     * view-content event carrying the given type, name and status.
     */
    private fun logPdpEvent(view: View, contentType: String, contentName: String, contentStatus: String) {
        ImpressionTracker().apply {
            initImpression2(
                view = view,
                screenName = ImpressionTracker::class.java.simpleName
            )
            setupAttachListener()
            screenFa = LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_CONTENT)
                setContentType(contentType)
                setContentName(contentName)
                setContentStatus(contentStatus)
            }.build()
        }
    }

    /**
     * Inflates the layout against the parent without attaching it, and passes both the root and
     * the binding to the holder.
     */
    class DeliveryInfoViewHolderFactory: ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = PdDeliveryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DeliveryInfoViewHolder(binding.root, binding)
        }
    }
}
