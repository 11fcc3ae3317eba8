/*
 * Shows the products of a CompositeDataEntity's compositeData.pd list, one ProductItemViewHolder
 * per entry, and can attach impression tracking to each position. setCompositeData replaces the
 * entity, clears every stored tracker and rebinds the whole list. On each bind, the holder gets
 * the item first, and then trackImpression may set up a tracker for that position.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import app.ui.binding.ProductItemBinding7
import util.orZero
import util.unbox as unboxing
import com.renlavel.on.ui.recyclerview.viewholder.ProductItemViewHolder4 as ProductItemViewHolder

class CompositeProductAdapter : RecyclerView.Adapter<ProductItemViewHolder>() {
    /**
     * Only setCompositeData replaces this, so the tracker map and the list are reset together.
     */
    var compositeDataEntity: CompositeDataEntity? = null
        private set

    /**
     * Trackers are keyed by adapter position, not by item, and are dropped whenever the data
     * changes.
     */
    private val impressionMap = hashMapOf<Int, ImpressionTracker?>()

    fun setCompositeData(data: CompositeDataEntity?) {
        compositeDataEntity = data
        impressionMap.clear()
        notifyDataSetChanged()
    }

    private fun bindProduct(holder: ProductItemViewHolder, position: Int) {
        // getOrNull turns a position past the end of pd into a null item, and holder.bind still
        // receives that null.
        val item = compositeDataEntity?.compositeData?.pd?.getOrNull(position)
        holder.bind(item, position)
        trackImpression(holder, item, position)
    }

    private fun trackImpression(holder: ProductItemViewHolder, item: RawProductItem?, position: Int) {
        // With no entity set, or with impressions disabled on it, no tracker is created or
        // updated.
        compositeDataEntity?.let { entity ->
            if (!entity.enableImpression) return

            var impressionTracker: ImpressionTracker? = null
            // A position gets a tracker only the first time it is bound after a data change.
            // Rebinding a recycled holder at that position does not create a second tracker.
            if (impressionMap[position] == null) {
                impressionMap[position] = ImpressionTracker()
                impressionTracker = impressionMap[position]

                // impression callback lib
                impressionTracker?.initImpression2(
                    holder.itemView,
                    entity.shopNo,
                    entity.moduleId,
                    position.toString(),
                    ImpressionTracker::class.java.simpleName,
                )
                impressionTracker?.setupAttachListener()
            }

            impressionTracker?.setScreenFa(
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(holder.itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(entity.moduleAnalysisJsonData)
                    setContentJsonObj(item?.moduleProductAnalysisJsonData)
                    setShowModuleImpression(item?.showModuleImpression.unboxing())
                }.build()
            )
        }
    }

    /**
     * The view is inflated without attaching it to parent, because RecyclerView adds holder views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemViewHolder {
        val binding = ProductItemBinding7.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ProductItemViewHolder(binding)
    }

    /**
     * The count follows pd's size, so nothing shows until setCompositeData supplies an entity with
     * a product list.
     */
    override fun getItemCount(): Int = compositeDataEntity?.compositeData?.pd?.size.orZero()

    override fun onBindViewHolder(holder: ProductItemViewHolder, position: Int) {
        bindProduct(holder, position)
    }
}
