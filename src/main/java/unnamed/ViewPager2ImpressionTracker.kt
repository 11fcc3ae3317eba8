package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.injection.LifecycleViewHolder
import app.list.addScrollListener
import app.list.removeScrollListener
import app.logging.Log2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reports a page once it has stayed visible for delayMillis. Checks are driven by page selection
 * and by scroll changes on the view tree.
 */
class ViewPager2ImpressionTracker(
    private val viewPager2: ViewPager2,
    moduleName: String,
    thresholdPercent: Int,
    delayMillis: Long,
    enabled: Boolean = false,
    private val lifecycleStateProvider: (() -> LifecycleViewHolder.LifecycleStatus)? = null,
    private val onImpression: (position: Int, view: View) -> Unit
) : ImpressionTracker(viewPager2, moduleName, thresholdPercent, delayMillis, enabled) {
    private val impressionJobs = mutableMapOf<Int, Job>() // Store jobs for tracking
    private val impressedPositions = mutableSetOf<Int>() // Store impressed positions

    // PageChangeCallback for ViewPager2
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            scheduleImpression()
        }
    }

    // OnScrollChangedListener for scroll-based impressions
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener { onScrollChanged() }

    /**
     * startTracking returns early when lifecycleStateProvider reports a state other than RESUMED.
     * With a null provider tracking starts right away.
     */
    init {
        startTracking()
    }

    // Cancel an impression job if the view becomes invisible
    private fun cancelImpression(position: Int) {
        impressionJobs[position]?.cancel()
        impressionJobs.remove(position)
        // Dropping the position here lets it be reported again when it comes back into view.
        impressedPositions.remove(position) // Allow re-impression
    }

    // Handle scroll changes
    private fun onScrollChanged() {
        scheduleImpression()
    }

    // Schedule an impression for a given position and view
    private fun trackImpression(position: Int, view: View) {
        if (position in impressedPositions) {
            return
        }

        // Visibility is checked again after the delay, so a page counts only if it is still
        // visible then. Any earlier job for this position is cancelled and replaced below, so at
        // most one job is pending per position.
        val job = scope.launch {
            delay(delayMillis)
            if ((viewPager2.getChildAt(0) as? RecyclerView)?.getChildAdapterPosition(view) == position && isViewVisible(view)) {
                Log2.logger.logEvent(logTag, "trackImpression, $moduleName, Impression position: $position")
                impressedPositions.add(position)
                onImpression(position, view)
                updateImpressionText()
            } else {
                // The position is dropped only if it was not reported, so a later check can
                // schedule it again.
                impressedPositions.remove(position)
            }
            impressionJobs.remove(position) // Clean up the job
        }
        // Cancel any existing job for the same position
        impressionJobs[position]?.cancel()
        impressionJobs[position] = job
    }

    // Update the debug overlay with impressed positions
    fun updateImpressionText() {
        debugTextView?.apply {
            // Shows a snapshot joined with ", ", e.g. "Impressed Positions: 0, 2".
            setText("Impressed Positions: ${impressedPositions.toList().joinToString(separator = ", ")}")
        }
        debugTextView?.requestLayout() // Request relayout to update the text
    }

    // Check visibility of items in ViewPager2
    override fun checkVisibility() {
        // Find the internal RecyclerView inside ViewPager2
        val recyclerView = viewPager2.getChildAt(0) as? RecyclerView
        // Returns without checking anything unless the first child is a RecyclerView with a
        // LinearLayoutManager.
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return

        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        // With firstVisible 2 and lastVisible 3, two pages are checked. An empty list gives
        // NO_POSITION (-1) for both, and the null view for -1 is skipped.
        for (position in firstVisible..lastVisible) {
            if (position !in impressedPositions) { // Avoid duplicate events
                val view = layoutManager.findViewByPosition(position) ?: continue
                if (isViewVisible(view)) {
                    trackImpression(position, view)
                    updateImpressionText()
                } else {
                    cancelImpression(position)
                }
            }
        }
    }

    // Start tracking visibility for ViewPager2
    override fun startTracking() {
        if (lifecycleStateProvider != null && lifecycleStateProvider.invoke() != LifecycleViewHolder.LifecycleStatus.RESUMED) {
            return
        }

        // Removing before adding keeps repeated startTracking calls from registering the callback
        // or listener twice.
        viewPager2.unregisterOnPageChangeCallback(pageChangeCallback) // Unregister the listener
        viewPager2.viewTreeObserver.removeScrollListener(scrollChangedListener)
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        viewPager2.viewTreeObserver.addScrollListener(scrollChangedListener)

        if (shouldShowOverlay()) {
            addOverlay()
        }

        checkImpression()
    }

    // Stop tracking visibility for ViewPager2
    override fun stopTracking() {
        Log2.logger.logEvent(logTag, "stopTracking Impression $moduleName")
        viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager2.viewTreeObserver.removeScrollListener(scrollChangedListener)

        // Cancel all pending jobs
        for (job in impressionJobs.values) {
            job.cancel()
        }
        // Clearing lets every page be reported again after tracking restarts.
        impressedPositions.clear()
        removeOverlay()
        cancelJob()
    }
}
