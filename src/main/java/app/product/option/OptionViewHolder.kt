/*
 * Binds one purchase option row. bindItem reads a PdOptionLayerOptionEntity, fetches its
 * OptionMappingInfoItem through the entity's callback, writes the name with a status prefix, and
 * hands off to bindStockStatus, which sets the price, stock text and frame style. Binding fills
 * stockState, isLastItem, hasNoMappingInfo, itemNo and spdNo. The click listener reads them later,
 * either forwarding the option through updateOption or, for a last-list row in RESTOCK state,
 * opening the restock alarm popup. Each style helper rewrites the dim, background and name colour,
 * so a recycled holder does not keep the previous row's look.
 */
package app.product.option

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.injection.BaseImageViewHolder
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.BundleOptionItemBinding
import app.ui.decor.runSafely
import app.list.setRoleDescription as setButtonRoleDescription
import app.list.setRoleDescription
import app.util.AppHelpers
import app.util.SpanUtils
import params.ViewHolderParams
import com.renlavel.R
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity
import com.renlavel.on.product.retrofit.model.OptionMappingInfoItem
import kotlin.math.roundToInt

open class OptionViewHolder(itemView: View, val binding: BundleOptionItemBinding) : BaseImageViewHolder(itemView) {
    private var option: PdOptionLayerOptionEntity? = null

    private var isLastItem = false
    private var hasNoMappingInfo = false

    private var itemNo: String? = null
    private var spdNo: String? = null

    /**
     * Loaded once per holder and reused on every restock bind; getDrawable may return null, in
     * which case no icon is drawn.
     */
    private val restockIcon = ContextCompat.getDrawable(itemView.context, R.drawable.icon_restock_bell)

    /**
     * Changed only by showSoldOutLabel, showRestockLabel, resetToAvailable and bindItem. Its value
     * decides both the tap action and the accessibility role.
     */
    var stockState = OptionStockState.AVAILABLE

    init {
        // Rows that are not last always forward the tap. A last row forwards only when AVAILABLE
        // and opens the restock popup when RESTOCK. Any other state, such as SOLD_OUT, ignores the
        // tap.
        binding.layoutOption.setOnClickListener {
            if (isLastItem.not()) {
                invokeOptionUpdate()
            } else {
                when (stockState) {
                    OptionStockState.AVAILABLE -> invokeOptionUpdate()
                    OptionStockState.RESTOCK -> option?.showRestockAlarmPopup?.invoke(hasNoMappingInfo, itemNo, spdNo)
                    else -> {}
                }
            }
        }
    }

