/*
 * Shows a typed input option row with the OptionViewHolder2 layout and styles, but uses its own
 * bind and click handling. This class's init runs after the parent's, so its container listener
 * replaces the parent's option click. On a tap, the stored entity's indices, the row position kept
 * in itemView.tag and the option value go to updateDropdownInputOption.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.ui.binding.OptionTextItemBinding
import com.renlavel.on.product.entity.PdInputOptionLayerItemEntity

open class InputOptionViewHolder2(
    itemView: View,
    private val binding: OptionTextItemBinding
) : OptionViewHolder2(itemView, binding) {

    init {
        binding.container.setOnClickListener {
            onDropdownSelected(this, itemView, it)
        }
    }
    var inputItem: PdInputOptionLayerItemEntity? = null

    override fun bind(data: Any?, position: Int): Boolean {
        if (data !is PdInputOptionLayerItemEntity) return false
        this.inputItem = data
        // A missing value shows an empty name instead of "null".
        binding.optionName.text = data.itypOptValJsnItem?.itypOptVal ?: ""
        setAvailableStyle()
        // The price is always hidden, and no stock text is set for input options.
        binding.optionPrice.visibility = View.GONE
        // The position stored here is read back on click; an untagged view reports -1.
        itemView.tag = position
        return true
    }

    class InputOptionViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding = OptionTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return InputOptionViewHolder2(binding.root, binding)
        }
    }

    companion object {
        private fun onDropdownSelected(holder: InputOptionViewHolder2, itemView: View, v: View) {
            // Nothing happens before the first bind or when the entity has no callback.
            holder.inputItem?.let { model ->
                model.updateDropdownInputOption?.invoke(
                    model.indexInPurchaseLayer,
                    itemView.tag as? Int ?: -1,
                    model.itypOptValJsnItem,
                    model.positionInStockManager
                )
            }
        }
    }
}
