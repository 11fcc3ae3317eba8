/*
 * Shows a row of promotion tabs backed by one PdTabN02Entity. setTabData replaces the data and
 * rebinds every row. Each holder receives the same click listener, which stores the tapped index
 * in the entity, rebinds all rows, calls onTabSelected and sends a select-promotion event.
 * sendTabViewEvent uses module data supplied through setModuleJson, while the select event uses
 * the entity's own moduleAnalysisJsonData.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renlavel.on.analytics.LotteScreenFA
import app.ui.binding.PdTabItemBinding

class PromotionTabAdapter2(
    private val onTabSelected: (() -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The selected index lives on this entity, so getTabData callers see the current selection.
     */
    private var tabData: PdTabN02Entity? = null

    private var moduleJson: JsonObject? = null

    fun setModuleJson(moduleData: JsonObject?) {
        moduleJson = moduleData
    }

    fun setTabData(data: PdTabN02Entity?) {
        tabData = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       val binding = PdTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder shares one listener, which reads tabData when it is clicked rather than
        // when it is attached.
        return PromotionTabViewHolder(binding).apply { setItemClickListener(tabClickListener) }
    }

    /**
     * 탭 클릭 이벤트를 처리하는 리스너
     */
    private val tabClickListener: (Context, Int) -> Unit = { context, position ->
        tabData?.selectedTabPosition = position
        notifyDataSetChanged()
        onTabSelected?.invoke()
        sendTabSelectEvent(context, tabData)
    }

    /**
     * A position outside tabList sends nothing.
     */
    fun sendTabViewEvent(context: Context, position: Int) {
        val tabItem = tabData?.tabList?.getOrNull(position)
        if (tabItem != null) {
            LotteScreenFA.Builder()
                .setContextForBuilder(context)
                .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                .setModuleJsonObj(moduleJson)
                .setContentJsonObj(tabItem.moduleContentAnalysisJsonData)
                .setShowModuleImpression(false)
                .build()
                .sendFirebaseEvent()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only PromotionTabViewHolder is ever created, so the cast holds.
        bindTabHolder(holder as PromotionTabViewHolder, position)
    }

    /**
     * An out-of-range position leaves the holder's previous content in place.
     */
    fun bindTabHolder(holder: PromotionTabViewHolder, position: Int) {
        val item = tabData?.tabList?.getOrNull(position)
        item?.let {
            holder.bind(it, position)
        }
    }

    override fun getItemCount(): Int = tabData?.tabList?.size ?: 0
    fun getTabData(): PdTabN02Entity? = tabData

    /**
     * A null selectedTabPosition counts as 0. When the selected tab has content analysis JSON,
     * module and content JSON are sent. Otherwise the slot is built from the 1-based index over
     * the tab count, so the second of four tabs gives "2/4" and a null entity gives "1/null".
     */
    fun sendTabSelectEvent(context: Context, tabData: PdTabN02Entity?) {
        with(tabData) {
            var contentsObj: JsonObject? = null
            if(this != null && this.tabList?.isNotEmpty() == true ) {
                contentsObj = this.tabList?.getOrNull(this.selectedTabPosition ?: 0)?.moduleContentAnalysisJsonData
            }

            if(contentsObj == null) {
                var tabName = ""
                if(this != null && this.tabList?.isNotEmpty() == true ) {
                    tabName = this.tabList?.getOrNull(this.selectedTabPosition ?: 0)?.tabName ?: ""
                }
                LotteScreenFA.Builder()
                    .setContextForBuilder(context)
                    .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    .setCreativeSlot("${(this?.selectedTabPosition ?: 0) + 1}/${this?.tabList?.size}")
                    .setPromotionId(this?.moduleId)
                    .setCreativeName(tabName)
                    .build()
                    .sendFirebaseEvent()
            }else {
                LotteScreenFA.Builder()
                    .setContextForBuilder(context)
                    .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    .setModuleJsonObj(this?.moduleAnalysisJsonData)
                    .setContentJsonObj(contentsObj)
                    .build()
                    .sendFirebaseEvent()
            }
        }
    }
}
