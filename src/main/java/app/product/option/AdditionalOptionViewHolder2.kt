/*
 * Binds one additional-option row: the option's name, its price, and a stock or status line chosen
 * from the sale status code and stock quantity. The price is left blank when
 * AppHelpers.isNotLoggedIn returns true for the item's flags. A SALE option with stock gets
 * setInStockStyle. Every other case goes through showStatusText, which applies setOutOfStockStyle
 * and grays the price. Factory2 inflates the layout and builds the holder. A row click re-checks
 * status and stock before passing the option detail to the item's actionInfo callback.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.injection.BaseImageViewHolder
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.product.state.AdditionalOptionItem
import app.ui.binding.ProductAdditionalTextBinding
import app.util.AppHelpers
import app.util.SpanUtils
import com.renlavel.R
import com.renlavel.on.product.retrofit.model.AdditionalOptionDetail
import params.ViewHolderParams

open class AdditionalOptionViewHolder2(val binding: ProductAdditionalTextBinding) :
    BaseImageViewHolder(binding.root) {
    /**
     * Holds the last bound item and is set before its dlcrtYn and dlcrtPrcDpYn flags are read.
     */
    private var option: AdditionalOptionItem? = null

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = ProductAdditionalTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AdditionalOptionViewHolder2(binding)
        }
    }

    override fun onBindItem(item: Any?, position: Int): Boolean {
        if (item !is AdditionalOptionItem) {
            return false
        }
        option = item
        // Returns false when the item has no option detail, leaving the views from any earlier
        // bind in place.
        val data = option?.option ?: return false
        binding.optionName.text = data.name ?: ""
        if (AppHelpers.isNotLoggedIn(itemView.context.applicationContext, option?.dlcrtYn, option?.dlcrtPrcDpYn)) {
            binding.optionPrice.text = ""
        } else {
            binding.optionPrice.text = SpanUtils.formatPrice(data.price ?: 0L, "원", 12, true)
        }

        // Stays empty unless the END or sold-out branch fills it, so an unrecognized status shows
        // an empty stock line.
        var stockCountStr = ""
        val stockQty = data.stkQty ?: 0

        // Branches are tested in order, so a SALE option with stock 0 or less shows the sold-out
        // text even though SALE is not one of the isSoldOut codes.
        when {
            (data.slStatCd == "SALE") -> {
                if (stockQty <= 0) {
                    showStatusText(itemView.context.getString(R.string.pd_option_sold_out))
                } else {
                    setInStockStyle()
                    if (data.hideStkQty == true) {
                        binding.stockQuantity.text = ""
                    } else {
                        // Example: a stock of 3 gives the out-of-stock text with "3", 8 gives the
                        // stock-count text with "8", and 20 gives an empty line.
                        binding.stockQuantity.text = if (stockQty <= 5) {
                            itemView.context.getString(R.string.pd_option_out_of_stock, stockQty.toString())
                        } else if (stockQty <= 10) {
                            itemView.context.getString(R.string.pd_option_stock_count, stockQty.toString())
                        } else {
                            stockCountStr
                        }
                    }
                    // Resets the price color to black because showStatusText grays it and the
                    // holder can be reused for a different option.
                    binding.optionPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
                }
            }

            (data.slStatCd == "END") -> {
                stockCountStr = itemView.context.getString(R.string.pd_option_sale_end)
                showStatusText(stockCountStr)
            }

            isSoldOut(data.slStatCd) -> {
                stockCountStr = itemView.context.getString(R.string.pd_option_sold_out)
                showStatusText(stockCountStr)
            }

            else -> {
                // Unknown or null status codes get the out-of-stock styling with an empty text.
                showStatusText(stockCountStr)
            }
        }

        // onOptionClick invokes actionInfo only when the status is SALE and stock is above 0.
        binding.layout.setOnClickListener { view ->
            onOptionClick(this, data, stockQty, item, view)
        }

        return true
    }

    private fun onOptionClick(holder: AdditionalOptionViewHolder2, data: AdditionalOptionDetail, stockQty: Int, item: Any?, v: View) {
        // This is the same condition that chose the in-stock styling, so grayed rows ignore taps;
        // item is the AdditionalOptionItem checked in onBindItem.
        if (data.slStatCd == "SALE" && !holder.isSoldOut(data.slStatCd) && stockQty > 0) {
            (item as AdditionalOptionItem).actionInfo?.invoke(data)
        }
    }

    open fun setInStockStyle() {
        binding.layout.background = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.shape_stroke_lightgray3_1dp_rectangle_left_right
        )
        binding.optionName.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_alpha87))
    }

    open fun setOutOfStockStyle() {
        binding.layout.background = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.shape_gray_stroke_lightgray3_1dp_rectangle_left_right
        )
        binding.optionName.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray2))
    }

    /**
     * Three codes count as sold out; null or any other code returns false.
     */
    fun isSoldOut(status: String?): Boolean {
        return status == "SOUT" || status == "SOUT_STK" || status == "SOUT_STK_TEMP"
    }

    /**
     * Applies the gray style and the gray price together; the SALE branch undoes both when the row
     * is reused.
     */
    fun showStatusText(text: String) {
        setOutOfStockStyle()
        binding.stockQuantity.text = text
        binding.optionPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray2))
    }
}
