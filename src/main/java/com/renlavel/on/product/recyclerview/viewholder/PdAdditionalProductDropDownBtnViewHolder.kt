/*
 * Shows one additional-option row as a tappable button with the option name and the name of its
 * selected inner item. bindView stores the AdditionalOptionInfo and copies its
 * addOptionClickListener into this holder. The cvLayer handler, set once in init, reads both
 * fields at tap time, so a recycled holder reports the data it was last bound to.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.databinding.VhPdAdditionalProductDropdownBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.retrofit.model.AdditionalOptionInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class PdAdditionalProductDropDownBtnViewHolder(
    val binding: VhPdAdditionalProductDropdownBinding
) : BaseViewHolder(binding.root) {
    var data: AdditionalOptionInfo? = null
    var optionClickListener: ((AdditionalOptionInfo?) -> Unit)? = null

    init {
        binding.cvLayer.setOnClickListener {
            optionClickListener?.invoke(data)
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Any other type returns false and keeps the earlier data and listener, so taps still
        // report the previous item.
        if (data !is AdditionalOptionInfo) return false
        this.data = data
        this.viewType = data.viewType
        binding.tvOption.text = data.name ?: ""
        binding.tvOptionValue.text = data.innerSelectedItem?.name ?: ""
        // A null listener makes taps on cvLayer do nothing.
        optionClickListener = data.addOptionClickListener
        return true
    }

    override fun onClick(v: View) {}
    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            return PdAdditionalProductDropDownBtnViewHolder(
                VhPdAdditionalProductDropdownBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
