/*
 * Shows a titled horizontal strip of image banners inside a larger list and reports banner taps to
 * analytics. bindView stores the entity's items, module id and area id in the holder. It then
 * attaches a new horizontal LinearLayoutManager and ImageBannerCardAdapter. The inner adapter
 * reads that shared list on every bind and count. A tap sends a select-promotion event built from
 * the stored ids, then opens the item's landing URL.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renlavel.on.GlideApp
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhImageBannerCardBinding
import com.renlavel.on.databinding.VhImageBannerCardItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.product.util.moverMoveWebUrl
import com.renlavel.on.util.getSpannedBoldText

class ImageBannerCardViewHolder(private val binding: VhImageBannerCardBinding) : BaseViewHolder(binding.root) {

    /**
     * moduleId and areaId are copied from the entity in bindView and later sent as the promotion
     * id and promotion name. They stay empty until a bind with non-null items.
     */
    private var moduleId = ""
    private var areaId = ""
    /**
     * bindView must set list before the adapter is attached, because getItemCount and
     * onBindViewHolder read it and a lateinit read before assignment throws.
     */
    private lateinit var list: List<ModuleItemInfo>
    override fun bindView(data: Any?, position: Int): Boolean {
        // Returning false tells the caller this holder did not bind the data; a null items list
        // also ends in false below.
        if (data !is ImageBannerEntity) return false
        data.items?.let ItemsLet@{ items ->
            list = items
            moduleId = data.moduleId
            areaId = data.areaId
            // The full title and the phrase it starts with are passed to getSpannedBoldText, and
            // its result becomes the title text.
            binding.tvTitle.text = "카드 혜택 받아가세요".getSpannedBoldText("카드 혜택")
            val rv = binding.recyclerView
            rv.layoutManager = LinearLayoutManager(binding.root.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // A new adapter is created on every successful bind, so the strip shows the list just
            // stored without notifying an old adapter.
            rv.adapter = ImageBannerCardAdapter()
            return true
        }
        return false
    }

    /**
     * Sends a Firebase select-promotion event with the stored module and area ids, the tapped
     * banner's alt text as creative name and the slot's creativeSlot value. The content group is
     * fixed.
     */
    private fun sendEventSelectPromotion(creativeNameItem: String?, curSlot: Slot) {
        LotteScreenFA.Builder()
            .setContextForBuilder(itemView.context)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            .setPromotionId(moduleId)
            .setPromotionName(areaId)
            .setCreativeName(creativeNameItem)
            .setCreativeSlot(curSlot.creativeSlot)
            .setContentGroup("메인")
            .build()
            .sendFirebaseEvent()
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Builds a holder from a card layout inflated without attaching it to the parent; the view
     * model factory is not used.
     */
    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            ImageBannerCardViewHolder(
                VhImageBannerCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    }

    inner class ImageBannerCardAdapter : RecyclerView.Adapter<ImageBannerCardItemViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ImageBannerCardItemViewHolder {
            return ImageBannerCardItemViewHolder(
                VhImageBannerCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: ImageBannerCardItemViewHolder, position: Int) {
            val item = list[position]
            holder.binding.image.let {
                // Glide is scoped to the outer card's context and crops each image to fill the
                // item view.
                GlideApp.with(binding.root.context).load(item.imageUrl).centerCrop().into(it)
                it.setOnClickListener {
                    // Slot gets a one-based position and the list size, so tapping the third of
                    // five banners passes Slot(3, 5). Analytics are sent before navigation, and a
                    // null landingUrl sends only the event.
                    sendEventSelectPromotion(item.imgAltCnts, Slot(position + 1, list.size))
                    item.landingUrl?.let { url -> url.moverMoveWebUrl(binding.root.context) }
                }
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

    inner class ImageBannerCardItemViewHolder(val binding: VhImageBannerCardItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
