/*
 * Shows up to four delivery-type choices for a product and reports the chosen type through
 * callbacks on the delivery data. A caller sets entity and then calls refreshView, which copies
 * the delivery and basic info, binds one row per radio button type and sets each row's enabled and
 * selected state from the sale status and whether type 7 is present. Each row keeps its position
 * in a keyed tag and its type in the plain tag. onSelectorClick reads both tags, moves the
 * selection and stores the position in entity.pkgCount so the next refresh restores it. The
 * tooltip and QR buttons open a POST web view built from the entity's link and params.
 */
package com.renlavel.on.product.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.DlvInfoData
import com.renlavel.on.product.retrofit.model.LinkAndParams
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView

import app.ui.binding.DeliverySelectBinding
import extensions.getColorCompat
import link.LinkType
import app.logging.Log2.Logger
import app.logging.logAll
import app.product.state.DeliveryState
import app.mover.web.LogTagProvider.tag as logTag

class PdDeliverySelectView @JvmOverloads constructor(context: Context, attributeSet : AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated and attached to this view during construction, so every list below can read its
     * children right away.
     */
    private val binding: DeliverySelectBinding = DeliverySelectBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The four row lists are parallel: index i in each refers to the same row. refreshView indexes
     * them together, so they must stay the same length.
     */
    var selectorLayoutList: List<LinearLayout> = listOf(
        binding.firstDeliveryCaseSelectorLayout,
        binding.secondDeliveryCaseSelectorLayout,
        binding.thirdDeliveryCaseSelectorLayout,
        binding.fourthDeliveryCaseSelectorLayout
    )
    var selectorImageViewList: List<ImageView> = listOf(
        binding.firstDeliveryCaseSelector,
        binding.secondDeliveryCaseSelector,
        binding.thirdDeliveryCaseSelector,
        binding.fourthDeliveryCaseSelector
    )
    /**
     * Captured at construction, before refreshView can swap in the gray drawable, so an enabled
     * row can get its original background back. This only works because it is declared after
     * selectorImageViewList.
     */
    private val defaultSelectorBackgrounds = selectorImageViewList.map { it.background }

    var selectorTextViewList: List<ExcludeFontPaddingTextView> = listOf(
        binding.firstDeliveryText,
        binding.secondDeliveryText,
        binding.thirdDeliveryText,
        binding.fourthDeliveryText)

    var tooltipList: List<ImageView> = listOf(
        binding.tooltipButton1,
        binding.tooltipButton2,
        binding.tooltipButton3,
        binding.tooltipButton4
    )

    /**
     * Setting this has no visible effect until refreshView is called.
     */
    var entity: DeliveryState? = null
    var dlvInfoData: DlvInfoData? = null
    var basicInfoData: BasicInfoData? = null
    /**
     * Number of rows bound in the last refresh. selectPosition only touches rows below this count.
     */
    var buttonCount = 0
    /**
     * True in the END and type 7 cases, where it makes onSelectorClick ignore every tap.
     */
    var buttonAllDisable = false

    init {
        // Listeners go on the row layouts, so a tap anywhere in a row counts. The tags read in
        // onSelectorClick are also set on these layouts.
        selectorLayoutList.forEach { layout ->
            layout.setOnClickListener { v -> onSelectorClick(v) }
        }
        binding.btnQrInfo.setOnClickListener {
            onQrDeliveryClick(context, it)
        }
    }

    private fun onQrDeliveryClick(context: Context, v: View) {
        val moduleInfo = entity
        // Open layers are closed before the landing page is opened.
        moduleInfo?.closeAllLayerView?.invoke()
        val p = Mover.Params(
            context,
            LinkType.POST_WEBVIEW_IN_PRODUCT_DETAIL
        )
        p.postUrl = moduleInfo?.linkAndParamsManager?.getLinkUrl(moduleInfo?.linkAndParams) + "?dlvTyp=QR"
        p.postParams = moduleInfo?.linkAndParamsManager?.getPostParamsFromLinkAndParams(moduleInfo?.linkAndParams)
        Logger.log(logTag(), "linkAndParams linkUrl = ${p.postUrl}")
        Logger.log(logTag(), "=============== postParamsFromLinkAndParams ============= ")
        p.postParams?.logAll()
        Logger.log(logTag(), "=============== postParams ============= ")
        Mover.openLanding(p)
    }

    private fun buildLinkAndParams(dlvTyp: String?): LinkAndParams {
        val dvList = entity?.dlvInfo?.dmstOvsDvDvsCd
        // The "OVS" branch is checked first, so "PRMM" on an overseas product becomes "OVS", not
        // "EL_PREMIUM". "SPIC" always passes through unchanged.
        val dlvTyp = when {
            dvList == "OVS" && dlvTyp != "SPIC" -> "OVS"
            dlvTyp == "PRMM" -> "EL_PREMIUM"
            else -> dlvTyp
        }
        val linkAndParams = LinkAndParams().apply {
            // With no entity, the returned LinkAndParams keeps its default url and params.
            entity?.let { moduleInfo ->
                url = moduleInfo.linkAndParams?.url?.let { it + "?dlvTyp=" + dlvTyp }

                params = moduleInfo.linkAndParams?.params
            }
        }
        return linkAndParams
    }

    private fun onTooltipClick(v: View) {
        openPostWebView(v)
    }
    /**
     * 배송타입값 현지화(한글값으로 변경)
     * deliveryType : 1 : 정기배송, 2 : 오늘배송, 3 : 선물하기, 4 : 스마트픽(trGrpCd 가 LH 이면 바로배송), 5 : 당일배송, 6 : 바로배송, 7 : 바로배송, 8 : 현장에서 받기, 그 외 : 일반배송
     * */
    fun getDeliveryTypeText(deliveryType: Int): String = when (deliveryType) {
        1 -> "정기배송"
        2 -> "오늘배송"
        3 -> "선물하기"
        // Reads basicInfoData, so it depends on refreshView assigning that field before any row is
        // bound.
        4 -> if (basicInfoData?.trGrpCd == "LH") {
            "바로배송"
        } else {
            "스마트픽"
        }
        5 -> "당일배송"
        6, 7 -> "바로배송"
        8 -> "현장에서 받기"
        else -> "일반배송"
    }

    /**
     * entity.dlvInfo 데이터 객체 내 radioButtonList 데이터를 통해 배송구분 선택 영역에 데이터 바인딩함
     * text - 배송구분 텍스트 정보 표시
     * enabled - 배송구분 선택여부 t/f
    */
    fun refreshView() {
        // With no entity the content is hidden, and the rows keep whatever state they had.
        this.entity ?: run {
            binding.contentLayout.isGone = true
            return
        }

        dlvInfoData = entity?.dlvInfo
        // Must be assigned before bindSelector runs, because getDeliveryTypeText reads it.
        basicInfoData = entity?.basicInfo

        binding.contentLayout.isVisible = true

        // Every row is hidden first, and only bindSelector shows a row again. Rows beyond the
        // radio button list therefore stay hidden.
        binding.firstDeliveryCaseSelectorLayout.isVisible = false
        binding.secondDeliveryCaseSelectorLayout.isVisible = false
        binding.thirdDeliveryCaseSelectorLayout.isVisible = false
        binding.fourthDeliveryCaseSelectorLayout.isVisible = false
        binding.btnQrInfo.isVisible = false

        selectorLayoutList.forEachIndexed { index, layout ->
            layout.setTag(R.id.tag_key_position, index)
            layout.isSelected = false
            layout.tag = null
        }

        // Caps the rows at four. Six types bind four rows, and a null or empty list binds none.
        buttonCount = minOf(selectorLayoutList.size, dlvInfoData?.radioButtonList?.size ?: 0)

        // 판매상태가 END 인 경우 모든 배송구분 비활성화
        if (dlvInfoData?.slStatCd == "END"){
            (0 until buttonCount).forEach { index ->
                val deliveryType = dlvInfoData?.radioButtonList?.getOrNull(index)
                deliveryType?.let {
                    bindSelector(index, it)
                    selectorLayoutList[index].isEnabled = false
                    selectorImageViewList[index].isEnabled = false
                    selectorImageViewList[index].setBackgroundResource(R.drawable.shape_oval_solid_gray7_stroke_lightgray3)
                    selectorTextViewList[index].setTextColor(context.getColorCompat(R.color.gray4))
                }
            }
            // Every row is disabled, so taps are ignored until the next refresh.
            buttonAllDisable = true
        } else {
            // 배송타입 7 이 포함된 경우 7 만 활성화 및 선택하고 나머지는 비활성화
            if (dlvInfoData?.radioButtonList?.contains(7) == true) {
                (0 until buttonCount).forEach { index ->
                    dlvInfoData?.radioButtonList?.getOrNull(index)?.let { deliveryType ->
                        if (deliveryType == 7) {
                            bindSelector(index, deliveryType)
                            selectorLayoutList[index].isEnabled = true
                            selectorLayoutList[index].isSelected = true
                            selectorImageViewList[index].background = defaultSelectorBackgrounds[index]
                            selectorTextViewList[index].setTextColor(context.getColorCompat(R.color.black1))
                            // Reports type 7 as the chosen type, since the user cannot pick any
                            // other.
                            dlvInfoData?.setDeliveyType?.invoke(deliveryType)
                        } else {
                            bindSelector(index, deliveryType)
                            selectorLayoutList[index].isEnabled = false
                            selectorImageViewList[index].isEnabled = false
                            selectorImageViewList[index].setBackgroundResource(R.drawable.shape_oval_solid_gray7_stroke_lightgray3)
                            selectorTextViewList[index].setTextColor(context.getColorCompat(R.color.gray4))
                        }
                    }
                }
                // The type 7 row is already selected and the others are disabled, so taps are
                // ignored.
                buttonAllDisable = true
            } else {
                (0 until buttonCount).forEach { index ->
                    val deliveryType = dlvInfoData?.radioButtonList?.getOrNull(index)
                    deliveryType?.let {
                        bindSelector(index, it)
                        selectorLayoutList[index].isEnabled = true
                        selectorImageViewList[index].isEnabled = true
                        selectorImageViewList[index].background = defaultSelectorBackgrounds[index]
                        selectorTextViewList[index].setTextColor(context.getColorCompat(R.color.black1))
                    }
                }
                // 첫 배송타입이 8(현장에서 받기)인 경우 QR 안내 버튼 표시
                dlvInfoData?.radioButtonList?.getOrNull(0)?.let {
                    // Only position 0 is checked. A type 8 at any other position leaves the QR
                    // button hidden.
                    if (it == 8) {
                        binding.btnQrInfo.isVisible = true
                    }
                }
                // Row 0 is marked selected even when no rows were bound. In that case its plain
                // tag is still null from the reset, so no type is reported.
                selectorLayoutList[0].isSelected = true
                (selectorLayoutList[0].tag as? Int)?.let { dlvInfoData?.setDeliveyType?.invoke(it) }
                buttonAllDisable = false
            }
        }

        // pkgCount holds the position last picked in onSelectorClick, so this runs after every
        // branch except the forced type 7 one and overrides the default selection made above when
        // the view is rebuilt.
        if (dlvInfoData?.slStatCd == "END" || dlvInfoData?.radioButtonList?.contains(7) != true) {
            selectPosition(entity?.pkgCount ?: 0)
        }
    }

    /**
     * The plain tag set here holds the type that onSelectorClick and the default selection read.
     */
    fun bindSelector(index: Int, deliveryType: Int) {
        selectorLayoutList[index].isVisible = true
        selectorTextViewList[index].text = getDeliveryTypeText(deliveryType)
        selectorLayoutList[index].tag = deliveryType
        bindTooltip(index, deliveryType)
    }

    fun bindTooltip(index: Int, deliveryType: Int) {
        // The tooltip is shown only for types 4, 6 and 7, and its listener is attached only when
        // it is shown.
        val shouldShowTooltip = deliveryType == 4 || deliveryType == 6 || deliveryType == 7
        tooltipList.getOrNull(index)?.isVisible = shouldShowTooltip

        if (shouldShowTooltip) {
            tooltipList.getOrNull(index)?.setOnClickListener { onTooltipClick(it) }
        }
    }
    /**
     * 툴팁 클릭시 배송타입 안내 링크를 웹뷰로 이동하는 함수
     * @param v : 클릭한 뷰 객체
     * dvList2 의 인덱스 1값의 배송타입을 기준으로 함
     * buildLinkAndParams? 배송타입값을 link url에 쿼리스트링으로 추가하는 전처리 함수
     * moduleInfo? entity는 LinkedModuleInfo 를 상속함
    */
    fun openPostWebView(v: View) {
        val dvList1 = dlvInfoData?.dvList2?.getOrNull(1)
        // The delivery type for the link comes from dvList2, not from the row whose tooltip was
        // tapped.
        val linkAndParams = buildLinkAndParams(dvList1?.type)
        val param = Mover.Params(
            context,
            LinkType.POST_WEBVIEW_IN_PRODUCT_DETAIL
        )
        entity?.let { moduleInfo ->
            moduleInfo.linkAndParamsManager?.getLinkUrl(linkAndParams)?.let { url ->
                param.postUrl = url
                param.postParams = moduleInfo.linkAndParamsManager?.getPostParamsFromLinkAndParams(linkAndParams)
                Logger.log(logTag(), "linkAndParams linkUrl = ${param.postUrl}")
                Logger.log(logTag(), "=============== postParamsFromLinkAndParams ============= ")
                param.postParams?.logAll()
                Logger.log(logTag(), "=============== postParams ============= ")
                Mover.openLanding(param)
            }
        }
    }

    /**
     * A position outside the bound rows deselects them all. For example, pkgCount 3 with
     * buttonCount 2 leaves no row selected.
     */
    fun selectPosition(positionOfSelector: Int) {
        (0 until buttonCount).forEach { index ->
            selectorLayoutList[index].isSelected = index == positionOfSelector
        }
    }
    /**
     * 배송구분 선택 영역에 대한 클릭이벤트 처리함수
     * 배송타입에 맞게 selected 처리만 함
     * isSelected 상태이거나 전체 비활성 상태면 return 처리(변경필요없음)
    */
    fun onSelectorClick(v: View) {
        if(v.isSelected || buttonAllDisable) return

        // A missing or non-Int tag becomes -1, which the check below rejects.
        val positionOfSelector = v.getTag(R.id.tag_key_position) as? Int ?: -1 //selectPosition
        val deliveyType = v.tag as? Int ?: -1 //dlvInfoData.setDeliveyType

        if (positionOfSelector < 0 || deliveyType < 0) return

        // The selection is updated first, then changeDeliveyType is called. The position is then
        // stored and setDeliveyType is called with the same type.
        selectPosition(positionOfSelector)
        dlvInfoData?.changeDeliveyType?.invoke(deliveyType)
        // Stored so that the next refreshView restores this row through selectPosition.
        entity?.pkgCount = positionOfSelector
        dlvInfoData?.setDeliveyType?.invoke(deliveyType)
    }

}
