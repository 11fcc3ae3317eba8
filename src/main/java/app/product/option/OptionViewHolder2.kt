/*
 * Binds one purchase-option row and works out an OptionStockState that decides what a tap does.
 * bind fetches the stock mapping through the entity's getOptionMappingInfoItem. It then resets
 * visibility and style depending on whether this is the last option list, and runs bindStock.
 * bindStock sets the price and stock text and moves the state through showSoldOut, showRestock or
 * resetToAvailable. On rows that are not in the last list a tap always calls updateOption. On
 * last-list rows it calls updateOption only when the state is AVAILABLE, or opens the restock
 * popup when it is RESTOCK. Subclasses can override the three style hooks.
 */
package app.product.option

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.injection.BaseImageViewHolder
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.list.setRoleDescription
import app.ui.binding.OptionTextItemBinding
import app.ui.decor.runSafely
import app.util.AppHelpers
import app.util.SpanUtils
import viewutil.ViewPaddingUtils
import app.util.toPriceLong
import com.renlavel.R
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity
import com.renlavel.on.product.retrofit.model.OptionMappingInfoItem

open class OptionViewHolder2(itemView: View, private val binding: OptionTextItemBinding) :
    BaseImageViewHolder(itemView) {

    init {
        binding.container.setOnClickListener { onOptionClick(this, it) }
    }

    var entity: PdOptionLayerOptionEntity? = null
    /**
     * Only rows of the last option list show price and stock and have their taps gated by state.
     */
    var lastOption: Boolean = false
    /**
     * These three are captured in bind and passed to the restock popup on click.
     */
    var noOptionItem: Boolean = false
    var itemNo: String? = null
    var productNo: String? = null

    private val restockBellIcon: Drawable? =
        ContextCompat.getDrawable(itemView.context, R.drawable.icon_restock_bell)

    /**
     * Only code in this class writes the state; the click handler reads it.
     */
    var state: OptionStockState = OptionStockState.AVAILABLE
        private set

    /**
     * A row that is not in the last list and has "END" gets the sold-out prefix, while a last-list
     * row with "END" gets the sale-end prefix. isSoldOutOrRestock true always gives sold-out.
     */
    private fun getStatusPrefix(item: OptionMappingInfoItem?): String {
        return when {
            item?.isSoldOutOrRestock == true || (!lastOption && item?.sitmNoSlStatCd == "END") -> {
                "[${itemView.context.getString(R.string.pd_option_sold_out)}] "
            }
            item?.sitmNoSlStatCd == "END" -> {
                "[${itemView.context.getString(R.string.pd_option_sale_end)}] "
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Clears the bell icon, the underline and the black colour that showRestock may have left on a
     * reused holder.
     */
    private fun resetStyle() {
        binding.stockQuantity.apply {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // Clears only the underline bit and keeps the other paint flags.
            paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            setTextColor(ContextCompat.getColor(itemView.context, R.color.gray2))
        }
    }

    private fun resetToAvailable() {
        setAvailableStyle()
        state = OptionStockState.AVAILABLE
    }

    open fun setAvailableStyle() {
        binding.container.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_lightgray3_1dp_rectangle_left_right)
        binding.optionName.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
    }

    open fun setSoldOutStyle() {
        binding.container.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_gray_stroke_lightgray3_1dp_rectangle_left_right)
        binding.optionName.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray2))
    }

    /**
     * Same background as the available style, but with gray text.
     */
    open fun setDisabledStyle() {
        binding.container.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_lightgray3_1dp_rectangle_left_right)
        binding.optionName.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray2))
    }

    private fun bindStock(stockStr: String, item: OptionMappingInfoItem) {
        val statusCode = item.sitmNoSlStatCd
        // A non-numeric quantity throws here; bind calls this through runSafely.
        val stockCount = stockStr.toInt()
        val priceValue = item.displayPrc.toPriceLong()
        // A price of zero or less blanks the price text; when isNotLoggedIn is true the
        // price is blanked instead of formatted.
        if (priceValue > 0) {
            if (AppHelpers.isNotLoggedIn(
                    itemView.context.applicationContext,
                    entity?.dlcrtYn,
                    entity?.dlcrtPrcDpYn,
                )
            ) binding.optionPrice.text = ""
            else binding.optionPrice.text = SpanUtils.formatPriceText(priceValue.toString(), "원", 12, true)
        } else {
            binding.optionPrice.text = ""
        }
        when {
            // With "SALE", a count of 0 or less is sold out. Otherwise 3 shows the out_of_stock
            // text with "3", 8 shows the stock_count text, and 11 or hideStkQty true shows
            // nothing.
            statusCode == "SALE" -> {
                when (stockCount) {
                    in Int.MIN_VALUE .. 0 -> {
                        val text = itemView.context.getString(R.string.pd_option_sold_out)
                        showSoldOut(text)
                    }
                    else -> {
                        binding.stockQuantity.text = when {
                            item.hideStkQty == true -> {
                                ""
                            }
                            stockCount <= 5 -> {
                                itemView.context.getString(R.string.pd_option_out_of_stock, stockStr)
                            }
                            stockCount <= 10 -> {
                                itemView.context.getString(R.string.pd_option_stock_count, stockStr)
                            }
                            else -> {
                                ""
                            }
                        }
                        binding.optionPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
                        resetToAvailable()
                    }
                }
            }
            // "END" shows sale-end whatever the stock count.
            statusCode == "END" -> {
                val text = itemView.context.getString(R.string.pd_option_sale_end)
                showSoldOut(text)
            }
            // Reached only when the status is neither "SALE" nor "END". Last-list rows get the
            // tappable restock style, other rows get sold-out styling with no text.
            item.isRestockAlarmProduct || item.isTempSoldOutRestockAlarmProduct -> {
                when (lastOption) {
                    true -> {
                        val text = itemView.context.getString(R.string.pd_restock_alarm)
                        showRestock(text)
                    }
                    else -> {
                        showSoldOut("")
                    }
                }
            }
            item.isSoldOut -> {
                val text = itemView.context.getString(R.string.pd_option_sold_out)
                showSoldOut(text)
            }
            else -> {
            }
        }
    }

    /**
     * The black, underlined stock text with the bell marks the row as tappable; RESTOCK sends
     * clicks to the popup.
     */
    private fun showRestock(statusText: String) {
        setSoldOutStyle()
        binding.stockQuantity.also {
            it.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
            it.setCompoundDrawablesWithIntrinsicBounds(restockBellIcon, null, null, null)
            it.text = statusText
            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        binding.optionPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray2))
        state = OptionStockState.RESTOCK
    }

    private fun showSoldOut(statusText: String) {
        setSoldOutStyle()
        binding.stockQuantity.text = statusText
        binding.optionPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray2))
        state = OptionStockState.SOLD_OUT
    }

    /**
     * Passes the entity's keys together with this holder's position; nothing is sent when entity
     * is null.
     */
    private fun invokeUpdateOption() {
        entity?.run {
            updateOption?.invoke(
                keyOfOptionListData,
                indexOfOptionInPurchaseLayer,
                this@OptionViewHolder2.position,
                positionInStockManager,
                optionsItem,
                isQuickCart
            )
        }
    }

    override fun bind(data: Any?, position: Int): Boolean {
        if (data !is PdOptionLayerOptionEntity) {
            return false
        }
        entity = data
        this.lastOption = data.isLastOptionListItem

        val optionValueItem = data.optionsItem ?: return false
        if (optionValueItem.isNotMatchingOptionItem == true) return false

        // item is null when there is no lookup callback or no mapping, and noOptionItem records
        // that for the restock popup.
        val item = data.getOptionMappingInfoItem?.invoke(data.positionInStockManager, optionValueItem)
        val stockQuantity = item?.stkQty
        noOptionItem = item == null
        itemNo = item?.sitmNo
        productNo = item?.spdNo
        // A fixed 60dp row height; for example 60dp at density 3 is 180px. The system density is used, not the view context's.
        ViewPaddingUtils.setHeight(itemView, (60 * Resources.getSystem().displayMetrics.density).toInt())

        var rankDescription = ""
        binding.optionName.text = getStatusPrefix(item) + (optionValueItem?.label ?: "")

        // Last-list rows start as SOLD_OUT and become AVAILABLE only if bindStock finds stock on
        // sale. Other rows hide price and stock and start as AVAILABLE.
        if (lastOption) {
            binding.optionPrice.visibility = View.VISIBLE
            binding.stockQuantity.visibility = View.VISIBLE
            resetStyle()
            state = OptionStockState.SOLD_OUT
        } else {
            binding.optionPrice.visibility = View.GONE
            binding.stockQuantity.visibility = View.GONE
            resetToAvailable()
        }

        // stock text is only set when the quantity exists and could be applied
        val stockBound = if (stockQuantity != null && item != null) {
            runSafely(stockQuantity) {
                bindStock(stockQuantity, item)
            }
        } else {
            null
        }
        // A null result comes from a missing quantity or mapping, or from runSafely returning
        // null. The row then gets the disabled style with no price or stock text.
        if (stockBound == null) {
            setDisabledStyle()
            binding.stockQuantity.text = ""
            binding.optionPrice.text = ""
        }

        val colorRank = optionValueItem?.colorRank
        colorRank?.let {
            val rank = it.toInt()
            binding.rankFlagLayout.visibility = View.VISIBLE
            binding.rankFlag.text = rank.toString()

            rankDescription = itemView.context.getString(R.string.tts_pd_option_rank, rank)
        } ?: kotlin.run {
            binding.rankFlagLayout.visibility = View.GONE
        }

        // Read after bindStock so the spoken text includes the sold-out, sale-end or restock
        // status.
        val stockAmountText = binding.stockQuantity.text

        // 접근성을 위한 컨텐츠 설명 문구 추가
        binding.root.contentDescription =
            "$rankDescription ${optionValueItem?.label ?: ""} ${binding.optionPrice.text} $stockAmountText"

        // Sold-out rows clear the role description; every other state calls setRoleDescription
        // with its defaults.
        if (state == OptionStockState.SOLD_OUT) {
            binding.root.setRoleDescription(null)
        } else {
            binding.root.setRoleDescription()
        }

        return true
    }

    class OptionViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding = OptionTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OptionViewHolder2(binding.root, binding)
        }
    }

    companion object {
        private fun onOptionClick(holder: OptionViewHolder2, view: View) {
            // Rows outside the last list ignore state; SOLD_OUT last-list rows do nothing on tap.
            if (!holder.lastOption) {
                holder.invokeUpdateOption()
            } else {
                when (holder.state) {
                    OptionStockState.AVAILABLE -> holder.invokeUpdateOption()
                    OptionStockState.RESTOCK -> holder.entity?.showRestockAlarmPopup?.invoke(holder.noOptionItem, holder.itemNo, holder.productNo)
                    else -> Unit
                }
            }
        }
    }
}
