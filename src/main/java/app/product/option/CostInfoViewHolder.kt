/*
 * Binds a CostInfoHolder's cost type name and cost text into two text views, showing empty text
 * when costInfo or either field is null. Factory2 inflates the layout without attaching it to the
 * parent and builds the holder.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.product.state.CostInfoHolder
import app.ui.binding.ExtraPriceInfoBinding
import params.ViewHolderParams

class CostInfoViewHolder(private val binding: ExtraPriceInfoBinding) : BaseViewHolder(binding.root) {

    override fun onBindItem(item: Any?, position: Int): Boolean {
        // Any other item type returns false and leaves the views as they were.
        val data = item as? CostInfoHolder ?: return false
        binding.tvTitleExtraPriceInfo.text = data.costInfo?.cstAdtnTypNm ?: ""
        binding.tvContentExtraPriceInfo.text = data.costInfo?.cstAdtnTxt ?: ""
        return true
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = ExtraPriceInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CostInfoViewHolder(binding)
        }
    }
}
