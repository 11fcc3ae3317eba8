/*
 * Shows a horizontally scrolling row of sub-tabs for a TabController item and sends a
 * promotion-view analytics event when the module is seen. The constructor sets up the list's
 * layout manager, spacing decoration and adapter once. Each bind then sizes the list and creates
 * or drops the impression tracker from the item's enableImpression flag before handing the item to
 * the base bind. Lifecycle and holder callbacks stop tracking on pause, detach and recycle and
 * restart it on resume and savePage, and recycling also discards the tracker so a later bind
 * builds a new one.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.LeadingSpacingDecoration
import util.unboxInt
import app.list.smoothScrollToPositionInCenter
import app.model.ModuleHolderEntity
import params.ViewHolderParams
import app.sticky.TabController
import app.ui.binding.PdTabN03SubTabBinding
import app.util.DimensionUtils
import com.renlavel.on.analytics.LotteScreenFA
import app.injection.LifecycleViewHolder
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory

class ModuleCarouselViewHolder(private val binding: PdTabN03SubTabBinding) :
    ItemViewHolderBase(binding.root) {
    private var impressionTracker: ImpressionTracker2? = null

    private val tabAdapter: SubTabAdapter2 = TabListViewHolder2(
        SubTabAdapter2.AdapterType.ADAPTER_TYPE_NORMAL
    )

    /**
     * Returned by getOnSubTabSelected; when getSelectedTab gives null, neither the adapter nor the
     * scroll position changes.
     */
    private val onItemSelected: (Int) -> Unit = { selectedPosition ->
        getSelectedTab()?.let {
            getSubTabAdapter().setSubTabEntity(it)
            binding.recyclerView.smoothScrollToPositionInCenter(selectedPosition, false)
        }
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun getSubTabAdapter(): SubTabAdapter2 = tabAdapter

    override fun getOnSubTabSelected(): (Int) -> Unit = onItemSelected

    init {
        // Each size passes dpToPx a value already multiplied by the system display density, so on
        // a 3.0-density screen the margin call receives 18; system metrics are used, not the
        // holder context's.
        val margin = DimensionUtils.dpToPx(6 * Resources.getSystem().displayMetrics.density)
        val listMaxWidth = DimensionUtils.dpToPx(10 * Resources.getSystem().displayMetrics.density)
        val listPadding = DimensionUtils.dpToPx(10 * Resources.getSystem().displayMetrics.density)

        binding.recyclerView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

        binding.recyclerView.addItemDecoration(
            LeadingSpacingDecoration(
                margin,
                listMaxWidth,
                listPadding,
            )
        )

        // Set once here, so every bind reuses the same adapter instance.
        binding.recyclerView.adapter = getSubTabAdapter()
    }

    override fun bind(data: Any?, position: Int): Boolean {
        // A non-TabController item returns false without calling super.bind.
        val tabController = data as? TabController ?: return false
        // Exactly two tabs wrap their content; any other count fills the width
        binding.recyclerView.layoutParams.width =
            tabController.tabList.size.unboxInt().takeIf { it == 2 }?.let {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } ?: ViewGroup.LayoutParams.MATCH_PARENT

        // Runs on every bind, so a bind with the flag off tears down any tracker left from an
        // earlier item.
        updateImpressionTracking(tabController.moduleId, tabController.enableImpression)
        return super.bind(data, position)
    }

    private fun getLifeCycleStatus(): LifecycleViewHolder.LifecycleStatus = lifecycleStatus

    private fun updateImpressionTracking(
        moduleId: String?,
        isImpression: Boolean,
    ) {
        if (isImpression) {
            // An existing tracker is kept as is, so its module name stays that of the bind that
            // created it until the tracker is discarded.
            if (impressionTracker == null) {
                impressionTracker =
                    ImpressionTrackerFactory.createTracker(
                        targetView = itemView,
                        moduleName = "${moduleId.orEmpty()}_Module",
                        lifecycleStateProvider = this::getLifeCycleStatus,
                        onImpression = { _, _ ->
                            val moduleEntity: ModuleHolderEntity? = getSelectedTab()
                            if (moduleEntity != null) {
                                // Reached only when a tab is selected at the moment of impression;
                                // the selection is read then, not when the tracker was created.
                                val builder = LotteScreenFA.Builder()
                                builder.setContextForBuilder(itemView.context)
                                builder.setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                                builder.setModuleJsonObj(moduleEntity.moduleAnalysisJsonData)
                                builder.setShowModuleImpression(true)
                                builder.build().sendFirebaseEvent()
                            }
                        },
                    )
            }
        } else {
            // Tracking is stopped before the reference is dropped, so the old tracker does not
            // keep running unreferenced.
            impressionTracker?.stopTracking()
            impressionTracker = null
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Tracking stops before the base pause and, in onResume, restarts only after the base
        // resume has run.
        impressionTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        impressionTracker?.startTracking()
    }

    override fun savePage() {
        super.savePage()
        // Restarts tracking on an existing tracker; nothing happens if none has been created.
        impressionTracker?.startTracking()
    }

    override fun onHolderDetached() {
        // The tracker is kept here, so a later onResume or savePage can restart it.
        impressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    override fun onHolderRecycled() {
        impressionTracker?.stopTracking()
        // Dropped here so the next item bound to this holder gets a tracker with its own module
        // name.
        impressionTracker = null
        super.onHolderRecycled()
    }

    class Factory2 : ViewHolderFactory {
        /**
         * Inflates without attaching to the parent, since the RecyclerView attaches holder views
         * itself.
         */
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?,
        ): BaseViewHolder =
            ModuleCarouselViewHolder(
                PdTabN03SubTabBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
    }
}
