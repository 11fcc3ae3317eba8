/*
 * Shows a "more" row for an image banner list and, on tap, opens the image banner all-view popup
 * through Mover. bind stores the ImageBanner17MoreEntity and sets its text, and the click handler
 * later reads that stored entity. On a click, each CompositeData in the entity's list becomes an
 * ImageBannerAllViewItem, and the whole list goes to the landing as ImageBannerAllViewData with
 * the activity animation turned off.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.SearchMoreBinding
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import link.LinkType
import params.ViewHolderParams

class ImageBannerMoreViewHolder(private val binding: SearchMoreBinding) : BaseViewHolder(binding.root) {

    /**
     * Stays null until a successful bind, so a tap before then does nothing.
     */
    private var bannerItem: ImageBanner17MoreEntity? = null

    init {
        binding.txtMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.more_btn_icon_arrow_right_selector, 0)
        itemView.setOnClickListener { onItemClicked(it) }
    }

    private fun onItemClicked(view: View) {
        val item = bannerItem ?: return
        // If the entity has no composite list, the tap opens nothing; an empty list still opens
        // the popup with no items.
        val compositeDataList = item.compositeDataList ?: return

        val imgBannerItems = compositeDataList.map { it.toBannerItem() }

        Mover.openLanding(
            Mover.Params(
                view.context,
                LinkType.IMAGE_BANNER_ALLVIEW_POPUP
            ).apply {
                this.imgBannerItems = ImageBannerAllViewData(imgBannerItems)
                noActivityAnimation = true
            }
        )
    }

    /**
     * Every item gets the fixed moduleViewType "ImageBannerListedViewHolder", whatever it was
     * bound from.
     */
    fun CompositeData.toBannerItem(): ImageBannerAllViewItem {
        // randomType is always empty. A null adMdulNo or landingUrl becomes an empty string.
        return ImageBannerAllViewItem(
            moduleViewType = "ImageBannerListedViewHolder",
            randomType = "",
            adMdulNo = adMdulNo ?: "",
            bannerMainTitle = bannerTitle,
            bannerSubTitle = bannerSubTitle,
            oputTgtCd = oputTgtCd,
            imageUrl = imageUrl,
            imageLinkUrl = landingUrl ?: "",
        )
    }

    override fun bind(item: Any?, position: Int): Boolean {
        // Any other item type returns false and leaves the earlier bannerItem and text as they
        // were.
        item as? ImageBanner17MoreEntity ?: return false
        bannerItem = item
        binding.txtMore.text = item.text
        return true
    }

    class ImageBannerMoreViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding = SearchMoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ImageBannerMoreViewHolder(binding)
        }
    }
}
