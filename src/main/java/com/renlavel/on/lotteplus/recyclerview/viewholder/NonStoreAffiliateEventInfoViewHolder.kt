package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.ViewModelFactory
import com.renlavel.on.databinding.VhNonStoreAffiliateEventInfoBinding
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

/**
 * The affiliate event module shown when no store is chosen: the event banners of the module, one
 * page each; a tap opens the event. Without items the module is not shown.
 */
class NonStoreAffiliateEventInfoViewHolder(
    private val binding: VhNonStoreAffiliateEventInfoBinding,
) : BaseViewHolder(binding.root) {

    override fun bindView(data: Any?, position: Int): Boolean {
        val events = (data as? ModuleInfo<*>)?.items?.filterIsInstance<ModuleItemInfo>()
        if (events.isNullOrEmpty()) return false
        binding.viewPager.adapter = ImageBannerO4OViewHolder.ModuleImagePagerAdapter(events, itemView.context)
        // Set up after the adapter: with fewer than two pages the indicator hides itself.
        binding.pageIndicator.setupWithViewPager(binding.viewPager)
        return true
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean = false

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            NonStoreAffiliateEventInfoViewHolder(
                VhNonStoreAffiliateEventInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
    }
}
