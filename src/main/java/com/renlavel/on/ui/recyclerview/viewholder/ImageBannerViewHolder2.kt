/*
 * Shows a single promotion banner image. When it is tapped, it logs a select-promotion analytics
 * event and opens the banner's link in a web view. bindItem stores the entity that the click
 * handler later reads, so a tap before any bind does nothing. The nested factory inflates the
 * layout without attaching it to the parent.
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

/**
 * 图片横幅 ViewHolder
 */
class ImageBannerViewHolder2(val binding: PromotionBannerBinding) : BaseViewHolder(binding.root) {
    var bannerItem: ImageBannerEntity? = null

    init {
        binding.root.setOnClickListener {
            onBannerClick(it)
        }
    }

    private fun onBannerClick(v: View) {
        bannerItem?.apply {
            // Both the analytics event and the navigation happen only when the bound entity has a
            // link URL; without one, the tap is ignored.
            imgData?.imageBannerLinkUrl?.let {
                val builder = LotteScreenFA.Builder()
                builder.setContextForBuilder(v.context)
                builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                builder.setPromotionId(SharedStringHolder.sharedValue)
                builder.setCreativeName(imgData?.imgAltCnts)
                // The slot is fixed at "1/1" because this holder shows one image.
                builder.setCreativeSlot("1/1")
                builder.setPromotionName(areaId)
                builder.build().sendFirebaseEvent()

                // A missing target code is passed as an empty string rather than null.
                Mover.openLanding(
                    Mover.Params(
                        v.context,
                        LinkType.WEBVIEW
                    ).setWebUrl(it)
                        .setTargetLinkType(imgData?.oputTgtCd ?: "")
                )
            }
        }
    }

    /**
     * For anything other than an ImageBannerEntity it returns false without touching the view,
     * telling the caller the item was not bound.
     */
    override fun bindItem(item: Any?, position: Int): Boolean {
        if (item is ImageBannerEntity) {
            setSubtitle(item.moduleId)
            bannerItem = item
            // With no image data, the image view is cleared.
            val imgData = item.imgData
            if (imgData != null) {
                ImageLoader.loadImage(binding.imageBanner, imgData.imageUrl)
            } else {
                binding.imageBanner.setImageDrawable(null)
            }
            return true
        }
        return false
    }

    class ImageBannerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            return ImageBannerViewHolder2(
                PromotionBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
