/*
 * Binds a product's title, price and image into a staggered-grid cell. It does the same work as
 * the grid holder but uses its own layout binding. Creator inflates VhSampleStaggeredBinding and
 * attaches it immediately, and bindView returns true only for ProductInfo data.
 */
package com.renlavel.on.sample.recyclerview.viewholder.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.GlideApp
import com.renlavel.on.core.model.ProductInfo
import com.renlavel.on.databinding.VhSampleStaggeredBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class SampleStaggeredViewHolder(itemView: View) : BaseViewHolder(itemView){
    private var item : ProductInfo? = null
    private var itemPosition = -1
    /**
     * Assigned only through setViewBinding in Creator; every bind depends on it already being set.
     */
    private lateinit var binding: VhSampleStaggeredBinding

    private fun setViewBinding(viewbind: VhSampleStaggeredBinding){
        this.binding = viewbind
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Any other type, including null, returns false before any view is touched.
        if (data !is ProductInfo) return false

        item = data
        itemPosition = position
        binding.textTitle.text = item?.titleText
        binding.textPrice.text = item?.priceText

        // Because Glide's request is scoped to itemView, it is bound to the view's lifecycle, and
        // reuse of this cell replaces the pending load.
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
        ): BaseViewHolder  = VhSampleStaggeredBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let { viewBinding ->
                    SampleStaggeredViewHolder(viewBinding.root)
                        .apply { setViewBinding(viewBinding) }
                }
    }


}
