/*
 * Binds a brand-tab module entity to a horizontal row of tabs, writes tab selections back onto the
 * entity, and sends Firebase analytics events for tab clicks and module impressions. Each bind
 * stores the entity, gives its tabs and selected index to the inner adapter, and creates or drops
 * an impression tracker according to the entity's flag. The tracker is started on resume and page
 * save, stopped on pause and detach, and discarded on recycle. Tab clicks go from the adapter
 * lambda through the stored entity to its callback and then to the select-promotion log.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.async.PdBnTabCpN01BrandTabEntity
import app.ui.binding.ItemBrandTabBinding
import app.decoration.LeadingSpacingDecoration
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory
import kotlin.math.roundToInt

// 브랜드 탭 목록 뷰 홀더 (및 팩토리)
class BrandTabViewHolder(val binding: ItemBrandTabBinding) : LifecycleViewHolder(binding.root) {

    /**
     * Created lazily in updateImpressionTracking; null while impressions are disabled and after
     * the holder is recycled.
     */
    private var impressionTracker: ImpressionTracker2? = null
    /**
     * Holds the latest entity from bindItem. The click lambda and the impression callback read it
     * when they run, so they act on the current item rather than the one bound when they were
     * created.
     */
    private var boundEntity: PdBnTabCpN01BrandTabEntity? = null

    /**
     * The index is written onto the entity before its callback runs, so a later rebind restores
     * the same selected tab.
     */
    internal val adapter = BrdAdapter(binding.recyclerView) { idx ->
        boundEntity?.selectedPosition = idx
        boundEntity?.clickBrandTabCallback?.invoke(idx)
        // 선택된 탭에 대한 FA 로그 전송
        boundEntity?.let { sendSelectPromotionLog(it, idx) }
    }

    init {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // Dp values become pixels through the system density; at density 2.0, 6 dp gives 12 px
            // and 12 dp gives 24 px.
            val edgeGutter = 6.dpF.roundToInt()
            val middleGutter = 12.dpF.roundToInt()
            addItemDecoration(LeadingSpacingDecoration(edgeGutter, middleGutter, 12.dpF.roundToInt()))
            adapter = this@BrandTabViewHolder.adapter
        }
    }

    override fun bindItem(item: Any?, position: Int): Boolean {
        // Any other item type returns false, and the holder's state is left unchanged.
        if (item !is PdBnTabCpN01BrandTabEntity) return false
        setSubtitle(item.moduleId)
        boundEntity = item
        adapter.items = item.brandTabs
        // The selection is set after the items, so the index refers to the new list.
        adapter.setSelectedPosition(item.selectedPosition)
        updateImpressionTracking(item)
        return true
    }

    /**
     * Uses the system display metrics, not the density of the view's own context.
     */
    private val Int.dpF: Float
        get() = (toFloat() * Resources.getSystem().displayMetrics.density)

    private fun updateImpressionTracking(entity: PdBnTabCpN01BrandTabEntity) {
        if (entity.enableImpression) {
            // An existing tracker is reused on rebind, so its module name stays the one from the
            // entity that created it.
            if (impressionTracker == null) {
                impressionTracker = ImpressionTrackerFactory.createTracker(
                    targetView = binding.root,
                    moduleName = entity.moduleId.orEmpty() + "_Module",
                    lifecycleStateProvider = { this.resolveLifecycleState() },
                    onImpression = { _, _ ->
                        boundEntity?.let { sendViewPromotionLog(it) }
                    }
                )
            }
        } else {
            impressionTracker?.stopTracking()
            impressionTracker = null
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Nothing in bind starts a tracker, so a tracker created while the holder is already
        // resumed waits for the next resume or savePage.
        impressionTracker?.startTracking()
    }

    override fun onPause(owner: LifecycleOwner) {
        impressionTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun savePage() {
        super.savePage()
        impressionTracker?.startTracking()
    }

    override fun onHolderDetached() {
        impressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    override fun onHolderRecycled() {
        impressionTracker?.stopTracking()
        // Clearing the tracker here makes the next bind build a fresh one with the new entity's
        // module name.
        impressionTracker = null
        super.onHolderRecycled()
    }

    // The status is set by the first lifecycle callback; until then the holder counts as not resumed.
    private fun resolveLifecycleState(): LifecycleViewHolder.LifecycleStatus =
        if (isResumed()) LifecycleViewHolder.LifecycleStatus.RESUMED else LifecycleViewHolder.LifecycleStatus.CREATED

    private fun sendSelectPromotionLog(item: PdBnTabCpN01BrandTabEntity, position: Int) {
        // getOrNull means an out-of-range index sends the event with null content data instead of
        // throwing.
        val brandData = item.brandTabs.getOrNull(position)
        LotteScreenFA.Builder().apply {
            setContextForBuilder(binding.root.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(item.moduleAnalysisJsonData)
            setContentJsonObj(brandData?.moduleContentAnalysisJsonData)
        }.build().sendFirebaseEvent()
    }

    private fun sendViewPromotionLog(item: PdBnTabCpN01BrandTabEntity) {
        // Both flags are checked when the event is sent, because the bound entity may have changed
        // since the tracker was created.
        if (item.enableImpression && item.showModuleImpression) {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(binding.root.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(item.moduleAnalysisJsonData)
                setShowModuleImpression(item.showModuleImpression)
            }.build().sendFirebaseEvent()
        }
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            // Inflated without attaching to the parent; the RecyclerView attaches the item view
            // itself.
            val binding = ItemBrandTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BrandTabViewHolder(binding)
        }
    }
}
