/*
 * Gives SlidePagerAdapter one freshly inflated simple guide page for each position, filled from
 * the product at that position.
 */
package com.renlavel.on.sample.recyclerview.viewholder.loopview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.GlideApp
import com.renlavel.on.core.model.ProductSampleItem
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.VhSampleSimpleGuideBinding

/** The pages of the sample loop row: one product (image, title, price) a page. */
class SampleLoopAdapter(dataSet: List<ProductSampleItem>) : SlidePagerAdapter<ProductSampleItem>(dataSet) {

    /**
     * The page is inflated with attach set to false and only its root is returned, so the pager
     * adds it. Through getOrNull, a null dataSet or an out-of-range position gives a page with
     * empty title, price and image rather than throwing.
     */
    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val binding = VhSampleSimpleGuideBinding.inflate(inflater, viewGroup, false)
        val item = dataSet?.getOrNull(position)?.productItem
        binding.textTitle.text = item?.titleText
        binding.textPrice.text = item?.priceText
        GlideApp.with(binding.root)
            .load(item?.imageUrl)
            .into(binding.imageProduct)
        return binding.root
    }
}
