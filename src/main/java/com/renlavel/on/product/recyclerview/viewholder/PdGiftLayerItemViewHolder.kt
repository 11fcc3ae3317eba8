/*
 * Fills an option-layer row for a gift choice, reusing the layout and holder of the text-option
 * row it extends. bindView sets the name, a stock label chosen by quantity band and a sold-out or
 * normal background through the overridable setLayoutBackground hooks, then attaches a
 * PdGiftLayerItemClickListener built from the entity and position. Subclasses can restyle the row
 * by overriding only those hooks.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.databinding.VhOptionLayerTextOptionBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.entity.PdGiftLayerItemEntity
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

open class PdGiftLayerItemViewHolder(
    itemView: View,
    private val mBinding: VhOptionLayerTextOptionBinding
) : PdOptionLayerTextOptionViewHolder(itemView = itemView, mBinding = mBinding) {
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data is PdGiftLayerItemEntity) {
            mBinding.textViewOfOptionName.text = data.giftItem?.gftPblcStnc ?: ""
            // A missing gift or stock falls back to -1, so it takes the sold-out branch below.
            val stockCount = data.giftItem?.stkQty ?: -1L
            if (stockCount <= 0) {
                mBinding.textViewOfStockQuantity.text = itemView.context.getString(R.string.pd_option_sold_out)
                setLayoutBackgroundSoldOut()
            } else {
                // Stock count is only shown when it is low
                mBinding.textViewOfStockQuantity.text = if (stockCount <= 5) {
                    itemView.context.getString(R.string.pd_option_out_of_stock, stockCount.toString())
                } else if (stockCount <= 10) {
                    itemView.context.getString(R.string.pd_option_stock_count, stockCount.toString())
                } else {
                    ""
                }
                setLayoutBackground()
            }
            // Gift rows carry no price, so the price view from the shared option layout is hidden.
            mBinding.textViewOfOptionPrice.visibility = View.GONE
            // A new listener is set on each bind so a recycled row reports the entity and position
            // it now shows.
            mBinding.layoutOfOptionInOptionLayer.setOnClickListener(PdGiftLayerItemClickListener(data, position))
            return true
        }
        return false
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator: HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val binding = VhOptionLayerTextOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PdGiftLayerItemViewHolder(binding.root, binding)
        }
    }
}
