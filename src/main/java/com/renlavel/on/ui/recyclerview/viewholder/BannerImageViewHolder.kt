/*
 * Shows one image banner row in a RecyclerView and turns a tap on it into a promotion-select
 * analytics event plus a web landing. Factory2 inflates the row. bindItem accepts an ImageEntity,
 * copies it into the fields, fills the image and two texts, then sets up impression logging. The
 * click listener is registered once in init and reads entity when tapped, so it acts on the most
 * recently bound item.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.module.operate.ImageEntity
import app.util.AppHelpers
import app.ui.binding.AdCardBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.util2.ImageLoader
import image.ImageScaleType
import link.LinkType
import params.ViewHolderParams

class BannerImageViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {

    /**
     * Overwritten on every successful bind, because RecyclerView reuses one holder for different
     * rows.
     */
    var moduleId: String? = null
    var index: Int = 0
    var itemSize: Int = 0
    var entity: ImageEntity? = null
    private val binding = AdCardBinding.bind(itemView)

    init {
        // Before the first bind entity is null, so a tap sends an event without module or content
        // data and opens a landing with a null URL.
        itemView.setOnClickListener { handleBannerClick(it) }
    }

    override fun bindItem(data: Any?, topPadding: Int): Boolean {
        // Any other payload returns false and leaves the fields from the previous bind untouched.
        if (data !is ImageEntity) return false
        val entity = data

        this.moduleId = entity.moduleId
        this.index = entity.index
        this.itemSize = entity.itemSize
        this.entity = entity

        setSubtitle(this.moduleId)

        // Set image and texts
        bindingAll()

        // Handle Impression Log
        sendImpressionLog()

        return true
    }

    private fun bindingAll() {
        // A missing URL is passed as an empty string, and the same default drawable is given for
        // both drawable arguments.
        ImageLoader.loadImage(
            binding.bgImageView,
            entity?.compositeData?.imageUrl ?: "",
            ImageScaleType.FILL,
            R.drawable.moduleholder_default,
            R.drawable.moduleholder_default
        )

        binding.mainTextView.text = entity?.compositeData?.bannerTitle ?: ""
        binding.subTextView.text = entity?.compositeData?.bannerSubTitle ?: ""
    }

    /**
     * Send Impression Log
     */
    private fun sendImpressionLog() {
        entity?.let {
            // Because let is inline, this return exits sendImpressionLog itself, so no tracker is
            // created for entities with impressions disabled.
            if (!it.enableImpression) return

            ImpressionTracker().let { imp ->
                val container = binding.root
                val moduleId = it.moduleId
                val tag = BannerImageViewHolder::class.java.simpleName

                imp.initImpression2(container, itemName = moduleId, theHolderName = tag)

                // Build the impression event sent by the tracker
                val fa = LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setShowModuleImpression(AppHelpers.orFalse(it.showModuleImpression))
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(it.moduleAnalysisJsonData)
                    setContentJsonObj(it.compositeData?.bannerContentAnalysisJsonDataGA)
                }.build()

                // Unlike the click path, this event is not sent here; it is handed to the tracker
                // before the tracker's attach listener is set up.
                imp.setScreenFa(fa)
                imp.setupAttachListener()
            }
        }
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams
        ): BannerImageViewHolder {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            // attachToRoot is false because RecyclerView attaches the view itself; passing parent
            // still lets the root's layout params resolve.
            val itemView = inflater.inflate(
                R.layout.vh_image_banner_listed_item_view,
                parent,
                false
            )
            return BannerImageViewHolder(itemView)
        }
    }

    companion object

    private fun handleBannerClick(view: View) {
        // Firebase Analytics
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(entity?.moduleAnalysisJsonData)
            setContentJsonObj(entity?.compositeData?.bannerContentAnalysisJsonDataGA)
        }.build()
            .sendFirebaseEvent()

        // Open Landing
        val params = Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
            webUrl = entity?.compositeData?.getImageLinkUrl()
            targetLinkType = entity?.compositeData?.getImageOputTgtCd()
        }
        Mover.openLanding(params)
    }
}
