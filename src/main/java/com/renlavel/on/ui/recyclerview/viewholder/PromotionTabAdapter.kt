/*
 * Backs a RecyclerView of brand tabs with one selected index. setItems stores the CompositeData
 * list, mall number and tab entity. Each BrandViewHolder2 gets this adapter and both callbacks,
 * and bindItem passes it the item, its selected state and the mall number. setItems should run
 * before binding or logging, because both read what it stores.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BrandTabItemBinding
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.async.PdBnTabN01TabEntity
import com.renlavel.on.retrofit.model.BrdData
import com.renlavel.on.retrofit.model.CompositeData

class PromotionTabAdapter(
    private val onTabSelected: (Int) -> Unit,
    private val onTabClick: ((Int) -> Unit)?,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<CompositeData> = emptyList()
    private var mallNumber = ""

    /**
     * The value -1 means no tab is selected. The JVM name on the setter keeps it from clashing
     * with the setSelectedPosition function below, which is the path that also refreshes rows.
     */
    var selectedPosition = -1
        @JvmName("assignSelectedPosition") set

    private var tabEntity : PdBnTabN01TabEntity? = null
    fun getTabEntity(): PdBnTabN01TabEntity? {
        return tabEntity
    }

    fun bindItem(holder: BrandViewHolder2, position: Int) {
        val item = items.getOrNull(position)
        val isSelected = position == selectedPosition
        holder.bind(item, isSelected, mallNumber)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder2 {
        val binding = BrandTabItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BrandViewHolder2(binding, this, onTabSelected, onTabClick)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BrandViewHolder2, position)
    }

    fun sendPromotionView(context: Context, position: Int) {
        val item = items.getOrNull(position) ?: return
        // No event is sent when there is no item at position or the item has no brd entry.
        val rawItem = item.brd?.firstOrNull() ?: return

        // The content JSON is deep-copied, so adding creative_name leaves the item's stored JSON
        // unchanged. A null brdNm gives just "TAB_".
        val moduleAnalysisJsonContentData = rawItem.moduleContentAnalysisJsonData?.deepCopy()
        moduleAnalysisJsonContentData?.addProperty("creative_name", "TAB_" + (rawItem.brdNm ?: ""))
        LotteScreenFA.Builder().run {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(tabEntity?.moduleAnalysisJsonData)
            setContentJsonObj(moduleAnalysisJsonContentData)
            build()
        }.sendFirebaseEvent()
    }

    fun setItems(items: List<CompositeData>,mallNumber: String,tabEntity: PdBnTabN01TabEntity?) {
        this.items = items
        this.mallNumber = mallNumber
        this.tabEntity = tabEntity
        // Every row rebinds, and selectedPosition keeps its old value.
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        // Reselecting the current tab or passing an index outside the list does nothing. Otherwise
        // only the old and new rows rebind: moving from 2 to 5 refreshes rows 2 and 5.
        if (position == selectedPosition || position !in items.indices) return
        val oldPosition = selectedPosition
        selectedPosition = position
        if (oldPosition != -1) notifyItemChanged(oldPosition)
        if (position != -1) notifyItemChanged(position)
    }



}
