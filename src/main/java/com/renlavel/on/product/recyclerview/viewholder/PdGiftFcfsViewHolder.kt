/*
 * Binds a ProductGift into a row showing its index and its public text, switching the text to a
 * no-stock string resource when stock is absent or not positive. Creator inflates the layout and
 * passes both the root view and the binding to the holder, so bindView writes straight into the
 * binding's text views.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.databinding.VhPdGiftFcfsBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.retrofit.model.ProductGift
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class PdGiftFcfsViewHolder(itemView: View, private val mBinding: VhPdGiftFcfsBinding): BaseViewHolder(itemView) {

    @SuppressLint("SetTextI18n")
    override fun bindView(data: Any?, position: Int): Boolean {
        // Any other data type leaves the views untouched and returns false, so the caller knows
        // nothing was bound.
        if (data is ProductGift) {
            mBinding.textGiftFcfsNo.text = data.index ?: ""
            // A null stkQty counts as 0, so null, 0 or -3 all format pd_gift_normal_no_stock, with
            // a fixed fallback label when gftPblcStnc is null.
            mBinding.textGiftFcfsNm.text = if ((data.stkQty  ?: 0L ) <= 0L) {
                itemView.context.getString(
                    R.string.pd_gift_normal_no_stock,
                    data.gftPblcStnc ?: "사은품"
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
            val binding = VhPdGiftFcfsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PdGiftFcfsViewHolder(binding.root, binding)
        }

    }
}
