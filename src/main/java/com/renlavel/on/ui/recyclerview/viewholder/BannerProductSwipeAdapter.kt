/*
 * Shows each product of a BannerProductSwipeEntity's compositeData.pd in a ProductItemViewHolder3
 * and keeps one impression tracker per adapter position. Binding always goes through bindItem,
 * which fills the holder first and then sets up tracking. Assigning module drops every tracker and
 * redraws all rows, so impressions are tracked anew for the new module.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductSwipeItemBinding
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.RawProductItem

class BannerProductSwipeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var module: BannerProductSwipeEntity? = null
        set(value) {
            field = value
            // Trackers are keyed by position only, so without this clear the new module's rows at
            // already-seen positions would get no tracker.
            impressionMap.clear()
            notifyDataSetChanged()
        }

    private val impressionMap = HashMap<Int, ImpressionTracker>()

    override fun getItemCount(): Int {
        // Zero rows when the module, its compositeData or its pd list is null.
        return module?.compositeData?.pd?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemViewHolder3 {
        val binding = ProductSwipeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductItemViewHolder3(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds ProductItemViewHolder3.
        bindItem(holder as ProductItemViewHolder3, position)
    }

    fun bindItem(holder: ProductItemViewHolder3, position: Int) {
        // A position beyond the product list leaves the holder unbound and untracked.
        val product = module?.compositeData?.pd?.getOrNull(position) ?: return
        holder.onBind(product, position)
        trackImpression(holder, product, position)
    }


    private fun trackImpression(holder: ProductItemViewHolder3, product: RawProductItem, position: Int) {
        if (module == null) return
        // A null enableImpression still tracks; only an explicit false turns tracking off.
        if (module?.enableImpression == false) return
        // A tracker is only created the first time a position is bound
        val tracker = if (impressionMap[position] == null) {
            impressionMap[position] = ImpressionTracker()
            val newTracker = impressionMap[position]
            newTracker?.let {
                it.initImpression2(holder.itemView, module?.shopNo, module?.moduleId, position.toString(), ImpressionTracker::class.java.simpleName)
                it.setupAttachListener()
            }
            newTracker
        } else {
            // A rebind of a tracked position yields null here, so the screenFa below is set only
            // once per position, from the first bind.
            null
        }

        tracker?.screenFa = LotteScreenFA.Builder().apply {
            setContextForBuilder(holder.itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(module?.moduleAnalysisJsonData)
            setContentJsonObj(product.moduleProductAnalysisJsonData)
            setShowModuleImpression(false)
        }.build()
    }
}
