/*
 * Feeds a RecyclerView with rolling banner cards, optionally as an endless loop. Assigning banners
 * refreshes the whole list, and getItemCount reports Int.MAX_VALUE in infinite mode. Every adapter
 * position is folded back onto the banner list with a modulo before binding. Each holder fills
 * titles and image and builds spoken text from the folded index. On tap it opens the banner link
 * in a web view and sends a select-promotion analytics event carrying moduleJson.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.async.ProductInfinityResponse
import app.ui.binding.RollingBannerItemBinding
import util.unboxInt
import app.injection.BaseViewHolder
import app.list.load
import link.LinkType

class BannerAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    var banners: List<ProductInfinityResponse.BannerData>? = null
        set(value) {
            // Replacing the list redraws every row, since no per-item difference is computed.
            field = value
            notifyDataSetChanged()
        }
    var infinite = false

    var moduleJson: JsonObject? = null

    /**
     * Example with 3 banners: adapter position 7 gives 7 % 3 = 1, the second banner, while
     * positions below the size map to themselves.
     */
    fun getRealPosition(position: Int): Int {
        // maps the adapter position onto the banner list
        return position % banners?.size.unboxInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = RollingBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Looping applies only when banners are present, so an empty or null list still reports
        // its real size.
        return if (infinite && banners?.size.unboxInt() > 0) {
            // practically endless rolling
            Int.MAX_VALUE
        } else {
            banners?.size.unboxInt()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val realPos = getRealPosition(position)
        val banner = banners?.get(realPos)
        // The holder receives the folded index, so the spoken ordinal counts within the banner
        // list, not the adapter range.
        holder.bind(banner, realPos)
    }

    inner class BannerViewHolder(val binding: RollingBannerItemBinding) : BaseViewHolder(binding.root) {

        /**
         * Set on each bind and read by the click listener, so a tap acts on the banner last bound
         * to this holder.
         */
        lateinit var bannerData: ProductInfinityResponse.BannerData

        init {
            binding.root.setOnClickListener {
                // Navigation is skipped when the banner has no link, but the analytics event below
                // is still sent.
                bannerData.lnkUrl?.let {
                    Mover.openLanding(
                        Mover.Params(
                            itemView.context, LinkType.WEBVIEW,
                        ).apply {
                            webUrl = it
                        }
                    )
                }
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(moduleJson)
                    setContentJsonObj(bannerData.moduleMaterialAnalysisJsonData)
                }
                    .build()
                    .sendFirebaseEvent()
            }
        }

        override fun bind(model: Any?, position: Int): Boolean {
            // Returns false and leaves the views untouched when the model is not banner data.
            if (model !is ProductInfinityResponse.BannerData) {
                return (false)
            }

            bannerData = model
            binding.mainTitle.text = bannerData.mainTitle
            binding.subTitle.text = bannerData.subTitle
            // A translucent black tint is laid over every banner image.
            binding.bannerImage.setColorFilter(
                ContextCompat.getColor(itemView.context, R.color.black_alpha15)
            )
            // A missing image URL is passed to load as an empty string.
            binding.bannerImage.load(bannerData.imgUrl ?: "")
            buildContentDescription(binding.root, position)
            return (true)
        }
    }

    /**
     * Assembles the accessibility text in a fixed order: ordinal among the banners, ad mark,
     * titles or an image-banner fallback, then the button role. The position is expected to be an
     * index within banners already.
     */
    private fun buildContentDescription(view: View, position: Int) {
        var bannerData: ProductInfinityResponse.BannerData? = null
        if (banners != null) {
            bannerData = banners!!.getOrNull(position)
        }

        var bannerNumberText = ""
        val containerBuilder = StringBuilder()

        // The ordinal part is added only when there is more than one banner; for example, index 1
        // of 3 banners passes "3" and "2".
        if (banners?.size ?: 0 > 1) {
            val index = getRealPosition(position) + 1
            bannerNumberText =
                view.context.getString(R.string.tts_total_ordinal, (banners?.size ?: 0).toString(), index.toString())
        }

        var adText = ""
        if (bannerData?.adFlag == "Y") {
            adText = view.context.getString(R.string.tts_ad)
        }

        containerBuilder
            .append(bannerNumberText)
            .append(adText)

        // Main and sub titles are joined with a space when either is non-empty, and both empty
        // falls back to the generic image-banner text.
        if ((bannerData?.mainTitle ?: "").isNotEmpty() || (bannerData?.subTitle ?: "").isNotEmpty()) {
            containerBuilder.append("${bannerData?.mainTitle ?: ""} ${bannerData?.subTitle ?: ""}")
        } else {
            containerBuilder.append(view.context.getString(R.string.tts_image_banner))
        }
        containerBuilder.append(view.context.getString(R.string.tts_button))
        view.contentDescription = containerBuilder.toString()
    }
}
