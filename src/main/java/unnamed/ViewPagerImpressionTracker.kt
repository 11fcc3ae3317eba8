package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.viewpager.widget.ViewPager
import app.list.addScrollListener
import app.list.removeScrollListener
import app.logging.Log2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reports a page once it has stayed visible for delayMillis. lifecycleStateProvider supplies the
 * (position, view) pairs to check. When it is null, no page is checked.
 */
class ViewPagerImpressionTracker(
    private val viewPager: ViewPager,
    private val lifecycleStateProvider: (() -> List<Pair<Int, View>>)?,
    moduleName: String,
    thresholdPercent: Int,
    delayMillis: Long,
    enabled: Boolean = false,
    private val onImpression: (position: Int, view: View) -> Unit
) : ImpressionTracker(viewPager, moduleName, thresholdPercent, delayMillis, enabled) {

    private val impressionJobs = mutableMapOf<Int, Job>() // Store jobs for tracking
    private val impressedPositions = mutableSetOf<Int>() // Store impressed positions

    // PageChangeListener for ViewPager
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            scheduleImpression()
        }
    }

    // OnScrollChangedListener for scroll-based impressions
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener { onScrollChanged() }

    /**
     * Unlike the ViewPager2 tracker, there is no lifecycle guard, so listeners are registered as
     * soon as the tracker is built.
     */
    init {
        startTracking()
    }

    // Cancel an impression job if the view becomes invisible
    private fun cancelImpression(position: Int) {
        // impressedPositions is left untouched, so a reported position stays reported until
        // stopTracking clears it.
        impressionJobs[position]?.cancel()
        impressionJobs.remove(position)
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

        // Visibility is checked again after the delay, so only a page that is still visible
        // counts. Any earlier job for this position is cancelled and replaced below.
        val job = scope.launch {
            delay(delayMillis)
            if (isViewVisible(view)) {
                Log2.logger.logEvent(logTag, "trackImpression, $moduleName, Impression position: $position")
                // Nothing but stopTracking removes a position, so each position is reported at
                // most once per tracking session.
                impressedPositions.add(position)
                onImpression(position, view)
                updateImpressionText()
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
            setText("Impressed Positions: ${impressedPositions.toList().joinToString(separator = ", ")}")
        }
        debugTextView?.requestLayout() // Request relayout to update the text
    }

    // Check visibility of items in ViewPager
    override fun checkVisibility() {
        val itemsState0 = lifecycleStateProvider?.invoke()
        val visibleItems = mutableListOf<Int>()
        itemsState0?.forEach { item ->
            val (position, view) = item
            if (position !in impressedPositions) { // Avoid duplicate events
                if (isViewVisible(view)) {
                    visibleItems.add(position)
                    trackImpression(position, view)
                } else {
                    cancelImpression(position)
                }
            }
        }

        // The overlay text is refreshed once after all pairs are checked, not once per page.
        updateImpressionText()
    }

    // Start tracking visibility for ViewPager
    override fun startTracking() {
        // Removing before adding keeps repeated startTracking calls from registering the listeners
        // twice.
        viewPager.removeOnPageChangeListener(pageChangeListener) // Unregister the listener
        viewPager.viewTreeObserver.removeScrollListener(scrollChangedListener)
        viewPager.addOnPageChangeListener(pageChangeListener)
        viewPager.viewTreeObserver.addScrollListener(scrollChangedListener)

        if (shouldShowOverlay()) {
            addOverlay()
        }

        checkImpression()
    }

    // Stop tracking visibility for ViewPager
    override fun stopTracking() {
        Log2.logger.logEvent(logTag, "stopTracking Impression $moduleName")
        viewPager.removeOnPageChangeListener(pageChangeListener)
        viewPager.viewTreeObserver.removeScrollListener(scrollChangedListener)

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
