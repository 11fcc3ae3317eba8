/*
 * Shows one additional option group as a dropdown row, with its name and the name of its currently
 * selected inner item. onBind keeps the item and its click listener, and a click on the card layer
 * hands that item to the listener. Opening the list of choices is left to whoever supplied the
 * listener.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.ProductDropdownBinding
import com.renlavel.on.product.retrofit.model.AdditionalOptionInfo
import params.ViewHolderParams

class OptionInfoViewHolder(
    private val binding: ProductDropdownBinding
) : BaseViewHolder(binding.root) {

    /**
     * Replaced from the item on each bind; a null listener makes clicks do nothing.
     */
    private var optionClickListener: ((AdditionalOptionInfo?) -> Unit)? = null
    private var option: AdditionalOptionInfo? = null

    init {
        binding.cvLayer.setOnClickListener(::onOptionClick)
    }

    private fun onOptionClick(view: View) {
        // Before any successful bind, the listener and option are both null.
        optionClickListener?.invoke(option)
    }

    override fun onBind(item: Any?, position: Int): Boolean {
        if (item !is AdditionalOptionInfo) {
            return false
        }
        option = item
        // Stores the item's view type in the holder's tag.
        tag = item.viewType
        binding.tvOption.text = item.name.orEmpty()
        // Empty text when no inner item is selected yet.
        binding.tvOptionValue.text = item.innerSelectedItem?.name.orEmpty()
        // Screen readers announce the card with the option's name.
        binding.cvLayer.contentDescription = binding.tvOption.text
        optionClickListener = item.addOptionClickListener
        return true
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val binding =
                ProductDropdownBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return OptionInfoViewHolder(binding)
        }
    }
}