    /**
     * Called without text for restock rows that are not last, which greys the frame but shows no
     * stock label.
     */
    private fun showSoldOutLabel(text: String = "") {
        showStockFrame()
        binding.tvStock.text = text    // 품절
        binding.tvPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray2))
        stockState = OptionStockState.SOLD_OUT
    }

    // 옵션명 앞에 붙는 [품절]/[판매종료] 표시
    fun getStatusPrefix(optionMappingInfoItem: OptionMappingInfoItem?): String {
        // A row that is not last counts a status of END as sold out, while a last row gets the
        // sale-end prefix for END. With no mapping info, neither branch matches and no prefix is
        // added.
        val isSoldOut = optionMappingInfoItem?.isSoldOutOrRestock == true ||
            (isLastItem.not() && optionMappingInfoItem?.sitmNoSlStatCd == "END")

        return if (isSoldOut) {
            "[${itemView.context.getString(R.string.pd_option_sold_out)}] "
        } else if (optionMappingInfoItem?.sitmNoSlStatCd == "END") {
            "[${itemView.context.getString(R.string.pd_option_sale_end)}] "
        } else {
            ""
        }
    }

    fun resetLabelStyle() {
        // Undoes what showRestockLabel adds (icon, underline, black text) so a recycled last row
        // starts plain.
        binding.tvStock.apply {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // Masking with the inverted flag clears only the underline bit and keeps the other
            // paint flags.
            paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            setTextColor(ContextCompat.getColor(itemView.context, R.color.gray2))
        }
    }

    fun resetToAvailable() {    // 구매가능
        applyAvailableStyle()
        stockState = OptionStockState.AVAILABLE
    }

    open fun applyAvailableStyle() {
        binding.includeItemImage.vImageDim.isVisible = false
        binding.layoutOption.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_lightgray3_1dp_rectangle_left_right)
        binding.tvOptionName.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
    }

    /**
     * Adds 3dp of padding on every side of the image using the system density; at density 3.0 that
     * is 9px each.
     */
    open fun applyNoMappingStyle() {
        binding.includeItemImage.ivItemImage.background = ContextCompat.getDrawable(itemView.context, R.drawable.drawable_product_detail_no_mapping_selector)
        binding.includeItemImage.ivItemImage.setPadding(
            (Resources.getSystem().displayMetrics.density * 3f).roundToInt(), (Resources.getSystem().displayMetrics.density * 3f).roundToInt(),
            (Resources.getSystem().displayMetrics.density * 3f).roundToInt(), (3f * Resources.getSystem().displayMetrics.density).roundToInt(),
        )
        binding.includeItemImage.vImageDim.isVisible = false
        binding.layoutOption.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_lightgray3_1dp_rectangle_left_right)
        binding.tvOptionName.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray2))
    }

    open fun showStockFrame() {
        binding.includeItemImage.vImageDim.isVisible = true
        binding.layoutOption.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_gray_stroke_lightgray3_1dp_rectangle_left_right)
        binding.tvOptionName.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray2))
    }

    fun bindStockStatus(key: String, optionMappingInfoItem: OptionMappingInfoItem) {
        val statusType = optionMappingInfoItem.sitmNoSlStatCd
        // key must be a decimal integer string, because toInt throws on anything else.
        val stockCnt = key.toInt()
        // A missing displayPrc becomes 0, which takes the branch that clears the price.
        val price = optionMappingInfoItem.displayPrc ?: 0L

        // Only a positive price is shown; otherwise the text of an earlier bind is cleared.
        if (price > 0) {
            binding.tvPrice.text = SpanUtils.makePriceText(price.toString(), "원", 12, true)
        } else {
            binding.tvPrice.text = ""
        }

        // 1. 판매중
        if (statusType == "SALE") {
            // Thresholds on the parsed count: 0 or less is sold out, 1–5 uses the low-stock
            // string, 6–10 uses the count string, and above 10 is blank. For example, key "7"
            // shows pd_option_stock_count with "7".
            if (stockCnt <= 0) {
                val text = itemView.context.getString(R.string.pd_option_sold_out)  // 품절
                showSoldOutLabel(text)
            } else {
                if (optionMappingInfoItem.hideStkQty == true) {
                    binding.tvStock.text = ""
                } else {
                    binding.tvStock.text = when {
                        stockCnt <= 5 -> itemView.context.getString(R.string.pd_option_out_of_stock, key)
                        stockCnt <= 10 -> itemView.context.getString(R.string.pd_option_stock_count, key)
                        else -> ""
                    }
                }
                binding.tvPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
                // Restores the available frame that an earlier sold-out or restock bind of this
                // holder may have greyed.
                resetToAvailable()
            }
        } else if (statusType == "END") {
            // 2. 판매종료
            val text = itemView.context.getString(R.string.pd_option_sale_end)  // 판매종료
            showSoldOutLabel(text)
        } else if (optionMappingInfoItem.isRestockAlarmProduct || optionMappingInfoItem.isTempSoldOutRestockAlarmProduct) {
            if (isLastItem.not()) {
                showSoldOutLabel()
            } else {
                val text = itemView.context.getString(R.string.pd_restock_alarm)  // 재입고 알림
                showRestockLabel(text)
            }
        } else if (optionMappingInfoItem.isSoldOut) {
            val text = itemView.context.getString(R.string.pd_option_sold_out)   // 품절
            showSoldOutLabel(text)
        }
    }

    /**
     * Setting RESTOCK here is what lets a tap on a last row open the restock alarm popup.
     */
    fun showRestockLabel(text: String) {
        showStockFrame()
        binding.tvStock.apply {
            setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
            setCompoundDrawablesWithIntrinsicBounds(restockIcon, null, null, null)
            setText(text)
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        binding.tvPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray2))
        stockState = OptionStockState.RESTOCK   // 재입고 알림
    }

    fun invokeOptionUpdate() {
        // Does nothing when option or its updateOption callback is null; otherwise passes the
        // entity's keys together with this holder's position.
        option?.updateOption?.invoke(
            option?.keyOfOptionListData,
            option?.indexOfOptionInPurchaseLayer,
            position,
            option?.positionInStockManager,
            option?.optionsItem,
            option?.isQuickCart
        )
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(item: Any?, pos: Int): Boolean {
        // For an item of the wrong type this returns false before assigning, so the earlier option
        // stays in place.
        this.option = item as? PdOptionLayerOptionEntity ?: return false
        isLastItem = option?.isLastOptionListItem ?: false

        // By this point option has already been replaced, even though the bind is reported as
        // failed.
        val optionItem = option?.optionsItem ?: return false

        // Null when the entity has no lookup callback or the callback finds nothing; that null
        // drives hasNoMappingInfo and the no-mapping style below.
        val optionMappingInfoItem = option?.getOptionMappingInfoItem?.invoke(option?.positionInStockManager, optionItem)
        val stockCount = optionMappingInfoItem?.stkQty
        hasNoMappingInfo = optionMappingInfoItem == null
        itemNo = optionMappingInfoItem?.sitmNo
        spdNo = optionMappingInfoItem?.spdNo
        // Must come after isLastItem is set, because getStatusPrefix reads it.
        val status = getStatusPrefix(optionMappingInfoItem)
        binding.tvOptionName.text = "${status}${optionItem.label ?: ""}"

        // Only last rows show price and stock; they clear leftover label styling here and leave
        // the frame to bindStockStatus.
        if (isLastItem) {
            binding.tvPrice.isVisible = true
            binding.tvStock.isVisible = true
            resetLabelStyle()
            stockState = OptionStockState.AVAILABLE
        } else {
            binding.tvPrice.isVisible = false
            binding.tvStock.isVisible = false
            resetToAvailable()
        }

        // When stkQty is null, the elvis branch applies the no-mapping style and clears both
        // texts.
        stockCount?.runSafely {
            optionMappingInfoItem?.let {
                bindStockStatus(stockCount, it)
            }
        } ?: run {
            applyNoMappingStyle()
            binding.tvStock.text = ""
            binding.tvPrice.text = ""
        }

        val rankInt = option?.optionsItem?.colorRank?.toInt()
        val reportImageUrl = optionItem.rprtImgUrl
        val chipImageUrl = optionItem.clrChipImgUrl

        bindImage(reportImageUrl, chipImageUrl, binding.includeItemImage.ivItemImage)
        var rankDesc = ""

        // The rank badge and its spoken description appear only when the option has a colorRank.
        if (rankInt != null) {
            binding.rankLayout.isVisible = true
            binding.tvRank.text = "$rankInt"
            rankDesc = itemView.context.getString(R.string.tts_pd_option_rank, rankInt)
        } else {
            binding.rankLayout.isVisible = false
        }

        // Built after stock binding so that it reads the final price and stock texts.
        binding.root.contentDescription = "${rankDesc} ${optionItem.label ?: ""} ${binding.tvPrice.text} ${binding.tvStock.text}"
        // Sold-out rows drop the button role; every other state is announced as a button.
        if (stockState == OptionStockState.SOLD_OUT) {
            binding.root.setRoleDescription(null)
        } else {
            binding.root.setButtonRoleDescription()
        }
        return true
    }

    /**
     * Inflates without attaching so the RecyclerView can attach the row itself.
     */
    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams) : BaseViewHolder {
            val binding = BundleOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OptionViewHolder(binding.root, binding)
        }
    }
}
