/*
 * Backs a product carousel built from a list of DpSet. When infiniteLoop is on and fixedCount is
 * off, the adapter reports Int.MAX_VALUE rows and wraps each position modulo the list size, so the
 * items repeat. Each row shows the first product in its DpSet's compositeData, wrapped in a
 * ProductEntity. extraModuleInfo and moduleId reach holders only when they are created, so their
 * setters must run before holders are made to take effect. sendViewPromotion resolves a position
 * the same way and sends a Firebase view-promotion event when promotions are enabled.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.async.PdTimerN02Response
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.ui.binding.ProductTimerItemBinding
import util.unboxInt

class ProductListAdapter4(private val context: Context) :
    ListAdapter<DpSet, ProductCardViewHolder>(
        ProductDiffCallback.callback
    ) {

    private var extraModuleInfo: PdTimerN02Response.Data.ExtraModuleInfo? = null
    private var moduleId: String? = null
    private var promotionEnabled = false
    private var infiniteLoop = true
    private var selectedIndex: Int = 0
    private var fixedCount: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardViewHolder {
        return ProductCardViewHolder(
            ProductTimerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), extraModuleInfo, moduleId
        )
    }

    fun setExtraModuleInfo(info: PdTimerN02Response.Data.ExtraModuleInfo?) {
        this.extraModuleInfo = info
    }

    fun setModuleId(id: String?) {
        this.moduleId = id
    }

    fun setPromotionEnabled(enabled: Boolean) {
        this.promotionEnabled = enabled
    }

    fun setInfiniteLoop(enabled: Boolean) {
        this.infiniteLoop = enabled
    }

    fun setFixedCount(fixedCount: Boolean) {
        this.fixedCount = fixedCount
    }

    fun isFixedCount(): Boolean {
        return fixedCount
    }

    fun isInfiniteLoop(): Boolean {
        return infiniteLoop
    }

    /**
     * Does nothing when the index is unchanged. Otherwise it stores the index and redraws every
     * row.
     */
    fun setSelectedIndex(index: Int) {
        if (selectedIndex == index) {
            return
        }

        selectedIndex = index
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Example: with 3 items, infiniteLoop true and fixedCount false give Int.MAX_VALUE. If
        // either flag differs, the result is 3.
        return if (infiniteLoop && !fixedCount) Int.MAX_VALUE else currentList.size.unboxInt()
    }

    override fun onBindViewHolder(viewHolder: ProductCardViewHolder, position: Int) {
        // Example: position 7 over 3 items maps to 1. On an empty list the modulo throws,
        // runCatching yields 0, and getOrNull(0) is null, so the method returns.
        val pos: Int = runCatching {
            position % currentList.size
        }.getOrDefault(0)

        val tabEntity: DpSet = currentList.getOrNull(pos) ?: return
        // A DpSet with no products returns without binding, so the recycled holder keeps its
        // previous content.
        val itemMap: RawProductItem = tabEntity.compositeData?.pd?.firstOrNull() ?: return

        viewHolder.bind(
            ProductEntity(
                null,
                itemMap,
                null
            ).apply {
                // compositeData is copied onto the entity so the holder sees the whole DpSet data,
                // not just the one product.
                compositeData = tabEntity.compositeData
            },
            position
        )
    }

    fun sendViewPromotion(position: Int) {
        if (!promotionEnabled) {
            return
        }

        // Uses the same wrapping as onBindViewHolder, so the event matches the item shown at that
        // position.
        val pos: Int = runCatching {
            position % currentList.size
        }.getOrDefault(0)

        val tabEntity: DpSet = currentList.getOrNull(pos) ?: return
        val itemMap: RawProductItem = tabEntity.compositeData?.pd?.firstOrNull() ?: return

        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(itemMap.moduleAnalysisJsonData)
            setContentJsonObj(itemMap.moduleProductAnalysisJsonData)
        }
            .build()
            .sendFirebaseEvent()
    }
}
