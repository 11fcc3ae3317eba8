/*
 * Renders a strip of best-category sub-tabs from the tabs list. The tab at selectedPosition is
 * highlighted, and every tab is styled in one of two looks chosen by styleType. Assigning
 * bestTabEntity reads the selected index from the entity, resets impression tracking and rebinds
 * everything. A tap goes through the view holder to tabSelectListener, which updates the tab and
 * the entity and logs a selection event. Full binds also register per-position impression
 * trackers, while payload binds only restyle.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.list.setPretendardFont
import app.ui.binding.SubCategoryTabBinding
import app.util.boldDiff as highlightText
import util.unboxInt
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.async.BestTabDoubleEntity
import com.renlavel.on.retrofit.converter.converters.async.getSelectedBestCategoryTab

/**
 * adapterType decides whether impressions are tracked at all, and styleType picks the visual look
 * used by every bind.
 */
class BestTabAdapter2(
    private val adapterType: SubTabAdapter2.AdapterType,
    var styleType: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Order matters in the setter: the selected index is taken from the entity's selected tab and
     * applied before the field is stored. Trackers are cleared so each position registers
     * impressions again on the full rebind that follows. A null value keeps the previous
     * selection.
     */
    var bestTabEntity: BestTabDoubleEntity? = null
        set(value) {
            if (value != null) {
                val currentTab = value.getSelectedBestCategoryTab()
                setSelectedPosition(currentTab?.selectedSubCategoryTabPosition.unboxInt())
            }
            field = value
            impressionTrackers.clear()
            notifyDataSetChanged()
        }

    /**
     * Items are read from this list, not from bestTabEntity. Assigning it does not notify the
     * adapter, so a rebind has to be triggered separately, for example by assigning bestTabEntity.
     */
    var tabs: List<BestTabDoubleEntity.Tab?>? = null
    var impressionEnabled = false
    /**
     * Index of the highlighted tab. It changes only through setSelectedPosition, which the
     * bestTabEntity setter also calls.
     */
    private var selectedPosition = 0

    fun getSelectedPosition(): Int = selectedPosition

    /**
     * 선택된 탭 변경시
     */
    private var tabSelectListener: ((Context, Int) -> Unit)? = { context, position: Int ->
        val tab = tabs?.getOrNull(position)
        if (tab != null) {
            // The tapped index is stored on the tab and reported to the entity, but
            // selectedPosition is left alone. The highlight therefore moves only when
            // setSelectedPosition or the bestTabEntity setter runs later. A tap reporting
            // NO_POSITION (-1) finds no tab and does nothing.
            tab.selectedSubCategoryTabPosition = position
            bestTabEntity?.onSubCategoryChanged(position)
            // Each tap sends one select-promotion event that combines module-level and tab-level
            // analysis data.
            LotteScreenFA.Builder()
                .setContextForBuilder(context)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setModuleJsonObj(bestTabEntity?.moduleAnalysisJsonData)
                .setContentJsonObj(tab.moduleContentAnalysisJsonData)
                .build()
                .sendFirebaseEvent()
        }
    }

    fun setSelectedPosition(newSelectedPosition: Int) {
        if (selectedPosition != newSelectedPosition) {
            // Both the old and new rows are refreshed with a non-null Boolean payload, which is
            // false here since the positions differ. They therefore take the payload path and
            // restyle without running impression tracking again. Example: moving from 0 to 2
            // rebinds rows 0 and 2 only.
            notifyItemChanged(selectedPosition, selectedPosition == newSelectedPosition)
            notifyItemChanged(newSelectedPosition, selectedPosition == newSelectedPosition)
        }
        // Assigned even when the index is unchanged, so passing the current index only rewrites
        // the same value.
        selectedPosition = newSelectedPosition
    }

    /**
     * Holds one tracker per adapter position, created on the first full bind of that position and
     * kept until bestTabEntity is reassigned. Rebinding a recycled position therefore does not set
     * up a second tracker.
     */
    private val impressionTrackers = HashMap<Int, ImpressionTracker>()

    private fun bindTab(holder: TabViewHolder, position: Int) {
        val tab = tabs?.getOrNull(position)
        if (tab != null) {
            holder.bindTab(tab, position)
            trackImpression(holder, position)
        }
    }

    private fun bindTabWithPayloads(holder: TabViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload bind, coming from setSelectedPosition, only restyles the row. An empty list
        // falls back to the base adapter, which delegates to the two-argument onBindViewHolder and
        // so to bindTab with impression tracking.
        if (payloads.isNotEmpty()) {
            val tab = tabs?.getOrNull(position)
            if (tab != null) holder.bindTab(tab, position)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        return tabs?.size.unboxInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding = SubCategoryTabBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder receives the styleType current at creation, but updateTabView reads the
        // adapter's field instead.
        return TabViewHolder(binding, styleType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindTab(holder as TabViewHolder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindTabWithPayloads(holder as TabViewHolder, position, payloads)
    }

    /**
     * 노출 추적
     */
    private fun trackImpression(holder: TabViewHolder, position: Int) {
        // Adapters of the sticky type never track impressions.
        if (adapterType == SubTabAdapter2.AdapterType.ADAPTER_TYPE_STICKY) {
            return
        }

        val tab = tabs?.getOrNull(position)
        if (tab != null) {
            // Tracking also requires the entity to exist and to allow impressions.
            if (bestTabEntity != null && bestTabEntity!!.enableImpression) {
                //impression
                if (impressionTrackers[position] == null) {
                    impressionTrackers[position] = ImpressionTracker()
                    val impressionTracker: ImpressionTracker? = impressionTrackers[position]
                    if (impressionTracker != null) {
                        // The tracker is tied to the holder view that first binds this position,
                        // keyed by module id and the position as a string, e.g. "3".
                        impressionTracker.initImpression2(
                            holder.itemView,
                            itemName = bestTabEntity?.moduleId,
                            theImpressionNo = position.toString(),
                            theHolderName = ImpressionTracker::class.java.simpleName
                        )
                        impressionTracker.setupAttachListener()
                        // screen event is attached only when the tracker is newly created
                        impressionTracker.setScreenFa(
                            LotteScreenFA.Builder()
                                .setContextForBuilder(holder.itemView.context)
                                .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                                .setModuleJsonObj(bestTabEntity?.moduleAnalysisJsonData)
                                .setContentJsonObj(tab.moduleContentAnalysisJsonData)
                                .build()
                        )
                    }
                }
            }
        }
    }

    inner class TabViewHolder(
        val binding: SubCategoryTabBinding,
        val styleType: String?
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { view: View ->
                onItemClick(
                    this@BestTabAdapter2,
                    this,
                    view
                )
            }
        }

        private fun onItemClick(
            adapter: BestTabAdapter2,
            holder: TabViewHolder,
            view: View
        ) {
            // bindingAdapterPosition is read at click time, so the listener gets the holder's
            // current index rather than the one it had when created.
            adapter.tabSelectListener?.let { it(holder.binding.root.context, holder.bindingAdapterPosition) }
        }

        fun bindTab(tabItem: BestTabDoubleEntity.Tab, position: Int) {
            // Selection is decided by comparing the bound position with the adapter's
            // selectedPosition at bind time.
            updateTabView(tabItem, selectedPosition == position)
        }

        private fun updateTabView(tab: BestTabDoubleEntity.Tab, isSelected: Boolean) {
            val context = binding.root.context
            val tts =
                context.getString(if (isSelected) R.string.tts_button_selected else R.string.tts_button)
            // The accessibility label is the tab name followed by a selected or unselected suffix
            // string.
            binding.tabText.contentDescription = tab.tabName + tts
            binding.root.isSelected = isSelected

            // Reads the adapter's styleType, not the holder's own field.
            if ("new" == this@BestTabAdapter2.styleType) {
                val textColor = if (isSelected) R.color.black1 else R.color.gray_9d9d9d
                with(binding.tabText) {
                    text = tab.tabName
                    setPretendardFont(this, Typeface.NORMAL)
                    setTextColor(ContextCompat.getColor(context, textColor))
                }
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                // Converts dp to pixels using the system display density, truncated. At density
                // 2.625, 7 becomes 18 and 2 becomes 5.
                val paddingHorizontal = (7 * Resources.getSystem().displayMetrics.density).toInt()
                val paddingVertical = (2 * Resources.getSystem().displayMetrics.density).toInt()
                binding.root.setPadding(
                    paddingHorizontal,
                    paddingVertical,
                    paddingHorizontal,
                    paddingVertical
                )
            } else {
                val textColor = if (isSelected) R.color.black4 else R.color.gray2
                with(binding.tabText) {
                    text = if (isSelected) {
                        // Only the selected tab's name goes through highlightText, with the full
                        // name passed both as the text and as the part to emphasize.
                        highlightText(tab.tabName, tab.tabName)
                    } else {
                        tab.tabName
                    }
                    setTextColor(ContextCompat.getColor(context, textColor))
                }
                binding.root.setBackgroundResource(R.drawable.selector_dsearch15_price_tab)
                // At density 3.0, 14 and 8 give 42 and 24 pixels.
                val paddingHorizontal = (14 * Resources.getSystem().displayMetrics.density).toInt()
                val paddingVertical = (8 * Resources.getSystem().displayMetrics.density).toInt()
                binding.root.setPadding(
                    paddingHorizontal,
                    paddingVertical,
                    paddingHorizontal,
                    paddingVertical
                )
            }
        }
    }

}
