/*
 * Turns an image banner module into one card per banner item, each with an image, an optional
 * title and subtitle, a click that opens the banner's link, and promotion analytics. Setting
 * module resets everything: the list is redrawn and the record of which positions have already
 * sent impressions is cleared. On the first bind of a position, sendImpression attaches a
 * view-promotion event to each of the image, title and subtitle views that has analytics data.
 * Clicks send a select-promotion event through trackSelect before navigating.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RefactImageBannerItem
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView
import app.ui.binding.ImageBannerItemBinding
import app.util2.ImageLoader
import link.LinkType

class ImageBannerAdapter3 : RecyclerView.Adapter<ImageBannerAdapter3.ImageBannerViewHolder>() {
    /**
     * A null module yields an empty list, and every assignment, even of the same module, triggers
     * a full rebind.
     */
    var module: ImageBannerModule? = null
        set(value) {
            field = value
            analyticsByPosition.clear()
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageBannerViewHolder {
        return ImageBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { ImageBannerViewHolder(it) }
    }

    override fun getItemCount(): Int {
        return module?.items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ImageBannerViewHolder, position: Int) {
        // getOrNull skips the bind when the position lies past the end of the current item list.
        module?.items?.run {
            getOrNull(position)
        }?.also {
            holder.bind(it, position)
        }
    }

    /**
     * Keyed by adapter position. A present entry means that position's impressions were already
     * set up for the current module, so scrolling back and rebinding does not add them again.
     */
    private val analyticsByPosition = HashMap<Int, ImpressionTracker>()

    private fun trackSelect(module: ImageBannerModule, view: View, item: RefactImageBannerItem, position: Int) {
        // The module id banner_text_swipe reports module and content JSON; every other module
        // reports the id, alt text, slot and area fields instead.
        val eid = if (module.moduleId== "banner_text_swipe"){
            LotteScreenFA.Builder()
                .setContextForBuilder(view.context)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setModuleJsonObj(module.moduleAnalysisJsonData)
                .setContentJsonObj(item.bannerContentAnalysisJsonDataGA)
        } else{
            LotteScreenFA.Builder()
                .setContextForBuilder(view.context)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setPromotionId(module.moduleId)
                .setCreativeName(item.imgAltCnts)
                .setCreativeSlot("${position + 1}/${itemCount}")
                .setPromotionName(module.areaId)
        }
        eid.build().sendFirebaseEvent()
    }

    private fun sendImpression(module: ImageBannerModule, view: View, json: JsonObject?, position: Int) {
        // Nothing is set up when the JSON is null, so a view without analytics data sends no
        // impression.
        if (json != null && module.enableImpression) {
            ImpressionTracker().apply {
                initImpression2(
                    view = view,
                    screenName = module.shopNo,
                    itemName = module.moduleId,
                    theImpressionNo = position.toString(),
                    theHolderName = ImpressionTracker::class.java.simpleName
                )
                setupAttachListener()

                // The event is built after the tracker has been initialised with the view, and is
                // handed to that tracker through setScreenFa.
                LotteScreenFA.Builder()
                    .setContextForBuilder(view.context)
                    .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    .setModuleJsonObj(module.moduleAnalysisJsonData)
                    .setContentJsonObj(json)
                    .also {
                        // The module-level flag is set only when the module asks for it, and then
                        // it is true only for the image at position 0, so one view stands for the
                        // whole module.
                        if (module.showModuleImpression) {
                            it.setShowModuleImpression(position == 0 && view is ImageView)
                        }
                    }
                    .build()
                    .apply {
                        setScreenFa(this)
                    }
            }
        }
    }

    inner class ImageBannerViewHolder(
        val binding: ImageBannerItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(imgBannerItem: RefactImageBannerItem, position: Int) {
            val module = this@ImageBannerAdapter3.module ?: return
            val bannerTitle = imgBannerItem.bannerTitle
            val bannerSubTitle = imgBannerItem.bannerSubTitle
            // Checked before loading, so each position's impressions are set up once until the
            // module changes.
            if (module.enableImpression && analyticsByPosition.get(position) == null) {
                analyticsByPosition[(position)] = ImpressionTracker()

                sendImpression(module, binding.imageView, imgBannerItem.bannerContentAnalysisJsonDataGA, position)
                sendImpression(module, binding.mainTextView, imgBannerItem.titleContentAnalysisJsonDataGA, position)
                sendImpression(module, binding.subTextView, imgBannerItem.subTitleContentAnalysisJsonDataGA, position)
            }
            ImageLoader.load(binding.imageView, imgBannerItem.imageUrl)
            binding.imageView.contentDescription = imgBannerItem.imgAltCnts
            // The listener captures this bind's item and position, replacing any listener from an
            // earlier bind of this holder.
            binding.imageView.setOnClickListener { view ->
                trackSelect(module, view, imgBannerItem, position)
                Mover.openLanding(Mover.Params(binding.imageView.context, LinkType.WEBVIEW).apply {
                    this.webUrl = imgBannerItem.imageBannerLinkUrl
                    this.targetLinkType = imgBannerItem.oputTgtCd
                })
            }
            // Both branches set visibility and the filter explicitly because the holder may still
            // carry state from another item. With no text, the filter is replaced by a fully
            // transparent one; otherwise a tinted one is applied.
            if (bannerTitle.isNullOrEmpty() && bannerSubTitle.isNullOrEmpty()) {
                binding.mainTextView.visibility = View.GONE
                binding.subTextView.visibility = View.GONE

                binding.imageView.setColorFilter(Color.parseColor("#00000000"))
            } else {
                binding.imageView.setColorFilter(Color.parseColor("#26000000"))
                bindText(bannerTitle, binding.mainTextView)
                bindText(bannerSubTitle, binding.subTextView)
            }
        }

        fun bindText(value: String?, textView: ExcludeFontPaddingTextView) {
            // Empty strings are hidden just like null, and VISIBLE is restored because a recycled
            // view may have been hidden.
            if (value.isNullOrEmpty()) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
                textView.text = value
            }
        }
    }
}
