/*
 * Shows one product of a combination deal of type two by reusing DealTwoViewHolder and its
 * ViewDealTwoItemBinding layout. The decorator built here adds to the base sold-out handling by
 * showing or hiding the price and dibs layouts. It also overrides finalDecorate with an empty
 * body, so the base class's final step is not run for this holder. Creator inflates the binding
 * and passes viewModelFactory through to the base holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.databinding.ViewDealTwoItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.IProductItemDecorator
import com.renlavel.on.ui.model.ProductItem
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class DealProductCombTwoItemHolder(
    itemView: View,
    viewModelFactory: ViewModelFactory?,
    binding: ViewDealTwoItemBinding
) : DealTwoViewHolder(itemView, viewModelFactory, binding) {
    /**
     * Gives the base holder the binding's sold-out overlay view to show or hide.
     */
    override val soldOutFilter: View = mBinding.soldOutFilter

    override fun makeProductItemDecorator(): IProductItemDecorator {
        return object : DealTwoViewDecorator(itemView.context, this) {
            override fun decorateSoldOutFilter(data: ProductItem, isSoldOutProduct: Boolean) {
                // The base decorator handles the filter first, and this holder then sets the
                // visibility of its extra layouts.
                super.decorateSoldOutFilter(data, isSoldOutProduct)
                // Sold out hides the price and dibs layouts; otherwise both layouts are
                // made visible.
                if(isSoldOutProduct) {
                    mBinding.llPrice.visibility = View.GONE
                    mBinding.imageDibsLayout.visibility = View.GONE
                } else {
                    mBinding.llPrice.visibility = View.VISIBLE
                    mBinding.imageDibsLayout.visibility = View.VISIBLE
                }
            }

            /**
             * The empty body replaces DealTwoViewDecorator's finalDecorate, so that step does
             * nothing here.
             */
            override fun finalDecorate(data: ProductItem) {

            }
        }
    }

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val binding = ViewDealTwoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Unlike the type one creators, this one hands viewModelFactory to the holder.
            return DealProductCombTwoItemHolder(binding.root, viewModelFactory, binding)
        }
    }
}
