/*
 * Gift counterpart of the bundle dropdown button, built on the same VhPdOptionDropdownBinding.
 * bindView keeps the GiftListData, labels the row as a gift and shows the selected gift's
 * gftPblcStnc. A click on cvLayer passes the stored data to the listener taken from it.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.databinding.VhPdOptionDropdownBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.retrofit.model.GiftListData
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class PdGiftDropdownBtnViewHolder(itemView: View, private val mBinding : VhPdOptionDropdownBinding): BaseViewHolder(itemView) {
    var giftListData: GiftListData? = null
    var giftClickListener: ((GiftListData?) -> Unit)? = null

    init {
        // Set once and reads both fields when clicked, so each rebind redirects it without
        // registering again; before any bind it does nothing.
        mBinding.cvLayer.setOnClickListener { giftClickListener?.invoke(giftListData) }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is GiftListData) return false
        giftListData = data
        mBinding.tvOption.text = "사은품"
        mBinding.tvOptionValue.text = data.innerSelectedItem?.gftPblcStnc ?: ""
        giftClickListener = data.giftClickListener

        return true
    }
    override fun onClick(v: View) = Unit
    override fun onLongClick(v: View): Boolean = false
    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhPdOptionDropdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return PdGiftDropdownBtnViewHolder(binding.root, binding)
        }
    }
}
