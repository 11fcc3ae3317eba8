/*
 * Feeds a sliding image banner, where each CompositeData item gets an inner view holder that loads
 * its image and, on click, sends a Firebase select-promotion event with the adapter's promotion id
 * and name and then opens the item's link through Mover. The holder remembers the position it was
 * last bound to, so the click handler can look the item back up in the adapter's list. When the
 * list has more than one item the images crop to fill; a single item is fitted inside the view.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import image.ImageScaleType
import app.injection.BaseViewHolder
import link.LinkType
import app.util2.ImageLoader
import app.ui.binding.SlideImageBannerBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData

class ImageBannerAdapter2(
    private val items: List<CompositeData>?,
    private val promotionId: String?,
    private val promotionName: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as zero items, so no holders are created or bound.
        return items?.size ?: 0;
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BaseViewHolder {
        val binding = SlideImageBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageBannerViewHolder(binding.root, binding);
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ImageBannerViewHolder.
        bindItem(holder as BaseViewHolder, position)
    }

    fun bindItem(holder: BaseViewHolder, position: Int) {
        // RecyclerView only passes positions below getItemCount, so get stays in range here.
        holder.onBind(items?.get(position), position)
    }

    inner class ImageBannerViewHolder(itemView: View, private val binding: SlideImageBannerBinding)
        : BaseViewHolder(itemView) {

        /**
         * Set in onBind and read by the click listener, so a click refers to the last bound
         * position, or 0 before any bind.
         */
        var boundPosition: Int = 0

        init {
            itemView.setOnClickListener { view ->
                onItemClick(view)
            }
        }

        private fun onItemClick(view: View) {
            handleItemClick(boundPosition);
        }

        fun handleItemClick(position: Int?) {
            // The creative slot is 1-based over the total, e.g. position 2 of 5 items sends "3/5".
            // getOrNull turns an out-of-range position into null values instead of throwing, and
            // the landing always uses LinkType.WEBVIEW with the item's link url and target code.
            position?.let {
            // FireBase - EVENT_SELECT_PROMOTION (배너광고 이벤트) 시작
            LotteScreenFA.Builder()
                .setContextForBuilder(itemView.context)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setPromotionId(promotionId)
                .setCreativeName(items?.getOrNull(it)?.imgAltCnts)
                .setCreativeSlot("${ it + 1 }/${itemCount}")
                .setPromotionName(promotionName)
                .build()
                .sendFirebaseEvent()
            // FireBase - EVENT_SELECT_PROMOTION (배너광고 이벤트) 종료


                val moverParams = Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                    webUrl = items?.getOrNull(it)?.imageBannerLinkUrl
                    targetLinkType = items?.getOrNull(it)?.oputTgtCd
                }
                Mover.openLanding(moverParams)
            }
        }

        fun loadImage(url: String?, isMultiImageBanner: Boolean) {
            val bannerImageView = binding.bannerImage
            bannerImageView.clearColorFilter()
            bannerImageView.scaleType = if (isMultiImageBanner) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER

            var returnUrl: String? = null;
            url.orEmpty().also {
                // A non-empty url gets a resize suffix, so "a.jpg" becomes
                // "a.jpg/dims/resize/600x600". An empty or null url loads as empty and shows the
                // default placeholder.
                returnUrl = if (it.isEmpty()) {
                    ""
                } else {
                    it + "/dims/resize/600x600"
                }

                // The loader gets the same fill-or-fit choice as the scale type above, and the
                // default module placeholder is passed for both drawable arguments.
                ImageLoader.loadImage(
                    bannerImageView,
                    returnUrl,
                    if (isMultiImageBanner) ImageScaleType.FILL else ImageScaleType.FIT,
                    R.drawable.moduleholder_default,
                    R.drawable.moduleholder_default,
                )
            }
        }

        override fun onBind(item: Any?, position: Int): Boolean {
            if (item is CompositeData) {
                this.boundPosition = position;
                // The item argument is only type-checked; the url and alt text are read again from
                // the adapter's list at this position, and the banner counts as multi when that
                // list has more than one entry.
                loadImage(items?.getOrNull( position)?.imageUrl, (items?.size ?: 0) > 1)
                binding.bannerImage.contentDescription = items?.getOrNull( position)?.imgAltCnts
                return true
            }
            return false
        }
    }
}
