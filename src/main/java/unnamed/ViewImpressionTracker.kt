/*
 * Tracks one plain view and fires onImpression each time it rises above the threshold and stays
 * there for delayMillis. View-tree scroll events trigger the base class's debounced check. Once
 * the view is reported, further checks do nothing until it drops below the threshold, which
 * re-arms it. An optional lifecycle provider lets tracking start only in the RESUMED state.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import app.injection.LifecycleViewHolder.LifecycleStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.list.addScrollListener
import app.list.removeScrollListener
import app.logging.Log2

class ViewImpressionTracker(
    private val view: View,
    moduleName: String,
    thresholdPercent: Int,
    delayMillis: Long,
    enabled: Boolean,
    private val lifecycleStateProvider: (() -> LifecycleStatus)?,
    private val onImpression: (view: View) -> Unit
) : ImpressionTracker(view, moduleName, thresholdPercent, delayMillis, enabled) {

    private var impressed = false
    private var impressionJob: Job? = null

    // Listen for scroll changes in the view tree.
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        scheduleImpression()
    }

    init {
        startTracking()
    }

    fun updateDebugText() {
        debugTextView?.text = if (impressed) "Impressed!" else "Not Impressed"
        debugTextView?.requestLayout()
    }

    override fun checkVisibility() {
        // Dropping below the threshold resets the flag, so scrolling the view away and back
        // reports it again.
        if (impressed && !isViewVisible(view)) {
            impressed = false
        }
        if (impressed) return

        // Cancel any pending impression job.
        impressionJob?.cancel()
        // Every check restarts this timer, so the view must stay visible for delayMillis after the
        // last check.
        impressionJob = scope.launch {
            delay(delayMillis)
            if (isViewVisible(view)) {
                Log2.logEvent(logTag, "$moduleName, Impression")
                impressed = true
                onImpression(view)
                updateDebugText()
            }
        }
    }

    override fun startTracking() {
        if (lifecycleStateProvider != null) {
            // If a provider is set, only track while the state is RESUMED.
            val state = lifecycleStateProvider.invoke()
            // This is checked before the tracking flag. A non-RESUMED state at construction leaves
            // nothing registered, and a later startTracking call is needed.
            if (state != LifecycleStatus.RESUMED) return
        }
        if (tracking) return

        tracking = true
        targetView.viewTreeObserver.removeScrollListener(scrollChangedListener)
        targetView.viewTreeObserver.addScrollListener(scrollChangedListener)

        if (shouldShowOverlay()) {
            addOverlay()
        }

        checkImpression()
    }

    override fun stopTracking() {
        Log2.logEvent(logTag, "stopTracking Impression " + moduleName)
        tracking = false
        targetView.viewTreeObserver.removeScrollListener(scrollChangedListener)
        impressed = false
        impressionJob?.cancel()
        impressionJob = null

        removeOverlay()
        cancelJob()
    }
}
