/*
 * Shows a module's sub-tabs as a horizontal strip whose adapter is tabAdapter. bind takes a
 * TabController: the strip wraps its content for exactly two tabs and fills the parent otherwise.
 * The superclass bind handles everything else. Selecting a tab passes the selected tab's entity to
 * the adapter and scrolls that index toward the centre. One module-level impression tracker on the
 * whole item view is created on the first enabled bind and reused on later binds. It is discarded
 * when impressions are disabled or the holder is recycled, and the lifecycle callbacks stop and
 * restart it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PdTabN03SubTabBinding
import com.renlavel.on.analytics.LotteScreenFA
import app.injection.LifecycleViewHolder
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.decoration.LeadingSpacingDecoration
import app.list.smoothScrollToPositionInCenter
import params.ViewHolderParams
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory
import app.sticky.TabController
import util.orZero
import kotlin.math.roundToInt

class NestedCarouselViewHolder(
    private val binding: PdTabN03SubTabBinding
): ItemViewHolderBase(binding.root) {
    class Factory: ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            return NestedCarouselViewHolder(
                PdTabN03SubTabBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    private val tabAdapter: SubTabAdapter2 = TabViewHolderFactory(SubTabAdapter2.AdapterType.ADAPTER_TYPE_NORMAL)

    override fun getSubTabAdapter(): SubTabAdapter2 = tabAdapter

    /**
     * Does nothing when getSelectedTab() returns null; otherwise the adapter gets the selected
     * entity before the strip scrolls to tabIndex.
     */
    private val subTabSelectedListener: (Int) -> Unit = { tabIndex ->
        getSelectedTab()?.let { subTabEntity ->
            tabAdapter.setSubTabEntity(subTabEntity)
            binding.recyclerView.smoothScrollToPositionInCenter(tabIndex, false)
        }
    }

    override fun getOnSubTabSelected(): (Int) -> Unit = subTabSelectedListener

    private var impressionTracker: ImpressionTracker2? = null

    private fun getLifeCycleStatus(): LifecycleViewHolder.LifecycleStatus = lifecycleStatus

    private fun updateImpressionTracking(moduleId: String?, enabled: Boolean) {
        if (enabled) {
            // An existing tracker is kept as is, so rebinding with impressions enabled neither
            // restarts it nor changes its module name.
            if (impressionTracker == null) {
                impressionTracker = ImpressionTrackerFactory.createTracker(
                    itemView,
                    moduleName = moduleId.orEmpty() + "_Module",
                    lifecycleStateProvider = ::getLifeCycleStatus
                ) { _, _ ->
                    getSelectedTab()?.let { data ->
                        LotteScreenFA.Builder().run {
                            setContextForBuilder(itemView.context)
                            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                            setModuleJsonObj(data.moduleAnalysisJsonData)
                            setShowModuleImpression(true)
                            build().sendFirebaseEvent()
                        }
                    }
                }
            }
        } else {
            // A disabled bind stops and drops the tracker, so a later enabled bind creates a new
            // one.
            impressionTracker?.stopTracking()
            impressionTracker = null
        }
    }

    override fun bind(data: Any?, position: Int): Boolean {
        val tabController = data as? TabController ?: return false
        // Exactly two tabs wraps the strip; 0, 1, 3 or more tabs make it fill the parent.
        val isTwoTabsLen = tabController.tabList.size.orZero() == 2

        binding.recyclerView.layoutParams.width = if (isTwoTabsLen) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Runs before the superclass bind and regardless of what that bind returns.
        updateImpressionTracking(tabController.moduleId, tabController.enableImpression)

        return super.bind(data, position)
    }

    override fun onPause(owner: LifecycleOwner) {
        impressionTracker?.stopTracking()

        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Tracking restarts only after the superclass has handled resume; onPause stops it before
        // calling super.
        impressionTracker?.startTracking()
    }

    override fun savePage() {
        super.savePage()
        impressionTracker?.startTracking()
    }

    override fun onHolderDetached() {
        // Detach keeps the tracker for a later restart; recycle below also discards it.
        impressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    override fun onHolderRecycled() {
        impressionTracker?.stopTracking()
        impressionTracker = null

        super.onHolderRecycled()
    }

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // Spacing values of 6, 10 and 10 dp, converted to pixels; at density 3 these are 18, 30
        // and 30px.
        binding.recyclerView.addItemDecoration(
            LeadingSpacingDecoration(
                (6 * Resources.getSystem().displayMetrics.density).roundToInt(),
                (10 * Resources.getSystem().displayMetrics.density).roundToInt(),
                (10 * Resources.getSystem().displayMetrics.density).roundToInt()
            )
        )
        binding.recyclerView.adapter = tabAdapter
    }
}
