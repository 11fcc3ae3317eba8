/*
 * Reports each adapter position of a RecyclerView once per tracking session, when its item stays
 * above the threshold for delayMillis. Scroll events from the list and from the view tree feed the
 * base class's debounced check. That check starts a delayed job for every visible item not yet
 * reported. stopTracking cancels all jobs and forgets reported positions, so a later start can
 * report them again.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.list.addScrollListener
import app.list.removeScrollListener
import app.logging.Log2

class RecyclerImpressionTracker(
    private val recyclerView: RecyclerView,
    moduleName: String,
    thresholdPercent: Int,
    delayMillis: Long,
    enabled: Boolean,
    private val onImpression: (position: Int, view: View) -> Unit
) : ImpressionTracker(recyclerView, moduleName, thresholdPercent, delayMillis, enabled) {

    private val impressedPositions = mutableSetOf<Int>()
    private val pendingJobs = mutableMapOf<Int, Job>()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            scheduleImpression()
        }
    }

    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        scheduleImpression()
    }

    /**
     * Runs after the property initializers above it, so the listeners and collections already
     * exist; moving it above them would run startTracking before they are set.
     */
    init {
        startTracking()
    }

    fun updateDebugText() {
        debugTextView?.text = "Impressed Positions: " + impressedPositions.toList().joinToString()
        debugTextView?.requestLayout()
    }

    override fun checkVisibility() {
        // Only LinearLayoutManager and its subclasses can answer the visible range; with any other
        // layout manager the check does nothing.
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        // Each check restarts the delay for every visible unreported item, so with the defaults an
        // item is reported about 100 + 300 = 400 ms after scrolling last stopped.
        for (pos in first..last) {
            if (!impressedPositions.contains(pos)) {
                val vh = lm.findViewByPosition(pos)
                if (vh != null) {
                    if (isViewVisible(vh)) {
                        trackPosition(pos, vh)
                        updateDebugText()
                    } else {
                        cancelPending(pos)
                    }
                }
            }
        }
    }

    override fun startTracking() {
        // The guard, together with remove-before-add, keeps each listener registered only once.
        if (tracking) return
        tracking = true
        recyclerView.removeOnScrollListener(scrollListener)
        targetView.viewTreeObserver.removeScrollListener(scrollChangedListener)
        recyclerView.addOnScrollListener(scrollListener)
        targetView.viewTreeObserver.addScrollListener(scrollChangedListener)

        if (shouldShowOverlay()) {
            addOverlay()
        }

        checkImpression()
    }

    override fun stopTracking() {
        Log2.logEvent(logTag, "stopTracking Impression " + moduleName)
        tracking = false
        recyclerView.removeOnScrollListener(scrollListener)
        targetView.viewTreeObserver.removeScrollListener(scrollChangedListener)
        pendingJobs.values.forEach { it.cancel() }
        pendingJobs.clear()
        impressedPositions.clear()
        removeOverlay()
        cancelJob()
    }

    private fun cancelPending(position: Int) {
        pendingJobs[position]?.cancel()
        pendingJobs.remove(position)
    }

    private fun trackPosition(position: Int, view: View) {
        val job = scope.launch {
            delay(delayMillis)
            // A recycled view can be rebound to another position during the delay, so the view
            // must still map to this position and still be visible.
            if (recyclerView.getChildAdapterPosition(view) == position && isViewVisible(view)) {
                impressedPositions.add(position)
                onImpression(position, view)
                updateDebugText()
            }
            pendingJobs.remove(position)
        }
        // Replacing any earlier job for this position cancels it, leaving one timer per item.
        pendingJobs[position]?.cancel()
        pendingJobs[position] = job
    }
}
