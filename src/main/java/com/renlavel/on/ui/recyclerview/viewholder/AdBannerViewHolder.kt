/*
 * Binds an AdEntity into an image banner row and handles taps on it. onBind stores the entity in
 * adEntity and gives up when the first item has no image URL. Otherwise it sizes the image by view
 * type through showBannerImage and loads it with rounded corners. A tap reads the stored entity in
 * sendAdClickCall, logs a select-promotion event and opens the first item's link in a web view, so
 * onBind must run before any click.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.AdEntity
import app.ui.binding.AdImageBannerBinding
import app.list.load
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import layout.setFixedHeight
import layout.setFixedWidth
import params.ViewHolderParams
import transform.RoundedCornersTransform

class AdBannerViewHolder(
    itemView: View,
    private val binding: AdImageBannerBinding
) : BaseViewHolder(itemView) {

    private val placeholderRes =
        R.drawable.drawable_module_default_image_10dp

    private val cornerRadiusPx =
        itemView.context.resources
            .getDimensionPixelSize(R.dimen.roundedImage_10)

    /**
     * Set in onBind as soon as the item is an AdEntity, even when that bind later returns false
     * for a missing image; sendAdClickCall reads it on tap.
     */
    private var adEntity: AdEntity? = null

    fun sendAdClickCall() {
        // Returns without a call when no entity is bound or the entity has no requestAdClickCall
        // callback.
        val adClickCallUrl =
            adEntity
                ?.takeIf { it.requestAdClickCall != null }
                ?: return
        // Takes the first image of the first item's composite data; a missing link anywhere in
        // this chain gives an empty string through orEmpty, and the call is still made.
        val firstAdClickCallUrl =
            adClickCallUrl.items
                ?.getOrNull(0)
                ?.compositeData
                ?.img
                ?.getOrNull(0)
                ?.adClickCallUrl.orEmpty()
        adClickCallUrl.requestAdClickCall?.invoke(firstAdClickCallUrl)
    }

    fun showBannerImage() {
        // The "big_image_one" view type gets height 246, and every other type, including a null
        // entity, gets 140; the width is 328 in both cases.
        val height = when (adEntity?.viewType) {
            "big_image_one" -> {
                246
            }

            else -> {
                140
            }
        }

        with(binding) {
            adImage.setFixedWidth(itemView.context, 328)
            adImage.setFixedHeight(itemView.context, height)
            adIconText.isVisible = true
        }
    }

    override fun onBind(item: Any?, position: Int): Boolean {

        val entity =
            (item as? AdEntity)
                ?: return false

        adEntity = entity

        subtitle = entity.moduleId

        val images =
            (entity.items)
                ?.firstOrNull<DpSet>()
                ?.compositeData
                ?.imageUrl

        // Rejects the bind when the first item's imageUrl is null or empty, after adEntity and
        // subtitle have already been set.
        if (images.isNullOrEmpty())
            return false

        showBannerImage()

        load(
            view = binding.adImage,
            imageUrl = entity.items
                ?.getOrNull(index = 0)
                ?.compositeData
                ?.imageUrl
                .orEmpty(),
            placeholder = placeholderRes,
            error = placeholderRes,
            transformations = listOf(
                RoundedCornersTransform(
                    cornerRadius = cornerRadiusPx,
                ),
            ),
        )

        // The listener captures this bind's entity, and each successful bind replaces the previous
        // listener.
        binding.adImage.setOnClickListener {

            sendAdClickCall()

            // Logs the tap with the module id as promotion id, the first item's alt text as
            // creative name and the area id as promotion name; the slot is always "1/1".
            LotteScreenFA.Builder()
                .apply {

                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(entity.moduleId)
                    setCreativeName(
                        entity.items
                            ?.getOrNull(index = 0)
                            ?.compositeData
                            ?.imgAltCnts
                    )
                    setCreativeSlot("1/1")
                    setPromotionName(entity.areaId)

                }.build()
                .sendFirebaseEvent()

            // Opens the first item's imageBannerLinkUrl as a web view landing, using the tapped
            // view's context.
            Mover.openLanding(
                Mover.Params(
                    context = it.context,
                    landingType = LinkType.WEBVIEW,
                ).apply {
                    webUrl =
                        entity.items
                            ?.getOrNull(index = 0)
                            ?.compositeData
                            ?.imageBannerLinkUrl
                }
            )
        }

        return true
    }

    class AdBannerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, param: ViewHolderParams?): BaseViewHolder {
            val binding =
                AdImageBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            // The binding is inflated without attaching it to parent, and its root becomes the
            // holder's itemView.
            return AdBannerViewHolder(binding.root, binding)
        }
    }
}
