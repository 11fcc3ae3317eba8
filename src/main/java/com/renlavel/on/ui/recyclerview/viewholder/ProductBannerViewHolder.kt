/*
 * Binds an infinite-list image banner with optional main title, sub title and ad flag. It loads
 * the rounded banner image after layout, records impressions and builds a spoken description.
 * bindItem must store the entity before a tap, because the click handler in the companion reads it
 * to open the banner link and log the selection. Image loading is posted to the image view, so it
 * runs after the bind returns, once the view has a width.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.ProductInfinityImageBannerBinding
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.async.ProductInfinityResponse
import app.list.load
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import params.ViewHolderParams
import transform.RoundedCornersTransform

class ProductBannerViewHolder(
    private val binding: ProductInfinityImageBannerBinding
) : BaseViewHolder(binding.root) {

    /**
     * Set only in bindItem. A tap on an unbound holder would throw when reading it.
     */
    lateinit var entity: ProductInfinityBannerEntity

    init {
        binding.root.setOnClickListener { view -> onBannerClick(this, view) }
    }

    override fun bindItem(item: Any?, position: Int): Boolean {
        if (item !is ProductInfinityBannerEntity) return false

        this.entity = item
        val data = item.bannerData

        // Visibility follows null only, so an empty non-null title keeps its view visible with
        // empty text.
        binding.tvBannerMainTitle.isVisible = data?.mainTitle != null
        data?.mainTitle?.let { binding.tvBannerMainTitle.text = it }

        binding.tvBannerSubTitle.isVisible = data?.subTitle != null
        data?.subTitle?.let { binding.tvBannerSubTitle.text = it }

        binding.tvAdFlag.isVisible = data?.adFlag == "Y"

        // Posted so the image view has been measured. applyBannerImage derives the corner radius
        // from its width.
        binding.ivBannerImage.post { applyBannerImage(this, data) }

        // Runs on every bind. It creates a new tracker each time the entity allows impressions.
        item.trackImpression()
        item.updateContentDescription()

        return true
    }

    private fun ProductInfinityBannerEntity.trackImpression() {
        if (!enableImpression) return

        // The tracker is tied to itemView, named by module id and this holder's class name, and
        // carries a view-promotion event built from the module and banner analysis data.
        ImpressionTracker().apply {
            initImpression2(
                itemView,
                itemName = this@trackImpression.moduleId,
                theHolderName = ProductBannerViewHolder::class.java.simpleName
            )
            screenFa = LotteScreenFA.Builder().run {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(moduleAnalysisJsonData)
                setContentJsonObj(bannerData?.moduleAreaAnalysisJsonData)
                build()
            }
            setupAttachListener()
        }
    }

    private fun ProductInfinityBannerEntity.updateContentDescription() {
        // The result is ad text, then the titles or a fallback, then the button text. For example,
        // mainTitle "Sale" with no sub title and no ad flag gives "Sale " followed by the button
        // string. With neither title, the image-banner string is used instead.
        var adText = if (bannerData?.adFlag == "Y") itemView.context.getString(R.string.tts_ad) else ""
        val titleExists = (bannerData?.mainTitle ?: "").isNotEmpty() || (bannerData?.subTitle ?: "").isNotEmpty()
        val titleText = if (titleExists)
            "${bannerData?.mainTitle.orEmpty()} ${bannerData?.subTitle.orEmpty()}"
        else
            itemView.context.getString(R.string.tts_image_banner)

        adText += titleText + itemView.context.getString(R.string.tts_button)
        binding.root.contentDescription = adText
    }

    companion object {
        private fun onBannerClick(viewHolder: ProductBannerViewHolder, view: View) {
            // Navigation happens only when a link URL is present. The selection event below is
            // sent on every tap regardless.
            viewHolder.entity.bannerData?.lnkUrl?.let { lnkUrl ->
                Mover.Params(viewHolder.itemView.context, LinkType.WEBVIEW).apply {
                    webUrl = lnkUrl
                    Mover.openLanding(this)
                }
            }

            LotteScreenFA.Builder().apply {
                setContextForBuilder(viewHolder.itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(viewHolder.entity.moduleAnalysisJsonData)
                setContentJsonObj(viewHolder.entity.bannerData?.moduleAreaAnalysisJsonData)
            }
                .build()
                .sendFirebaseEvent()
        }

        /**
         * The value is half the measured width, used as both radius arguments. A 600px-wide view
         * gives 300, and a view not yet laid out gives 0.
         */
        private fun applyBannerImage(viewHolder: ProductBannerViewHolder, data: ProductInfinityResponse.BannerData?) {
            // Top corners are rounded by half of the image width.
            val imageWidth = viewHolder.binding.ivBannerImage.width / 2

            viewHolder.binding.ivBannerImage.run {
                setColorFilter(
                    ContextCompat.getColor(
                        viewHolder.itemView.context,
                        R.color.black_alpha15
                    )
                )
                load(
                    imageUrl = data?.imgUrl.orEmpty(),
                    transformations = listOf(RoundedCornersTransform(imageWidth.toFloat(), imageWidth.toFloat()))
                )
            }
        }
    }

    class ProductBannerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = ProductInfinityImageBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ProductBannerViewHolder(binding)
        }
    }
}
