package com.renlavel.on.main.category.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.databinding.VhSideMenuPromotionBannerBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

class PromotionBannerHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = VhSideMenuPromotionBannerBinding.bind(itemView)

    override fun bindView(data: Any?, position: Int): Boolean {
        (data as? PromotionBannerEntity)?.let {entity ->
            if (entity.bannerList.size == 1) {
                setSingleBanner(entity)
            } else {
                setMultipleBanner(entity)
            }
        }
        // Returns true even when data is not a PromotionBannerEntity, and then no view is touched.
        return true
    }

    private fun setSingleBanner(data: PromotionBannerEntity) {
        binding.ivPromotionBannerSingle.apply {
            visibility = View.VISIBLE
            setItemImage(data.bannerList.getOrNull(0)?.imageUrl)

            setOnClickListener {
                // The first banner's link is looked up on each click. An empty list passes a null
                // link.
                itemView.context.moveToDetail(data.bannerList.getOrNull(0)?.linkUrl, data.callBack)
            }
        }
    }

    private fun setMultipleBanner(data: PromotionBannerEntity) {
        binding.promotionBannerPager.apply {
            visibility = View.VISIBLE
            // A new adapter is created on every bind, built from this entity's list and callback.
            setAdapter(PromotionBannerAdapter(data.bannerList, data.callBack), true)
        }
        binding.promotionBannerIndicator.attachTo(binding.promotionBannerPager)
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View) = false

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_side_menu_promotion_banner, parent, false)
            return PromotionBannerHolder(view)
        }
    }
}
