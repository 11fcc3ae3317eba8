/*
 * Adapter for image banners. The banner list, promotion id and promotion name are supplied
 * together through updateData. Each holder loads a resized image and stores the landing URL in its
 * view's tag. A click logs a select-promotion event with the banner's slot and then opens the
 * tagged URL as a web landing. Until updateData runs, the adapter reports zero items and binding
 * does nothing. updateData does not notify the adapter, so callers must trigger a refresh
 * themselves.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ImageBannerListItem
import app.ui.binding.ImageBannerItemBinding
import app.list.loadImageUrl
import image.ImageScaleType
import link.LinkType

class ImageBannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Star-projected list. bindItem casts each element to ImageBannerListItem, so any other
     * element type throws ClassCastException when bound.
     */
    private lateinit var dataSet: List<*>
    private var promotionId: String? = null
    private var promotionName: String? = null

    inner class ImageBannerViewHolder(itemView: View, private val binding: ImageBannerItemBinding) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Inner class, so the listener can call the adapter's private onItemClick with this
         * holder.
         */
        private val clickListener = View.OnClickListener {
            onItemClick(this, itemView, this@ImageBannerAdapter, it)
        }
        var item: ImageBannerListItem? = null

        init {
            itemView.setOnClickListener(clickListener)
        }

        /**
         * A null or empty url does nothing. targetLinkType comes from the currently bound item and
         * is null before the first bind.
         */
        fun openLink(context: Context, url: String?) {
            if (url?.isNotEmpty() == true) {
                val linkParams = Mover.Params(context, LinkType.WEBVIEW).apply {
                    webUrl = url
                    targetLinkType = item?.oputTgtCd
                }
                Mover.openLanding(linkParams)
            }
        }

        private fun loadImage(view: ImageView, url: String?) {
            // Removes any color filter left on the recycled ImageView before the new image loads.
            view.clearColorFilter()
            // A non-empty URL gets "/dims/resize/292x292" appended. An empty URL stays empty, and
            // a null URL becomes empty through orEmpty.
            val imageUrl = url?.let {
                if (it.isEmpty()) return@let ""
                "$it/dims/resize/292x292"
            }

            view.loadImageUrl(
                imageUrl.orEmpty(),
                ImageScaleType.FILL,
                R.drawable.moduleholder_default,
                R.drawable.moduleholder_default
            )
        }

        fun bind(item: ImageBannerListItem) {
            this.item = item
            binding.apply {
                loadImage(ivBannerItem, item.imageUrl)
                // onItemClick reads the URL back from this tag, not from item.landingUrl.
                itemView.tag = item.landingUrl
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageBannerViewHolder {
        val binding =
            ImageBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageBannerViewHolder(binding.root, binding)
    }

    private fun onItemClick(
        holder: ImageBannerViewHolder, itemView: View, adapter: ImageBannerAdapter, view: View
    ) {
        val item = holder.item
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(adapter.promotionId)
            setCreativeName(item?.imgAltCnts)
            // The third of five banners gives "3/5". If the holder has no position,
            // adapterPosition is -1 and the slot reads "0/5".
            setCreativeSlot("${holder.adapterPosition + 1}/${adapter.itemCount}")
            setPromotionName(adapter.promotionName)
        }.build().sendFirebaseEvent()
        // The event is sent even when the tag is empty; openLink then skips navigation.
        holder.openLink(itemView.context, view.tag as String?)
    }

    private fun bindItem(holder: ImageBannerViewHolder, position: Int) {
        // Guards against binding before updateData has set the list.
        if (::dataSet.isInitialized) {
            holder.bind(dataSet[position] as ImageBannerListItem)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ImageBannerViewHolder, position)
    }

    override fun getItemCount(): Int = if (::dataSet.isInitialized) dataSet.size else 0

    fun updateData(
        newDataSet: List<*>, promotionId: String?, promotionName: String?
    ) {
        this.dataSet = newDataSet
        this.promotionId = promotionId
        this.promotionName = promotionName
    }
}
