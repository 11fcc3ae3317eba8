/*
 * Shows a horizontal strip of image banners inside one RecyclerView row. onBind copies the
 * module's composite data list and promotion ids into the holder, then installs an inner adapter
 * that reads that list. Tapping a tile logs a select-promotion event with its slot and opens its
 * landing URL in a web view.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.ImagesEntity
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import app.ui.binding.ImageBannerCardViewHolderBinding
import app.ui.binding.ImageItemBinding
import image.ImageScaleType
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.util2.ImageLoader
import params.ViewHolderParams

class ImageListViewHolder(private val binding: ImageBannerCardViewHolderBinding) :
    BaseViewHolder(binding.root) {

    /**
     * Copied from the bound ImagesEntity and read by logPromotionClick on every tile click.
     */
    private var promotionId: String? = ""
    private var promotionName: String? = ""

    class ImageListViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val view = ImageBannerCardViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageListViewHolder(view)
        }
    }

    /**
     * Assigned in onBind before the adapter is created. Reading it before a successful bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var list: List<CompositeData>

    /**
     * An inner class, so it reads the holder's current list and logging fields directly instead of
     * holding its own copy.
     */
    inner class ImageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageItemViewHolder
                = ImageItemViewHolder(ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        // Sets the click listener on each bind, so a reused tile view always refers to the item at
        // its new position.
        fun bindItem(holder: ImageItemViewHolder, position: Int) {
            val item = list[position]
            holder.binding.image.run {
                ImageLoader.loadImage(this, item.imageUrl, ImageScaleType.FILL)
                setOnClickListener {
                    // Slots are 1-based: the first of 5 tiles logs Slot(1, 5).
                    logPromotionClick(item.imgAltCnts, Slot(position + 1, itemCount))
                    val params = Mover.Params(context, LinkType.WEBVIEW)
                    params.webUrl = item.landingUrl
                    params.adMdulNo = item.adMdulNo
                    params.targetLinkType = item.oputTgtCd
                    Mover.openLanding(params)
                }
            }
        }

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates ImageItemViewHolder.
            bindItem(holder as ImageItemViewHolder, position)
        }

    }

    inner class ImageItemViewHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun logPromotionClick(creativeName: String?, slot: Slot) {
        LotteScreenFA.Builder()
            .apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(promotionId)
                setPromotionName(promotionName)
                setCreativeName(creativeName)
                setCreativeSlot(slot.creativeSlot)
                setContentGroup("메인")
            }.build()
            .sendFirebaseEvent()
    }


    /**
     * Accepts only an ImagesEntity with a non-null compositeDataList. Anything else returns false
     * and keeps the previous list and adapter.
     */
    override fun onBind(data: Any?, position: Int): Boolean {
        if (data is ImagesEntity) {
            if (data.compositeDataList != null) {
                list = data.compositeDataList!!

                setSubtitle(data.moduleId)
                promotionId = data.moduleId
                promotionName = data.areaId

                // Each bind installs a fresh horizontal layout manager and adapter over the list
                // just assigned.
                binding.recyclerView.run {
                    layoutManager = LinearLayoutManager(binding.root.context).apply {
                        orientation = RecyclerView.HORIZONTAL
                    }
                    adapter = ImageListAdapter()
                }
                return true
            }
        }
        return false
    }

}
