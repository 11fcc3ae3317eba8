/*
 * Drives a row of small sub-category tabs for a ProductSmalltabTwoEntity, keeping one selected
 * position and drawing the selected tab bold and black and the others gray. A tab click records
 * the position on that tab, tells the entity through onSubCategoryChanged and sends a Firebase
 * select-promotion event. setTabs does not notify, so the refresh comes from setEntity, which
 * calls notifyDataSetChanged; tabs should be set before the entity. Selection changes are redrawn
 * through payload binds that skip impression tracking. Impression trackers are made at most once
 * per position, and never for the sticky adapter type.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2.AdapterType
import app.ui.binding.SmallTabTwoSubCategoryTabBinding
import app.util.toBoldSpan
import util.unboxInt
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.async.ProductSmalltabTwoEntity
import com.renlavel.on.retrofit.converter.converters.async.getSelectedCategoryTab

class ProductSmalltabAdapter(val adapterType: AdapterType) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var tabs: List<ProductSmalltabTwoEntity.Tab>? = null
    private var selectedPosition = 0
    private var entity: ProductSmalltabTwoEntity? = null

    /**
     * The listener does not change selectedPosition itself; it stores the position on the clicked
     * tab and leaves the reaction to the entity. A position with no tab, such as -1 during a
     * layout change, is dropped by getOrNull.
     */
    private var tabClickListener: (Context, Int) -> Unit = { context, position ->

        tabs?.getOrNull(position)?.apply {
            this.selectedSubCategoryTabPosition = position
            entity?.onSubCategoryChanged(position);

            LotteScreenFA.Builder()
                .setContextForBuilder(context)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setModuleJsonObj(entity?.moduleAnalysisJsonData)
                .setContentJsonObj(this.moduleContentAnalysisJsonData)
                .build()
                .sendFirebaseEvent();
        }

    }

    /**
     * Keyed by adapter position, and entries are never removed here, so a position keeps its first
     * tracker across later binds and entity changes.
     */
    private val impressionTrackers = HashMap<Int, ImpressionTracker>()

    fun setEntity(entity: ProductSmalltabTwoEntity?) {
        entity?.apply {
            // The selection is restored from the selected category tab's stored sub-tab position,
            // or 0 when there is none; a null entity leaves the current selection as it is.
            val selectedTab = entity.getSelectedCategoryTab()
            setSelectedPosition(selectedTab?.selectedSubCategoryTabPosition ?: 0); //default
        }

        this.entity = entity
        notifyDataSetChanged()
    }


    fun setTabs(tabs: List<ProductSmalltabTwoEntity.Tab>?) {
        this.tabs = tabs
    }

    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(selectedPosition: Int) {
        // Both the old and the new position are redrawn, e.g. moving from 0 to 2 notifies 0 and 2
        // and then stores 2. The payload is false here because the comparison only runs when the
        // positions differ, but any payload sends the rebind down the payload path. Rebinding
        // happens on the next layout, after the field below is updated, so both rows see the new
        // selection.
        if (this.selectedPosition != selectedPosition) {
            notifyItemChanged(
                this.selectedPosition, this.selectedPosition == selectedPosition
            )
            notifyItemChanged(
                selectedPosition, this.selectedPosition == selectedPosition
            )
        }
        this.selectedPosition = selectedPosition
    }

    override fun getItemCount(): Int {
        return tabs?.size.unboxInt()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding = SmallTabTwoSubCategoryTabBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindTab(holder as TabViewHolder, position);
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindTabPayload(holder as TabViewHolder, position, payloads);

    }

    fun trackImpression(holder: TabViewHolder, position: Int) {

        //sticky 타입은 impression 집계를 하면안됨.
        if (adapterType == AdapterType.ADAPTER_TYPE_STICKY)
            // The sticky adapter type returns before any tracker is made.
            return;

        tabs?.getOrNull(position)?.also { tab ->

            entity?.also { entity ->

                if (entity.enableImpression == false)
                    // Only an explicit false turns impressions off; a null flag counts as enabled.
                    return;

                // position별로 impression tracker는 한 번만 생성
                var impressionTracker: ImpressionTracker? = null
                // impressionTracker stays null unless the tracker is created on this call, so the
                // view-promotion event below is attached only once, when the tracker is created;
                // later binds of the same position keep the event from that first bind.
                if (impressionTrackers[position] == null) {

                    impressionTrackers[position] = ImpressionTracker()
                    impressionTracker = impressionTrackers[position]?.also { impressionTracker ->

                        impressionTracker.initImpression2(
                            view = holder.itemView,
                            screenName = entity.shopNo,
                            itemName = entity.moduleId,
                            theImpressionNo = position.toString(),
                            theHolderName = ImpressionTracker::class.java.simpleName,
                        );

                        impressionTracker.setupAttachListener();
                    }
                }

                impressionTracker?.also {

                    it.setScreenFa(LotteScreenFA.Builder()
                        .setContextForBuilder(holder.itemView.context)
                        .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        .setModuleJsonObj(entity.moduleAnalysisJsonData)
                        .setContentJsonObj(tab.moduleContentAnalysisJsonData)
                        .build())
                }
            }
        }
    }

    fun bindTab(holder: TabViewHolder, position: Int) {

        tabs?.getOrNull( position)?.also {
            holder.bind(it, position);
            trackImpression(holder, position)
        }
    }

    fun bindTabPayload(holder: TabViewHolder, position: Int, payloads: MutableList<Any>) {

        // A non-empty payload only redraws the selected look and skips impression tracking. An
        // empty payload goes to the default implementation, which calls the full onBindViewHolder
        // and so bindTab.
        if (payloads.isNotEmpty()) {
            tabs?.getOrNull( position)?.also {
                holder.bind(it, position);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    inner class TabViewHolder(val binding: SmallTabTwoSubCategoryTabBinding): RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view: View? ->
                tabClickListener.invoke(binding.root.context, bindingAdapterPosition);
            }
        }

        fun bind(tab: ProductSmalltabTwoEntity.Tab, position: Int) {
            updateView(tab, selectedPosition == position);
        }

        fun updateView(tab: ProductSmalltabTwoEntity.Tab, isSelected: Boolean) {
            val context = binding.root.context;
            val textColor = if (isSelected) R.color.black1 else R.color.gray2
            val selectedText = context.getString(if (isSelected) R.string.tts_button_selected else R.string.tts_button)

            binding.apply {
                // Only the selected tab is made bold, with its whole name passed as the part to
                // embolden.
                tabTextView.text = if (isSelected) tab.tabName.toBoldSpan(tab.tabName) else tab.tabName;
                tabTextView.setTextColor(ContextCompat.getColor(context, textColor));
                // The spoken description is the tab name followed by the selected or plain button
                // label, so a screen reader hears which tab is active.
                tabTextView.contentDescription = tab.tabName + selectedText;

                root.isSelected = isSelected;
            }
        }
    }
}
