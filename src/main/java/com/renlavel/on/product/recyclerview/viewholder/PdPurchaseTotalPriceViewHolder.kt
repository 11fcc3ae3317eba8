/*
 * Renders a total-price row: bindView accepts only a PdPurchaseTotalPriceEntity, whose
 * visiblePrice flag chooses between the price group and the bottom group and sets the root's
 * selected state, while Creator inflates the binding for the adapter.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.databinding.VhPdPurchaseTotalPriceBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getNumberWithThousandsFormat

class PdPurchaseTotalPriceViewHolder(
    private val binding: VhPdPurchaseTotalPriceBinding
) : BaseViewHolder(binding.root) {
    override fun bindView(data: Any?, position: Int): Boolean {
        // Any other data type leaves the views untouched and reports false, so the caller knows
        // nothing was bound.
        if (data !is PdPurchaseTotalPriceEntity) {
            return false
        }

        binding.run {
            // The two groups always take opposite visibilities, so exactly one shows; visiblePrice
            // true also marks the root selected.
            priceGroup.visibility = if (data.visiblePrice) View.VISIBLE else View.GONE
            bottomGroup.visibility = if (data.visiblePrice) View.GONE else View.VISIBLE
            root.isSelected = data.visiblePrice
            tvPrice.text = getNumberWithThousandsFormat(data.totalPrice)
        }

        return true
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhPdPurchaseTotalPriceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return PdPurchaseTotalPriceViewHolder(binding)
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
