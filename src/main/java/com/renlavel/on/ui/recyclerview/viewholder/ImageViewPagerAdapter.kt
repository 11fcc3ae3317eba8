/*
 * Pager adapter that shows one banner page for each drawable resource id in its list, with each
 * page's width set through setResponsiveWidth.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ViewNonloginImageBannerBinding
import com.renlavel.on.ui.extension.setResponsiveWidth

class ImageViewPagerAdapter(
    dataSet: List<Int>?
) : SlidePagerAdapter<Int>(dataSet) {

    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val binding = ViewNonloginImageBannerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        binding.imageLayout.setResponsiveWidth(viewGroup.context, 328)
        // The list must hold an id at position. A null list or a missing entry makes the !! throw.
        binding.image.setImageResource(dataSet?.getOrNull(position)!!)
        // Removes any color filter so the drawable shows in its own colors.
        binding.image.clearColorFilter()
        return binding.root
    }
}
