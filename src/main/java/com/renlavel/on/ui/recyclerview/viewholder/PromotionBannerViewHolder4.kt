/*
 * Shows one promotion image banner in a list and turns a tap on it into an analytics event and a
 * web landing. bindItem stores the bound entity in selectedItem and shows or hides the image
 * depending on whether compositeData exists. The click listener set in init reads selectedItem
 * back at tap time, so a tap before any bind, or on an item without compositeData, does nothing.
 * Factory2 inflates the binding without attaching it, leaving the parent to add the view.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.util2.ImageLoader
import app.ui.binding.PromotionBannerBinding
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import link.LinkType
import params.ViewHolderParams

class PromotionBannerViewHolder4(private val binding: PromotionBannerBinding) :
    BaseViewHolder(binding.root) {
    init {
        // The listener receives this holder, so a click always acts on whichever item was bound
        // most recently.
        binding.root.setOnClickListener { onBannerClicked(this, it) }
    }

    private var selectedItem: PromotionImageBannerEntity? = null

    override fun bindItem(item: Any?, position: Int): Boolean {
        // Any other item type returns false before anything changes, so selectedItem keeps the
        // previously bound entity.
        if (item !is PromotionImageBannerEntity) return false

        setSubtitle(item.moduleId)
        selectedItem = item

        val data = item.compositeData
        if (data != null) {
            val banner = binding.imageBanner
            banner.visibility = View.VISIBLE
            ImageLoader.loadImage(banner, data.imageUrl)
        } else {
            // INVISIBLE rather than GONE keeps the banner's space in the layout when there is no
            // image.
            binding.imageBanner.visibility = View.INVISIBLE
        }
        return true
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            return PromotionBannerViewHolder4(
                PromotionBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    }


    private fun onBannerClicked(holder: PromotionBannerViewHolder4, view: View) {
        // Without composite data there is nothing to report or open, so the tap is ignored.
        val data = holder.selectedItem?.compositeData ?: return

        LotteScreenFA.Builder().apply {
            setContextForBuilder(view.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(SharedStringHolder.sharedValue)
            setCreativeName(data.imgAltCnts)
            setCreativeSlot("1/1")
            setPromotionName(holder.selectedItem?.areaId)
        }.build().sendFirebaseEvent()

        Mover.openLanding(
            Mover.Params(view.context, LinkType.WEBVIEW).apply {
                webUrl = data.getImageLinkUrl()
                adMdulNo = data.adMdulNo
                targetLinkType = data.oputTgtCd
            }
        )
    }
}
