/*
 * Shows a module's images in a horizontal list and keeps a small indicator bar sized to match the
 * scroll position. The constructor adds the spacing, the scroll listener and the adapter once.
 * Each bind hands the entity to the adapter, resets the scroll and the indicator, and rebuilds the
 * impression trackers. Two trackers share the holder's lifetime: one reports list item impressions
 * through the adapter, and the other reports the whole module through trackViewPromotion.
 * Lifecycle and holder callbacks stop and restart both trackers, and recycling discards them so
 * the next bind creates fresh ones.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.CompositeListBinding
import app.decoration.LeadingSpacingDecoration
import params.ViewHolderParams
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory
import kotlin.math.roundToInt

class CompositeDataListViewHolder2(
    private val binding: CompositeListBinding
) : BaseLifeCycleObserverViewHolder(binding.root) {

    /**
     * Created once per holder and reused across binds; bind swaps the adapter's entity instead of
     * building a new adapter.
     */
    private val adapter = ImageListAdapter()

    // Minimum width of the scroll indicator, in pixels.
    private val scrollOffsetPx =
        (Resources.getSystem().displayMetrics.let { 20 * it.density }).roundToInt()

    /**
     * Replaced on every bind that has impressions enabled; null when impressions are off or after
     * recycling.
     */
    private var recyclerImpressionTracker: ImpressionTracker2? = null
    /**
     * Created at most once between recyclings and kept across binds, so its callback reads
     * whichever entity is current when it fires.
     */
    private var viewImpressionTracker: ImpressionTracker2? = null

    init {
        // Spacing values are written in dp and converted to pixels with the system density; for
        // example, 16 dp at density 3 gives 48 px.
        binding.recyclerView.addItemDecoration(
            LeadingSpacingDecoration(
                (4 * Resources.getSystem().displayMetrics.density).roundToInt(),
                (16 * Resources.getSystem().displayMetrics.density).roundToInt(),
                (16 * Resources.getSystem().displayMetrics.density).roundToInt()
            )
        )
        // Moves the scroll indicator along the track in step with the horizontal scroll position.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The fraction scrolled is offset / (range - extent). The divisor is held at 1 or
                // more, so content that fits without scrolling gives 0 instead of a division by
                // zero. Example: offset 150, range 1000 and extent 400 give 0.25; with a 200 px
                // track and a 40 px minimum, 160 * 0.25 = 40 is passed on and the indicator
                // becomes 80 px wide.
                recyclerView.computeHorizontalScrollOffset().toFloat()
                    .div(recyclerView.computeHorizontalScrollRange().minus(recyclerView.computeHorizontalScrollExtent()).coerceAtLeast(1).toFloat())
                    .coerceAtMost(1f)
                    .let {
                        (binding.indicatorTrack.measuredWidth - scrollOffsetPx) * it
                    }.let {
                        setContainerWidth(it.toInt())
                    }
            }
        })
        binding.recyclerView.adapter = adapter
    }

    /**
     * Passed as a function reference so the module tracker reads the lifecycle state each time it
     * checks, rather than a value taken at creation.
     */
    private fun getLifeCycleStatus() = lifecycleStatus

    class CompositeDataListViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseLifeCycleObserverViewHolder {
            return CompositeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { CompositeDataListViewHolder2(it) }
        }
    }

    private var entity: CompositeDataListEntity? = null

    override fun bind(value: Any?, position: Int): Boolean {
        // Any other value type is refused with false and leaves the holder's state unchanged.
        val entity = (value as? CompositeDataListEntity) ?: return false
        this.entity = entity

        adapter.entity = entity
        // A recycled holder may still be scrolled from its previous entity, so scrolling to the
        // start and zeroing the indicator keeps the bar in step with the new content.
        binding.recyclerView.scrollToPosition(0)
        setContainerWidth(0)
        setupTrackers(entity.moduleId, entity.enableImpression)
        return true
    }

    private fun setContainerWidth(width: Int) {
        binding.indicator.layoutParams?.also {
            // The minimum is always added, so the bar is never narrower than scrollOffsetPx; if
            // the view has no layout params, its width is left as it was.
            it.width = width + scrollOffsetPx
        }
        binding.indicator.requestLayout()
    }

    private fun setupTrackers(moduleId: String?, enableImpression: Boolean) {
        if (enableImpression) {
            // The old tracker is stopped before it is replaced, so it does not keep reporting
            // against the previous entity.
            recyclerImpressionTracker?.stopTracking()
            // Tracks the impressions of the list items.
            recyclerImpressionTracker =
                ImpressionTrackerFactory.createTracker(
                    binding.recyclerView,
                    moduleId ?: "",
                ) { position: Int, _ ->
                    adapter.trackImpression(itemView.context, position)
                }

            // Tracks the impression of the whole module once per holder.
            if (viewImpressionTracker == null) {
                viewImpressionTracker = ImpressionTrackerFactory.createTracker(
                    itemView,
                    moduleId ?: "",
                    lifecycleStateProvider = this::getLifeCycleStatus,
                ) { _, _ ->
                    trackViewPromotion()
                }
            }
        } else {
            // Turning impressions off drops both trackers, so a later bind with impressions
            // enabled recreates the module tracker as well.
            recyclerImpressionTracker?.stopTracking()
            recyclerImpressionTracker = null

            viewImpressionTracker?.stopTracking()
            viewImpressionTracker = null
        }
    }

    private fun trackViewPromotion() {
        entity?.also {
            // The flags are checked again here because the entity may have changed since the
            // tracker was created.
            if (!it.enableImpression || !it.showModuleImpression) return@also

            LotteScreenFA.Builder()
                .setContextForBuilder(itemView.context)
                .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                .setModuleJsonObj(it.moduleAnalysisJsonData)
                .setShowModuleImpression(it.showModuleImpression)
                .build()
                .apply {
                    sendFirebaseEvent()
                }

        }
    }

    /**
     * Trackers stop before the base class handles the pause, and they restart only after the base
     * class has handled the resume.
     */
    override fun onPause(owner: LifecycleOwner) {
        recyclerImpressionTracker?.stopTracking()
        viewImpressionTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        recyclerImpressionTracker?.startTracking()
        viewImpressionTracker?.startTracking()
    }

    /**
     * Restarts tracking after the base page save, in the same order as onResume.
     */
    override fun savePage() {
        super.savePage()
        recyclerImpressionTracker?.startTracking()
        viewImpressionTracker?.startTracking()
    }

    /**
     * Detaching only pauses the trackers; they stay assigned, so a later resume or page save can
     * restart them.
     */
    override fun onHolderDetached() {
        recyclerImpressionTracker?.stopTracking()
        viewImpressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    /**
     * Recycling clears both references, which lets setupTrackers create a new module tracker on
     * the next bind.
     */
    override fun onHolderRecycled() {
        recyclerImpressionTracker?.stopTracking()
        recyclerImpressionTracker = null
        viewImpressionTracker?.stopTracking()
        viewImpressionTracker = null
        super.onHolderRecycled()
    }
}
