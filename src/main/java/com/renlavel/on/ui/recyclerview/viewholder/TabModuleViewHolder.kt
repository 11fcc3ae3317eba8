/*
 * Shows a horizontal strip of tabs for a TabController and keeps the selected tab centred. Bind
 * stores the controller as selectedTab, then scrollToSelectedTab stops any scroll in progress,
 * hands the controller to the tab adapter and centres its selectedTabPosition after a delay. When
 * a tab is picked, onSubTabSelected refreshes the adapter from the same selectedTab and smoothly
 * centres the chosen position. Each accepted bind also creates a new ImpressionTracker on the root
 * view, which reports a view-promotion event with the module's analysis data.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.LeadingSpacingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.scrollToPositionInCenterDelay
import app.list.smoothScrollToPositionInCenter
import app.sticky.TabController
import app.ui.binding.CateBestTabBinding
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import kotlin.math.roundToInt
import params.ViewHolderParams

/**
 * TAB 모듈
 */
class TabModuleViewHolder(private val binding: CateBestTabBinding) : SubTabViewHolder4(binding.root) {
    override val recyclerView: RecyclerView = binding.recyclerView
    override val subTabAdapter: TabAdapter4 = TabAdapter3(TabAdapter4.AdapterType.ADAPTER_TYPE_NORMAL)

    /**
     * Does nothing until a controller has been bound, because it depends on selectedTab.
     */
    override val onSubTabSelected: (Int) -> Unit = {position ->
        selectedTab?.let {
            subTabAdapter.setSubTabEntity(it)
            binding.recyclerView.smoothScrollToPositionInCenter(position, false)
        }
    }

    /**
     * Stopping the current scroll first keeps a fling still in progress from moving the strip away
     * after it has been centred.
     */
    override val scrollToSelectedTab: (RecyclerView) -> Unit = { recyclerView ->
        recyclerView.stopScroll()
        selectedTab?.let {
            subTabAdapter.setSubTabEntity(it)
            recyclerView.scrollToPositionInCenterDelay(it.selectedTabPosition, false)
        }
    }
    
    init {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // The leading spacing is 6dp at system density, rounded rather than truncated, so
            // 15.75 becomes 16px at density 2.625.
            addItemDecoration(LeadingSpacingDecoration((6 * Resources.getSystem().displayMetrics.density).roundToInt()))
            adapter = subTabAdapter
        }
    }

    override fun bind(data: Any?, position: Int): Boolean {
        return if (data is TabController) {
            updateModuleId(data.moduleId)
            binding.titleComposeView.setContent(CateBestTabComposables.themedTitleContent)
            // This must be set before the scroll lambda runs, because the lambda reads
            // selectedTab.
            selectedTab = data
            scrollToSelectedTab.invoke(recyclerView)

            // A new tracker is created on every accepted bind rather than kept per holder.
            ImpressionTracker().apply {
                initImpression2(
                    view = binding.root,
                    itemName = SharedStringHolder.sharedValue ?: "",
                    screenName = ImpressionTracker::class.java.simpleName
                )
                setupAttachListener()
                setScreenFa(LotteScreenFA.Builder().apply {
                    setContextForBuilder(binding.root.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(data.moduleAnalysisJsonData)
                    // The strip reports the module impression itself, with no per-tab content
                    // data.
                    setShowModuleImpression(true)
                }.build())
            }
            true
        } else false
    }

    class TabModuleViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            // Inflates the tab layout without attaching it to the parent and wraps it in a new
            // holder.
            val binding = CateBestTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TabModuleViewHolder(binding)
        }
    }
}
