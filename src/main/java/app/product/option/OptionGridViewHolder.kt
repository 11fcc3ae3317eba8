/*
 * Color option section: a header with a title, the selected value and a stock guide, above a
 * two-column grid of color chips fed by one ColorOptionAdapter2. Each bind stores the entity and
 * builds the guide from the stock lookup callback carried in optionListData. It then hands the
 * same entity to the adapter, so the grid redraws from it.
 */
package app.product.option

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.PdOptionBinding
import com.renlavel.R
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity
import com.renlavel.on.product.retrofit.model.OptionListData
import params.ViewHolderParams
import viewutil.ViewPaddingUtils

internal class OptionGridViewHolder(itemView: View, binding: PdOptionBinding) : PdOptionViewHolder(itemView, binding) {

    /**
     * Created without an entity and reused across binds. setOptionEntity swaps its entity on each
     * bind.
     */
    private val optionAdapter = ColorOptionAdapter2(null)

    init {
        // 20 dp of top padding for the whole section. The grid below gets 16 dp on each side and 6
        // dp on top.
        ViewPaddingUtils.applyPadding(binding.container, 0, (20 * Resources.getSystem().displayMetrics.density).toInt(), 0, 0)

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = optionAdapter
            ViewPaddingUtils.applyPadding(this, (Resources.getSystem().displayMetrics.density * 16).toInt(),
                (6 * Resources.getSystem().displayMetrics.density).toInt(),
                (16 * Resources.getSystem().displayMetrics.density).toInt(), 0)

        }


    }

    private fun bindOptionInfo(data: OptionListData?) {
        // The lookup is optional. A missing callback, missing data or a null result leaves
        // stockCount null, and the guide becomes null.
        val optionMappingInfoItem = data?.getStockCountIfLastOption?.invoke(
            data.positionInStockManager, data.innerSelectedItem
        )
        val stockCount = optionMappingInfoItem?.stkQty
        // An "END" status takes priority over any stock count.
        val guideText = if (optionMappingInfoItem?.sitmNoSlStatCd == "END") {
            itemView.context.getString(R.string.pd_option_sale_end)
        } else {
            // Worked values: "0" or below gives the sold-out text, "3" fills the low-stock text
            // with "3", "8" fills the stock-count text, and "11" or non-numeric text gives null.
            stockCount?.let { quantity ->
                quantity.toIntOrNull()?.let { value ->
                    when (value) {
                        in Int.MIN_VALUE..0 -> itemView.context.getString(R.string.sold_out_txt)
                        in 1..5 -> itemView.context.getString(R.string.pd_option_out_of_stock, quantity)
                        in 6..10 -> itemView.context.getString(R.string.pd_option_stock_count, quantity)
                        else -> null
                    }
                }
            }
        }

        // The title is always the color title, whatever the option's own name is.
        binding.tvOption.text = itemView.context.getString(R.string.pd_option_title_color)
        binding.tvOptionValue.text = data?.innerSelectedItem?.label
        binding.tvOptionComment.text = guideText
    }

    override fun bindItem(itemData: Any?, position: Int): Boolean {
        // Any other item type returns false without touching the header or the grid.
        if (itemData !is PdOptionLayerOptionEntity) return false

        option = itemData

        bindOptionInfo(option?.optionListData)
        optionAdapter.setOptionEntity(option)

        return true
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding = PdOptionBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return OptionGridViewHolder(binding.root, binding)
        }
    }
}
