/*
 * Shows a module's sub-tabs as a horizontal row and keeps the row's selection in step with a
 * shared TabController. bind moves this holder's selection listener from the previous controller
 * to the new one, loads the tabs and selected position, and sets up impression tracking. When the
 * adapter reports a tab through its second callback, the holder scrolls the outer list through the
 * controller's scrollToPositionInvoker, records the position on the controller and sends a
 * select-promotion event. Selection changes reported by the controller move this row's highlight
 * and scroll it. Lifecycle and recycle callbacks start and stop the impression tracker.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.decoration.LeadingSpacingDecoration
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.sticky.TabController
import app.ui.binding.PdTabN03SubTabBinding
import com.renlavel.on.analytics.LotteScreenFA
import params.ViewHolderParams
import unnamed.ImpressionTracker
import unnamed.ImpressionTrackerFactory

class TabModuleViewHolder3(
    val binding: PdTabN03SubTabBinding
) : LifecycleViewHolder(binding.root) {

    /**
     * Controller from the latest bind; until then it is null, so the tab callback does nothing.
     */
    private var module: TabController? = null
    /**
     * The first callback scrolls this row; the second moves the outer list and records the
     * selection.
     */
    private var tabAdapter: TabItemAdapter2 = TabItemAdapter2(
        ::scrollToTabPosition,
        {
            module?.let { module ->
                val scrollToPositionInvoker = module.scrollToPositionInvoker
                val shouldCheckTabSelectionFromScrolling = module.shouldCheckTabSelectionFromScrolling

                // When set, the list jumps to the chosen tab's start index, falling back to
                // moduleStartIndex if the index is outside tabList; otherwise it always goes to
                // the module start. Example: tab 2 with tabStartIndex 30 scrolls to 30.
                if (shouldCheckTabSelectionFromScrolling) {
                    scrollToPositionInvoker?.invoke(
                        module.tabList.getOrNull(it)?.tabStartIndex ?: module.moduleStartIndex,
                        tabOffset
                    )
                } else {
                    scrollToPositionInvoker?.invoke(module.moduleStartIndex, tabOffset)
                }

                // Stored on the controller, and bind reads it back into the adapter when this
                // module is bound again.
                module.selectedTabPosition = it
                sendTabSelectEvent(module, it)
            }
        }
    )

    private var impressionTracker: ImpressionTracker? = null
    private var tabOffset: Int = 0

    /**
     * Kept as one instance so that removeSelectedSubTabChangedListener in bind matches the same
     * reference added earlier.
     */
    private val onSubTabSelected: (Int) -> Unit = {
        tabAdapter.setSelectedPosition(it)
        scrollToTabPosition(it)
    }

    init {
        val linearLayoutManager = LinearLayoutManager(itemView.context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = linearLayoutManager
        // The middle and right values subtract the 4dp leading gap. At density 2 they are 24 - 8 =
        // 16 px, while the left value is 8 px.
        binding.recyclerView.addItemDecoration(
            LeadingSpacingDecoration(
                // 4dp between tabs and 12dp at both ends of the row.
                leftSpacing = (4 * Resources.getSystem().displayMetrics.density).toInt(),
                middleSpacing = (12 * Resources.getSystem().displayMetrics.density).toInt() -
                    (4 * Resources.getSystem().displayMetrics.density).toInt(),
                rightSpacing = (12 * Resources.getSystem().displayMetrics.density).toInt() -
                    (4 * Resources.getSystem().displayMetrics.density).toInt(),
            )
        )
        binding.recyclerView.adapter = tabAdapter
    }

    override fun bind(item: Any?, position: Int): Boolean {
        if (item is TabController) {
            this.setSubtitle(item.moduleId)
            // The listener is detached from the old controller first; otherwise a reused holder
            // would keep reacting to the earlier module's selection changes.
            this.module?.removeSelectedSubTabChangedListener(onSubTabSelected)
            this.module = item
            tabAdapter.setItems(item.tabList)

            // 스티키 컨트롤러와 셀렉션 동기화작업
            tabAdapter.setSelectedPosition(item.selectedTabPosition)

            item.addSelectedSubTabChangedListener(onSubTabSelected)

            updateImpressionTracking(item.moduleId, item.enableImpression)
            return true
        }
        // Any other item type is rejected and leaves the current state unchanged.
        return false
    }

    private fun scrollToTabPosition(position: Int) {
        // -1 means there is no position, so nothing scrolls. Otherwise the tab is placed 16dp from
        // the row's start.
        if (position == -1) return
        (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            position,
            (16 * Resources.getSystem().displayMetrics.density).toInt()
        )

    }

    /**
     * Turning impressions off stops and drops the tracker. Turning them on creates a tracker only
     * if none exists, so repeated binds reuse the existing tracker and the module name it was
     * created with.
     */
    private fun updateImpressionTracking(moduleId: String?, enableImpression: Boolean) {
        if (!enableImpression) {
            impressionTracker?.stopTracking()
            impressionTracker = null
        } else if (impressionTracker == null) {
            impressionTracker = ImpressionTrackerFactory.createTracker(
                targetView = itemView,
                moduleName = (moduleId ?: "") + "_Module",
                lifecycleStateProvider = { lifecycleStatus },
                onImpression = { _, _ ->
                //-- firebase - 전시
                    module?.let { module ->
                        LotteScreenFA.Builder()
                            .setContextForBuilder(itemView.context)
                            .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                            .setModuleJsonObj(module.moduleAnalysisJsonData)
                            .setShowModuleImpression(true)
                            .build()
                            .sendFirebaseEvent()
                    }
                }
            )
        }
    }

    /**
     * Uses the tab's content JSON when present; otherwise sets the slot, promotion id and creative
     * name directly. Example: position 0 of 3 tabs gives slot "1/3". A position outside tabList
     * gives an empty creative name.
     */
    private fun sendTabSelectEvent(module: TabController, position: Int) {
        val contentAnalysisJsonData = module.tabList.getOrNull(position)?.moduleContentAnalysisJsonData

        if (contentAnalysisJsonData == null) {
            // 콘텐츠가 없을 경우
            LotteScreenFA.Builder()
                .setContextForBuilder(itemView.context)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setCreativeSlot("${position + 1}/${module.tabList.size}")
                .setPromotionId(module.moduleId)
                .setCreativeName(module.tabList.getOrNull(position)?.tabName ?: "")
                .build()
                .sendFirebaseEvent()
        } else {
            // 콘텐츠가 있을 경우
            LotteScreenFA.Builder()
                .setContextForBuilder(itemView.context)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setModuleJsonObj(module.moduleAnalysisJsonData)
                .setContentJsonObj(contentAnalysisJsonData)
                .build()
                .sendFirebaseEvent()
        }
    }

    /**
     * Saving the page or resuming restarts tracking. onPause and onHolderDetached only stop it and
     * keep the tracker.
     */
    override fun savePage() {
        super.savePage()
        impressionTracker?.startTracking()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        impressionTracker?.startTracking()
    }

    override fun onPause(owner: LifecycleOwner) {
        impressionTracker?.stopTracking()
        super.onPause(owner)
    }

    /**
     * Recycling also discards the tracker, so the next bind with impressions enabled creates a new
     * one.
     */
    override fun onHolderRecycled() {
        impressionTracker?.stopTracking()
        impressionTracker = null
        super.onHolderRecycled()
    }

    override fun onHolderDetached() {
        impressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    /**
     * Inflates the binding into parent without attaching it; params are not used.
     */
    class ViewHolderFactory : app.injection.ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder =
            TabModuleViewHolder3(PdTabN03SubTabBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
