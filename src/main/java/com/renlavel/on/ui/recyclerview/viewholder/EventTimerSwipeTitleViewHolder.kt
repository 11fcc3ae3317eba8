package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.HorizontalRecyclerViewBinding
import com.renlavel.R
import com.renlavel.on.retrofit.converter.converters.async.EventTimerSwipeTitleResponse
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory
import params.ViewHolderParams
import snap.SnapPageCallback
import snap.SnapScrollListener

/**
 * Holder for a horizontal list that snaps one item at a time. Only the item at currentPosition
 * counts down, and currentPosition stays null until the first bindData.
 */
class EventTimerSwipeTitleViewHolder(itemView: View) :
    LifecycleViewHolder(itemView) {

    private val binding = HorizontalRecyclerViewBinding.bind(itemView)

    private val adapter = EventTimerSwipeTitleAdapter(itemView.context)
    private val snapHelper = PagerSnapHelper()
    private var snapScrollListener: SnapScrollListener? = null
    private var currentPosition: Int? = null
    private var impressionTracker: ImpressionTracker2? = null

    /**
     * Custom ItemDecoration that applies different horizontal margins based on position:
     * - First item: edge spacing on the left, half the item spacing on the right
     * - Last item: half the item spacing on the left, edge spacing on the right
     * - Middle items: half the item spacing on each side
     */
    private class EventSpacingItemDecoration(
        private val edgeSpacing: Int, // 16dp for first/last items
        private val itemSpacing: Int // 10dp between items
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // A child with no adapter position (-1) gets the last-item offsets when itemCount is
            // 0, and the middle offsets otherwise.
            val itemCount = parent.adapter?.itemCount ?: 0

            // Horizontal margins based on position
            when (position) {
                0 -> {
                    // First item: 16dp left margin
                    outRect.left = edgeSpacing
                    // Halving truncates, so an itemSpacing of 15 px gives 7 px per side and
                    // neighbours end up 14 px apart.
                    outRect.right = itemSpacing / 2
                }

                itemCount - 1 -> {
                    // Last item: 16dp right margin
                    outRect.left = itemSpacing / 2
                    outRect.right = edgeSpacing
                }

                else -> {
                    // Middle items: half the item spacing on each side
                    outRect.left = itemSpacing / 2
                    outRect.right = itemSpacing / 2
                }
            }
        }
    }

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(
            itemView.context,
            RecyclerView.HORIZONTAL,
            false
        ).apply {
            // Prefetch one item ahead
            initialPrefetchItemCount = 1
        }

        binding.recyclerView.setItemViewCacheSize(2)
        binding.recyclerView.adapter = adapter

        // The same snapHelper is handed to SnapScrollListener in savePage to report page
        // positions.
        snapHelper.attachToRecyclerView(binding.recyclerView)

        // Disable scroll gesture for horizontal RecyclerView
        binding.recyclerView.ignoreGesture = true

        // Add item decoration with custom spacing
        // Edge items: 16dp outer margins
        // Between items: 10dp
        val edgeSpacing = (16 * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
        // Sizes use the system display density, not the view's context. At density 3.0,
        // edgeSpacing is 48 px and itemSpacing is 30 px, or 15 px per side between items.
        val itemSpacing = (10 * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
        binding.recyclerView.addItemDecoration(
            EventSpacingItemDecoration(
                edgeSpacing = edgeSpacing,
                itemSpacing = itemSpacing
            )
        )
    }


    private fun setupImpressionTracker(moduleId: String?, enableImpression: Boolean) {
        // Each bind replaces the tracker, which starts only in savePage or onResume, not here. A
        // null moduleId becomes an empty module name.
        impressionTracker?.stopTracking()
        impressionTracker = if (enableImpression) {
            ImpressionTrackerFactory.createTracker(
                targetView = binding.recyclerView,
                moduleName = moduleId ?: ""
            ) { position, _ ->
                // Track impression for the specific position when it becomes visible
                adapter.trackImpression(position)
            }
        } else {
            null
        }
    }

    /**
     * Returns false for any model other than EventData.
     */
    override fun bindData(model: Any?, position: Int): Boolean {
        return when (model) {
            is EventTimerSwipeTitleResponse.EventData -> {
                // Update adapter with data and module styling
                val eventList = model.beautyEventList ?: emptyList()
                // Items are replaced first. Then currentPosition is reset to 0 and the list
                // scrolls to 0, so a later onResume or savePage restarts the countdown on the
                // first item instead of a stale position.
                adapter.updateItems(
                    eventList,
                    model.bgColor,
                    model.textColor,
                    model.showModuleImpression,
                    model.moduleAnalysisJsonData
                )
                // Reset currentPosition when data updates
                currentPosition = 0

                // Scroll back to the first item
                (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(0)

                // Set up impression tracking for this module with the enableImpression flag
                setupImpressionTracker(model.moduleId, model.enableImpression)
                true
            }

            else -> false
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Cancel all timers when the lifecycle pauses
        adapter.cancelAllTimers()
        // All timers are cancelled here; onResume restarts only the countdown at currentPosition.
        impressionTracker?.stopTracking()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Resume countdown for visible item if we have one
        currentPosition?.let {
            adapter.startCountDown(it)
        }

        // Resume impression tracking
        impressionTracker?.startTracking()
    }

    override fun savePage() {
        super.savePage()

        // Listen for snap page changes
        snapScrollListener = SnapScrollListener(
            snapHelper = snapHelper,
            pageCallback = object : SnapPageCallback {
                override fun onPageScrolled(position: Int, positionOffset: Float) {
                    // Move the countdown to the item at 'position' once the offset drops below the threshold
                    val offsetThreshold = 0.3f
                    
                    // With a threshold of 0.3, a page reported at offset 0.25 takes over the
                    // countdown, while one at 0.5 does not yet.
                    if (positionOffset < offsetThreshold) {
                        // Only update if this is a different item than before
                        if (currentPosition != position) {
                            // The previous item's countdown stops before the new one starts, so
                            // only currentPosition counts down.
                            currentPosition?.let { adapter.stopCountDown(it) }
                            adapter.startCountDown(position)
                            currentPosition = position
                        }
                    }
                }

                override fun onPageSelected(position: Int) {}
            }
        )
        // This is paired with removeOnScrollListener in onHolderDetached, which also clears the
        // field.
        binding.recyclerView.addOnScrollListener(snapScrollListener!!)

        // Start countdown for the current item
        currentPosition?.let {
            adapter.startCountDown(it)
        }

        // Start impression tracking
        impressionTracker?.startTracking()
    }

    override fun onHolderDetached() {
        super.onHolderDetached()
        // Remove the scroll listener and cancel all timers when the ViewHolder is detached
        snapScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        snapScrollListener = null
        adapter.cancelAllTimers()

        // Stop impression tracking
        impressionTracker?.stopTracking()
    }

    /**
     * Unlike onHolderDetached, this drops the tracker, so tracking resumes only after bindData
     * builds a new one. Cleanup runs before super.
     */
    override fun onHolderRecycled() {
        // Cancel all timers when ViewHolder is recycled
        adapter.cancelAllTimers()

        // Stop and clear impression tracking
        impressionTracker?.stopTracking()
        impressionTracker = null

        super.onHolderRecycled()
    }

    class EventTimerSwipeTitleViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            handlerParams: ViewHolderParams?
        ): EventTimerSwipeTitleViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view itself; parent
            // only supplies layout params.
            val itemView: View =
                layoutInflater.inflate(R.layout.vh_event_timer_swipe_title, parent, false)

            return EventTimerSwipeTitleViewHolder(itemView)
        }
    }
}
