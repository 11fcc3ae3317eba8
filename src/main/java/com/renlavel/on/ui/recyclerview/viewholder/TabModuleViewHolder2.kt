/*
 * Shows a module of promotion tabs as a horizontal `RecyclerView` and reports tab and module
 * impressions. `PromotionTabAdapter` calls back into the holder when a tab is selected, which
 * scrolls the strip, or clicked, which forwards to the bound entity's callback. `bind` stores the
 * entity, loads the tabs, applies the selection, and then rebuilds the impression trackers through
 * the `TrackingViewHolder` helpers `addTracker` and `clearTrackers`.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.decoration.EndPaddingDecoration
import params.ViewHolderParams
import app.ui.binding.TabRecyclerBinding
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.async.PdBnTabN01TabEntity
import app.injection.BaseViewHolder
import app.injection.TrackingViewHolder
import unnamed.ImpressionTrackerFactory

class TabModuleViewHolder2(
    private val binding: TabRecyclerBinding
) : TrackingViewHolder(binding.root) {

    /**
     * The click callback reads `tabEntity` at click time, so it follows the latest bound entity
     * and does nothing before the first bind.
     */
    private val tabAdapter = PromotionTabAdapter(
        onTabSelected = { position -> scrollToPosition(position) },
        onTabClick = { position -> tabEntity?.clickTabCallback?.invoke(position) }
    )

    private var tabEntity: PdBnTabN01TabEntity? = null

    init {
        binding.tabRecyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // Adds 2dp between tabs and 16dp at the ends. This runs once, in `init`, so rebinding
            // never stacks decorations.
            addItemDecoration(
                EndPaddingDecoration(
                    (2 * Resources.getSystem().displayMetrics.density).toInt(),
                    (16 * Resources.getSystem().displayMetrics.density).toInt()
                )
            )
            adapter = tabAdapter
        }
    }

    override fun bind(entity: Any?, position: Int): Boolean {
        if (entity !is PdBnTabN01TabEntity) return false

        setSubtitle(entity.moduleId)
        tabEntity = entity

        // Items are set before the selection so the selected position indexes the new tab list.
        tabAdapter.setItems(entity.tabItems, entity.mallNumber, entity)
        tabAdapter.setSelectedPosition(entity.selectedPosition)

        bindTrackers(entity)
        return true
    }

    private fun bindTrackers(entity: PdBnTabN01TabEntity) {
        // Existing trackers are cleared on both paths, so a rebind never leaves the previous
        // module's trackers running.
        if (!entity.enableImpression) {
            clearTrackers()
            return
        }

        clearTrackers()

        // Tab item impression
        addTracker(
            ImpressionTrackerFactory.createTracker(
                targetView = binding.tabRecyclerView,
                moduleName = entity.moduleId.orEmpty(),
                lifecycleStateProvider = ::getLifecycleStatus,
                onImpression = { position, _ ->
                    tabAdapter.sendPromotionView(itemView.context, position)
                }
            )
        )

        // Module impression
        addTracker(
            ImpressionTrackerFactory.createTracker(
                targetView = itemView,
                moduleName = entity.moduleId.orEmpty(),
                lifecycleStateProvider = ::getLifecycleStatus,
                onImpression = { _, _ -> trackTabImpression(entity) }
            )
        )
    }

    private fun scrollToPosition(position: Int) {
        // A position of -1 is ignored, which treats it as "nothing selected."
        if (position == -1) return
        val lm = binding.tabRecyclerView.layoutManager as? LinearLayoutManager
        // On a 2.0-density screen the offset is 32px, so the selected tab lands 32px from the
        // start edge.
        val offset = (16 * Resources.getSystem().displayMetrics.density).toInt()
        lm?.scrollToPositionWithOffset(position, offset)
    }

    fun trackTabImpression(entity: PdBnTabN01TabEntity) {
        // Sends nothing unless both impression tracking and the module-level flag are on.
        if (!entity.enableImpression || !entity.showModuleImpression) return
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(entity.moduleAnalysisJsonData)
            setShowModuleImpression(entity.showModuleImpression)
        }
            .build()
            .sendFirebaseEvent()
    }

    class ViewHolderFactory : app.injection.ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding = TabRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TabModuleViewHolder2(binding)
        }
    }
}
