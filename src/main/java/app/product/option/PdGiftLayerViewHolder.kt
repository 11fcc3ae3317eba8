/*
 * Shows one gift choice in a dropdown: its name, a stock message and sold-out or available
 * styling, with the price hidden. Tapping the row calls the item's updateDropdownGift with its
 * key, dropdown index, this row's position and the gift, through a static helper also reachable
 * from Java. Layout and styles come from OptionViewHolder2; the class is open, and
 * PdGiftSoldOutViewHolder overrides both style methods.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.OptionTextItemBinding
import com.renlavel.R
import com.renlavel.on.product.entity.PdGiftLayerItemEntity

open class PdGiftLayerViewHolder(itemView: View, private val binding: OptionTextItemBinding) :
    OptionViewHolder2(itemView, binding) {
    class PdGiftLayerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams
        ): BaseViewHolder {
            val binding = OptionTextItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            return PdGiftLayerViewHolder(binding.root, binding)
        }
    }

    companion object {
        @JvmStatic
        fun onDropdownClick(item: Any?, position: Int, it: View) {
            // The unchecked cast means only PdGiftLayerItemEntity may be passed in.
            with(item as PdGiftLayerItemEntity) {
                updateDropdownGift?.invoke(
                    keyOfOptionListData,
                    indexOfDropdownInPurchaseLayer,
                    position,
                    giftItem
                )
            }
        }
    }


    override fun bindItem(item: Any?, position: Int): Boolean {
        if (item !is PdGiftLayerItemEntity) return false

        with(binding) {
            optionName.text = item.giftItem?.gftPblcStnc ?: ""
            // A missing gift or missing stock becomes -1, which falls into the sold-out branch.
            val stockCount = item.giftItem?.stkQty ?: -1L
            if (stockCount <= 0) {
                stockQuantity.text = itemView.context.getString(R.string.pd_option_sold_out)
                setSoldOutStyle()
            } else {
                // For example, 3 in stock gives the low-stock text with "3", 8 gives the
                // stock-count text, and 11 or more leaves the text empty.
                stockQuantity.text = when {
                    stockCount <= 5 -> itemView.context.getString(R.string.pd_option_out_of_stock, stockCount.toString())
                    stockCount <= 10 -> itemView.context.getString(R.string.pd_option_stock_count, stockCount.toString())
                    else -> ""
                }
                setAvailableStyle()
            }
        }
        binding.optionPrice.visibility = View.GONE

        binding.container.setOnClickListener {
            onDropdownClick(item, position, it)
        }
        return true
    }

}
