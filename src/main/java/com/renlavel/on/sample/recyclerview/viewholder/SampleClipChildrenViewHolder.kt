/*
 * Binds a ProductSampleItem into the simple guide row and switches off child clipping on the row
 * and on its parent, so the product image can draw outside the row. The Creator clears clipping on
 * the parent it is given when the holder is made. bindView clears it again on each bind, for the
 * row and for whatever parent the row has at that moment.
 */
package com.renlavel.on.sample.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.ViewModelFactory
import com.renlavel.on.GlideApp
import com.renlavel.on.core.model.ProductSampleItem
import com.renlavel.on.databinding.VhSampleSimpleGuideBinding
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

/**
 * Sample of a row whose product image may draw past the row's bounds: the row and the list do
 * not clip their children while the row is attached.
 */
class SampleClipChildrenViewHolder(
    private val binding: VhSampleSimpleGuideBinding
) : BaseViewHolder(binding.root) {

    /**
     * Anything but a ProductSampleItem returns false and leaves the row unbound. A null
     * productItem still binds: the title and price get null text, and the image load gets a null
     * url.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is ProductSampleItem) {
            return false
        }
        val item = data.productItem
        binding.textTitle.text = item?.titleText
        binding.textPrice.text = item?.priceText
        (itemView as? ViewGroup)?.clipChildren = false
        (itemView.parent as? ViewGroup)?.clipChildren = false
        GlideApp.with(itemView)
            .load(item?.imageUrl)
            .into(binding.imageProduct)
        return true
    }

    /**
     * Taps do nothing, and the long press returns false, so it is not consumed.
     */
    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean = false

    class Creator @Inject constructor() : HolderCreator {
        /**
         * The parent passed here is the list itself. Clearing its clipping at creation also covers
         * a first bind, when itemView.parent can still be null.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            SampleClipChildrenViewHolder(
                VhSampleSimpleGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ).also { parent.clipChildren = false }
    }
}
