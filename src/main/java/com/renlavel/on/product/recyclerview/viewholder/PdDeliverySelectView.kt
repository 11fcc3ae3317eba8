/*
 * Renders a product-detail row offering up to four delivery-option selectors, filled from the
 * integer delivery types in the entity's delivery info. bindView resets all four selectors, then
 * fills them in one of three modes chosen by sale status and list content, storing each selector's
 * type and index in view tags. Clicks read those tags back, move the selection, refresh the
 * description area and report the type through callbacks held in the delivery info. The tooltip
 * button relies on a tag that setDeliveryDesc sets, so it shows text only after a description has
 * been rendered for a matching type.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.renlavel.on.R
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.core.utils.log
import com.renlavel.on.databinding.VhPdDeliverySelectBinding
import com.renlavel.on.ext.getColorById
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.sub.POST_MOVER_TAG
import com.renlavel.on.product.entity.PdDeliverySelectEntity
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.DlvInfoData
import com.renlavel.on.ui.dialog.SimplePopupWindow
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView
import kotlin.math.roundToInt
import org.joda.time.DateTime

class PdDeliverySelectView(itemView: View, binding: VhPdDeliverySelectBinding) :
    BaseViewHolder(itemView) {
    class Creator : HolderCreator {
        /**
         * Inflates without attaching to the parent, leaving attachment to the caller.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhPdDeliverySelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return PdDeliverySelectView(binding.root, binding)
        }
    }

    /**
     * Item-level clicks do nothing; selection is handled by the per-selector listeners set in
     * init.
     */
    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    private val mBinding = binding

    /**
     * Set by bindView only after the hide check passes; the QR button and tooltip handlers read
     * it, so they act on the last entity actually shown.
     */
    var entity: PdDeliverySelectEntity? = null
    var dlvInfoData: DlvInfoData? = null
    var basicInfoData: BasicInfoData? = null
    /**
     * Bound position passed to getPossibleSmartQuick; setDeliveryDesc returns early while this is
     * null.
     */
    var adapterPosition: Int? = null

    /**
     * Replaced on every tooltip tap, so closeToolTip closes only the most recent popup.
     */
    var popupWindow: SimplePopupWindow? = null

    /**
     * The three selector lists are parallel and indexed alike; bindView caps buttonCount at their
     * size of four, so extra entries in the radio button list are not shown.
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

    var selectorTextViewList: List<ExcludeFontPaddingTextView> = listOf(
        binding.firstDeliveryText,
        binding.secondDeliveryText,
        binding.thirdDeliveryText,
        binding.fourthDeliveryText
    )

    /**
     * Number of selectors filled on the last bind; selectDeliveryType touches only this many.
     */
    var buttonCount = 0
    /**
     * True in the END and type-7 modes, where onSelectorClick ignores every tap.
     */
    var buttonAllDisable = false

    init {
        // All four selectors share one handler, which tells them apart by their tags rather than
        // by view identity.
        binding.firstDeliveryCaseSelectorLayout.setOnClickListener(::onSelectorClick)
        binding.secondDeliveryCaseSelectorLayout.setOnClickListener(::onSelectorClick)
        binding.thirdDeliveryCaseSelectorLayout.setOnClickListener(::onSelectorClick)
        binding.fourthDeliveryCaseSelectorLayout.setOnClickListener(::onSelectorClick)

        binding.btnQrInfo.setOnClickListener {
            Mover.move(
                Mover.Params(
                    context = itemView.context,
                    type = LandingType.POST_WEBVIEW_IN_PRODUCT_DETAIL
                ).apply {
                    // URL and post params both come from the same linkAndParams through the
                    // entity's manager; the log lines below only trace what is sent.
                    postUrl = "${entity?.linkAndParamsManager?.getLinkUrlFromLinkAndParams(entity?.linkAndParams)}?dlvTyp=QR"
                    postParams = entity?.linkAndParamsManager?.getPostParamsFromLinkAndParams(entity?.linkAndParams)
                    Logger.d(tag = POST_MOVER_TAG, msg = "linkAndParams linkUrl = $postUrl")
                    Logger.d(tag = POST_MOVER_TAG, msg = "=============== postParamsFromLinkAndParams ============= ")
                    postParams?.log()
                    Logger.d(tag = POST_MOVER_TAG, msg = "=============== postParams ============= ")
                }
            )
        }
        binding.tooltipButton.setOnClickListener(::showToolTip)
    }

    private fun showToolTip(v: View) {
        popupWindow = SimplePopupWindow(v.context)
        // This is the delivery type stored by setDeliveryDesc; a missing tag or any other type
        // shows nothing.
        val tooltipButtonTag = v.tag as? Int
        if (tooltipButtonTag == 6 || tooltipButtonTag == 7 || tooltipButtonTag == 4) {
            val descText: String
            val yOffset: Int
            // Types 6 and 7 share one message and a larger offset; type 4 picks its text by
            // trGrpCd.
            if(tooltipButtonTag == 6 || tooltipButtonTag == 7) {
                yOffset = 160
                descText = v.context.getString(R.string.pd_delivery_desc_now)
            } else {
                yOffset = 140
                descText = if (entity?.basicInfoData?.trGrpCd == "LH") {
                    v.context.getString(R.string.pd_delivery_desc_quick_hm)
                } else {
                    v.context.getString(R.string.pd_delivery_desc_quick)
                }
            }
            popupWindow?.setMessage(descText)

            // Offsets are in dp scaled by system density: at density 2.0 the 140 offset becomes a
            // y offset of -280 px.
            popupWindow?.showPopupWindow(
                v,
                offsetX = (16 * Resources.getSystem().displayMetrics.density).roundToInt(),
                offSetY = (-yOffset * Resources.getSystem().displayMetrics.density).roundToInt()
            )
            // When bound, hands a closer to the delivery info's callback so the popup can be
            // dismissed from outside this holder.
            adapterPosition?.let {
                dlvInfoData?.callBackClosePurchaseViewToolTip?.let { callBack ->
                    callBack{
                        closeToolTip()
                    }
                }
            }
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Data of the wrong type collapses the row and reports false to the caller.
        if (data !is PdDeliverySelectEntity) {
            mBinding.rootContainer.visibility = View.GONE
            return false
        }

        val entity = data

        // Returns true without storing the entity, so the fields keep values from any earlier
        // bind.
        if(hideViewInPresentCase(entity)) return true

        this.entity = entity

        dlvInfoData = entity.dlvInfoData
        basicInfoData = entity.basicInfoData

        adapterPosition = position

        // Restores normal sizing, undoing the zero size that hideViewInPresentCase sets on a
        // reused holder.
        mBinding.rootContainer.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        mBinding.rootContainer.visibility = View.VISIBLE
        // Everything starts hidden so a recycled holder shows only what this bind turns on.
        mBinding.firstDeliveryCaseSelectorLayout.visibility = View.GONE
        mBinding.secondDeliveryCaseSelectorLayout.visibility = View.GONE
        mBinding.thirdDeliveryCaseSelectorLayout.visibility = View.GONE
        mBinding.fourthDeliveryCaseSelectorLayout.visibility = View.GONE
        mBinding.deliveryDescLayout.visibility = View.GONE
        mBinding.btnQrInfo.visibility = View.GONE

        // The index tag is rewritten on every bind; the plain tag is cleared so an unfilled
        // selector carries no delivery type.
        selectorLayoutList.forEachIndexed { i, layout ->
            layout.setTag(R.id.tag_key_position,i)
            layout.isSelected = false
            layout.tag = null
        }

        buttonCount = kotlin.math.min(
            selectorLayoutList.size,
            dlvInfoData?.radioButtonList?.size ?: 0
        )

        // Sale ended: every option is shown greyed and disabled, none is selected and no type is
        // reported.
        if (dlvInfoData?.slStatCd == "END") {
            (0 until buttonCount).forEach { i ->
                dlvInfoData?.radioButtonList?.getOrNull(i)?.let {
                    setSelectView(i, it)
                    selectorLayoutList[i].isEnabled = false
                    selectorImageViewList[i].isEnabled = false
                    selectorTextViewList[i].setTextColor(itemView.context.getColorById(R.color.gray4))
                }
            }
            buttonAllDisable = true
        } else if (dlvInfoData?.radioButtonList?.contains(7) == true) {
            (0 until buttonCount).forEach { i ->
                dlvInfoData?.radioButtonList?.getOrNull(i)?.let { deliveryType ->
                    if (deliveryType == 7) {
                        // A list containing 7 enables, selects, describes and reports only the
                        // type-7 entries; the rest are shown disabled. For example, [1, 7] leaves
                        // selector 0 grey and selects selector 1.
                        setSelectView(i, deliveryType)
                        selectorLayoutList[i].isEnabled = true
                        selectorLayoutList[i].isSelected = true
                        selectorImageViewList[i].isEnabled = true
                        selectorTextViewList[i].setTextColor(itemView.context.getColorById(R.color.black1))
                        setDeliveryDesc(deliveryType)
                        dlvInfoData?.setDeliveyType?.invoke(deliveryType)
                    } else {
                        setSelectView(i, deliveryType)
                        selectorLayoutList[i].isEnabled = false
                        selectorImageViewList[i].isEnabled = false
                        selectorTextViewList[i].setTextColor(itemView.context.getColorById(R.color.gray4))
                    }
                }
            }
            // Taps stay blocked even though the type-7 selector looks enabled.
            buttonAllDisable = true
        } else {
            (0 until buttonCount).forEach { i ->
                dlvInfoData?.radioButtonList?.getOrNull(i)?.let {
                    // In normal mode every filled selector is enabled.
                    setSelectView(i, it)
                    selectorLayoutList[i].isEnabled = true
                    selectorImageViewList[i].isEnabled = true
                    selectorTextViewList[i].setTextColor(itemView.context.getColorById(R.color.black1))
                }
            }
            // The QR button appears only when the first option is type 8.
            if (dlvInfoData?.radioButtonList?.getOrNull(0) == 8) {
                mBinding.btnQrInfo.visibility = View.VISIBLE
            }
            // The first selector is preselected and its type, read back from the tag set by
            // setSelectView, is reported. With an empty list the tag is null and nothing is
            // reported. The description stays hidden until a tap.
            selectorLayoutList[0].isSelected = true
            (selectorLayoutList[0].tag as? Int)?.let {
                dlvInfoData?.setDeliveyType?.invoke(it)
            }
            buttonAllDisable = false
        }

        return true
    }

    private fun hideViewInPresentCase(data: PdDeliverySelectEntity): Boolean {
        // A cleared updateDeliverySelect flag collapses the row to zero size as well as hiding it.
        if (!data.updateDeliverySelect) {
            mBinding.rootContainer.layoutParams = ViewGroup.LayoutParams(0, 0)
            mBinding.rootContainer.visibility = View.GONE
            return true
        }
        return false
    }

    // The plain tag holds the delivery type; the keyed tag holds the selector index.
    private fun setSelectView(i: Int, deliveryType: Int) {
        selectorLayoutList[i].visibility = View.VISIBLE
        selectorTextViewList[i].text = getRadioButtonName(deliveryType)
        selectorLayoutList[i].tag = deliveryType
    }

    /**
     * Selects exactly one of the filled selectors; an index outside 0 until buttonCount clears
     * them all.
     */
    private fun selectDeliveryType(positionOfSelector: Int) {
        (0 until buttonCount).forEach { i ->
            selectorLayoutList[i].isSelected = (positionOfSelector == i)
        }
    }

    /**
     * Unknown types fall back to the else label; the label for type 4 depends on trGrpCd of the
     * bound basic info.
     */
    private fun getRadioButtonName(deliveryType: Int) = when (deliveryType) {
        1 -> "정기배송"
        2 -> "오늘배송"
        3 -> "선물하기"
        4 -> if (basicInfoData?.trGrpCd == "LH") "바로배송" else "스마트퀵"
        5 -> "당일배송"
        6 -> "바로배송"
        7 -> "바로배송"
        8 -> "현장에서 받기"
        else -> "일반배송"
    }

    private fun setDeliveryDesc(deliveryType: Int) {
        // Only these four types show a description; any other type hides the area.
        if (deliveryType == 6 || deliveryType == 7 || deliveryType == 4 || deliveryType == 2) {
            if (adapterPosition == null) return

            val isPossibleSmartQuickArea =
                dlvInfoData?.getPossibleSmartQuick?.invoke(adapterPosition!!) ?: false
            mBinding.deliveryDescLayout.visibility = View.VISIBLE
            mBinding.tooltipButton.visibility = View.VISIBLE
            // Set before branching so a later showToolTip matches the description being shown.
            mBinding.tooltipButton.tag = deliveryType

            if (deliveryType == 2) {
                // Type 2 uses a message-code lookup with no tooltip; a null lookup hides the whole
                // area.
                dlvInfoData?.getMessageCodeDataSet?.invoke("MSG_PD__0120")?.let {
                    mBinding.deliveryDescText.text = it
                    mBinding.tooltipButton.visibility = View.GONE

                } ?: run {
                    mBinding.deliveryDescLayout.visibility = View.GONE
                }
            } else if (deliveryType == 6 || deliveryType == 7) {
                if (isPossibleSmartQuickArea) {
                    // In-area types 6 and 7 append a time-based estimate; out of area, a null
                    // lookup keeps whatever text the view already holds.
                    mBinding.deliveryDescText.text = itemView.context.getString(R.string.pd_delivery_desc_possible_delivery_area) + descByOrderTime()
                } else {
                    dlvInfoData?.getMessageCodeDataSet?.invoke("MSG_PD__0110")?.let {
                        mBinding.deliveryDescText.text = it
                    }
                }
            } else {
                if (isPossibleSmartQuickArea) {
                    // Type 4 follows the same pattern, with its own string and message code and no
                    // time suffix.
                    mBinding.deliveryDescText.text = itemView.context.getString(R.string.pd_delivery_desc_possible_delivery_smart_quick_area)
                } else {
                    dlvInfoData?.getMessageCodeDataSet?.invoke("MSG_PD__0111")?.let {
                        mBinding.deliveryDescText.text = it
                    }
                }
            }
        } else {
            mBinding.deliveryDescLayout.visibility = View.GONE
        }
    }

    private fun closeToolTip(){
        popupWindow?.closePopupWindow()
    }

    // Picks the delivery estimate text from the current time of day (HHmmss).
    private fun descByOrderTime(): String {
        val now = DateTime.now()
        // The time is packed into a six-digit number: 14:30:05 becomes 143005, which falls in the
        // first range, and times before 10:00:00 fall to the else branch.
        val dateString = now.toString("HHmmss")
        val result = dateString.toInt()
        // A null from tryOrNull becomes an empty string, so the appended suffix is empty.
        return tryOrNull {
            when (result) {
                in 100000..185959 -> itemView.context.getString(R.string.pd_delivery_desc_within_4_hours)
                in 190000..235959 -> itemView.context.getString(R.string.pd_delivery_desc_within_14_hours_tomorrow)
                else -> itemView.context.getString(R.string.pd_delivery_desc_within_14_hours_today)
            }
        }.orEmpty()
    }

    private fun onSelectorClick(v: View) {
        // Taps on an already-selected selector, or while taps are blocked, are ignored, so the
        // callback fires only on a real change.
        if(v.isSelected || buttonAllDisable)
            return

        // Missing tags become -1, and either value below zero makes the tap do nothing.
        val clickPosition = (v.getTag(R.id.tag_key_position) as? Int) ?: -1
        val deliveryType = (v.tag as? Int) ?: -1

        if (clickPosition >= 0 && deliveryType >= 0) {
            selectDeliveryType(clickPosition)
            setDeliveryDesc(deliveryType)
            // Reports the new type through changeDeliveyType, while bindView reports its
            // preselection through setDeliveyType.
            dlvInfoData?.changeDeliveyType?.invoke(deliveryType)
        }
    }
}
