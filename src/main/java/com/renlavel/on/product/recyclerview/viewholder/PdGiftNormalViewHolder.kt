/*
 * Binds a ProductGift into a plain gift row showing its index and public text, replacing the text
 * with a no-stock string resource when stock is absent or not positive. Creator inflates the
 * layout and hands the root and binding to the holder, and bindView fills the binding's views
 * directly.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.databinding.VhPdGiftNormalBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.retrofit.model.ProductGift
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class PdGiftNormalViewHolder(itemView: View, private val mBinding: VhPdGiftNormalBinding): BaseViewHolder(itemView) {

    @SuppressLint("SetTextI18n")
    override fun bindView(data: Any?, position: Int): Boolean {
        // Returns false for any other data type and leaves the views unchanged.
        if (data is ProductGift) {
            mBinding.textGiftNo.text = data.index ?: ""
            // Null stock counts as 0, so it takes the no-stock branch; a null gftPblcStnc is
            // formatted in as an empty string.
            mBinding.textGiftNm.text = if ((data.stkQty  ?: 0L ) <= 0L) {
                itemView.context.getString(
                    R.string.pd_gift_normal_no_stock,
                    data.gftPblcStnc ?: ""
                )
            } else {
                data.gftPblcStnc ?: ""
            }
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
            val binding = VhPdGiftNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PdGiftNormalViewHolder(binding.root, binding)
        }

    }
}
