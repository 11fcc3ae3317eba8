package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.ItemPdBnN01Binding
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN01Item
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN01Theme
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN01ViewTypeConfig

/**
 * Adapter for displaying PD_BN_N01 module banners.
 */
class PdBnN01BannerAdapter(
    private val onWishClick: (PdBnN01Item, Int) -> Unit
) : ListAdapter<PdBnN01Item, BrandBannerViewHolder2>(object : DiffUtil.ItemCallback<PdBnN01Item>() {
    /**
     * Identity is brandNo plus the image and link URLs. Changing any of them makes DiffUtil treat
     * the entry as a new item (remove and insert) rather than an update.
     */
    override fun areItemsTheSame(oldItem: PdBnN01Item, newItem: PdBnN01Item): Boolean {
        return oldItem.brandNo == newItem.brandNo &&
                oldItem.brandImageUrl == newItem.brandImageUrl &&
                oldItem.linkUrl == newItem.linkUrl
    }

    override fun areContentsTheSame(oldItem: PdBnN01Item, newItem: PdBnN01Item): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: PdBnN01Item, newItem: PdBnN01Item): Any? {
        // A wish toggle yields the new isWish Boolean as the payload, which takes the partial path
        // in bindItemWithPayloads. Any other difference returns null, giving a full rebind.
        return if (oldItem.isWish != newItem.isWish && oldItem.copy(isWish = newItem.isWish) == newItem) {
            newItem.isWish
        } else {
            null
        }
    }
}) {
    // Store current view type config for the banner
    private var viewTypeConfig: PdBnN01ViewTypeConfig = PdBnN01ViewTypeConfig("H,320:287", PdBnN01Theme.DARK, 3)

    // Use the hashCode of the ViewTypeConfig as the view type
    override fun getItemViewType(position: Int): Int {
        // All items share one type. A config with a different hashCode produces a new type, so
        // holders built with the old ratio and theme are not reused.
        return viewTypeConfig.hashCode()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandBannerViewHolder2 {
        val binding = ItemPdBnN01Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Apply current aspect ratio to the banner image view
        val layoutParams = binding.bannerImageView.layoutParams as ConstraintLayout.LayoutParams
        // Ratio, theme and product count are fixed when the holder is created; only a change of
        // view type applies a new config.
        layoutParams.dimensionRatio = viewTypeConfig.aspectRatio
        binding.bannerImageView.layoutParams = layoutParams
        return BrandBannerViewHolder2(binding, onWishClick, viewTypeConfig.theme, viewTypeConfig.productUnitCount)
    }

    /**
     * Sends promotion view events for the banner at the given position and for each of its products
     */
    fun sendPromotionViewEvents(context: Context, position: Int) {
        val currentList = currentList
        // A position outside the current list sends nothing. A null productList sends only the
        // banner event.
        val item = currentList.getOrNull(position)
            ?: return
        LotteScreenFA.Builder()
            .setContextForBuilder(context)
            .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            .setModuleJsonObj(item.moduleAnalysisJsonData)
            .setContentJsonObj(item.bannerAnalysisJsonData)
            .build()
            .sendFirebaseEvent()
        item.productList?.forEach { product ->
            LotteScreenFA.Builder()
                .setContextForBuilder(context)
                .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                .setModuleJsonObj(item.moduleAnalysisJsonData)
                .setContentJsonObj(product.moduleProductAnalysisJsonData)
                .build()
                .sendFirebaseEvent()
        }
    }

    override fun onBindViewHolder(holder: BrandBannerViewHolder2, position: Int) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(holder: BrandBannerViewHolder2, position: Int, payloads: MutableList<Any>) {
        bindItemWithPayloads(holder, position, payloads)
    }

    /**
     * Helper method to bind item data to view holder
     */
    private fun bindItem(holder: BrandBannerViewHolder2, position: Int) {
        val item = getItem(position)
        holder.bindData(item, position)
    }

    /**
     * Helper method to bind item with payloads
     * Handles partial updates vs full rebinding
     */
    private fun bindItemWithPayloads(holder: BrandBannerViewHolder2, position: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            // Handle partial updates with payloads
            val payload = payloads.firstOrNull()
            // Only the first payload is read; a non-Boolean payload leaves the holder unchanged.
            when (payload) {
                is Boolean -> holder.updateWishState(payload, true)
            }
        } else {
            // Full rebinding - use the same logic as bindViewHolder
            bindItem(holder, position)
        }
    }

    fun submitItems(items: List<PdBnN01Item>, commitCallback: Runnable?) {
        // Get ViewTypeConfig from the first item if available
        val newViewTypeConfig = items.firstOrNull()?.viewTypeConfig
        // An empty list, or a first item without a config, keeps the previous config. It is
        // updated before submitList so that holders created for the new list use it.
        if (newViewTypeConfig != null) {
            viewTypeConfig = newViewTypeConfig
        }
        submitList(items, commitCallback)
    }
}
