/*
 * Shows an input option's name and selected value as a tappable row and forwards taps to a
 * callback carried on the data itself. The click listener is installed once in init and reads
 * entity and inputOptionClickListener only at tap time, so each bindView must refresh both fields
 * for a recycled row to report the item it now shows.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.databinding.VhPdOptionDropdownBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class PdInputOptionDropdownBtnViewHolder(
    itemView: View,
    private val mBinding: VhPdOptionDropdownBinding): BaseViewHolder(itemView) {

    var entity: AddInputOptionData? = null
    var inputOptionClickListener: ((AddInputOptionData?)->Unit)? = null

    init {
        mBinding.cvLayer.setOnClickListener {
            // A tap before any bind, or after binding data with no optionClickListener, does
            // nothing because the callback is null.
            inputOptionClickListener?.invoke(entity)
        }
    }
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data is AddInputOptionData) {
            entity = data
            // A null name shows a fixed fallback label; a null selection leaves the value empty.
            this.mBinding.tvOption.text = entity?.itypOptNm ?: "옵션"
            this.mBinding.tvOptionValue.text = entity?.inputOptionSelected?.itypOptVal ?: ""
            // Taken from the data on every bind, so the callback always matches the entity bound
            // alongside it.
            inputOptionClickListener = data.optionClickListener
            return true
        }
        return false
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator: HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhPdOptionDropdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PdInputOptionDropdownBtnViewHolder(binding.root, binding)
        }

    }

}
