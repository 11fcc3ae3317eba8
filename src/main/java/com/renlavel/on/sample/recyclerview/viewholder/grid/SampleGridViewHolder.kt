/*
 * Shows one product as a RecyclerView cell with its title, price and an image loaded from its URL.
 * The nested Creator inflates the layout binding and gives it to the new holder, so the binding is
 * set before bindView can run. bindView accepts only ProductInfo data and returns false for
 * anything else, leaving the views as they were.
 */
package com.renlavel.on.sample.recyclerview.viewholder.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.GlideApp
import com.renlavel.on.core.model.ProductInfo
import com.renlavel.on.databinding.VhSampleGridBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class SampleGridViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private var item : ProductInfo? = null
    private var itemPosition = -1
    /**
     * Set by Creator right after construction; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: VhSampleGridBinding

    private fun setViewBinding(viewbind: VhSampleGridBinding){
        this.binding = viewbind
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is ProductInfo) return false

        item = data
        itemPosition = position
        binding.textTitle.text = item?.titleText
        binding.textPrice.text = item?.priceText

        // Glide ties the load to itemView's lifecycle and clears any earlier request on
        // imageProduct, so a recycled cell shows the newly bound image.
        GlideApp.with(itemView)
            .load(item?.imageUrl)
            .into(binding.imageProduct)

        return true
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder = VhSampleGridBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let { viewBinding ->
                    SampleGridViewHolder(viewBinding.root)
                        .apply { setViewBinding(viewBinding) }
                }

    }


}
