/*
 * Base for trackers that report when a view, or items inside it, stay on screen enough. Subclasses
 * implement checkVisibility and call scheduleImpression from their listeners; it turns a burst of
 * scroll events into one check, 100 ms after the last event. isViewVisible clips the view's
 * on-screen rect to the display and compares the clipped area with thresholdPercent of the view's
 * full area. All coroutines share one main-thread scope, so checks and view access stay on the UI
 * thread.
 */
package unnamed

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class ImpressionTracker(
    protected val targetView: View,
    protected val moduleName: String,
    protected val thresholdPercent: Int,
    protected val delayMillis: Long,
    protected val enabled: Boolean,
) : ImpressionTracker2 {

    /**
     * Subclasses set this in startTracking and clear it in stopTracking, so a repeat startTracking
     * call returns early.
     */
    protected var tracking = false

    protected val scope = CoroutineScope(Dispatchers.Main.immediate)
    private var impressionJob: Job? = null

    private var overlayLayout: FrameLayout? = null
    protected var debugTextView: TextView? = null
        private set

    protected val logTag = "ImpressionTracker"

    // Screen bounds, computed on first use.
    private val windowRect: Rect by lazy { createScreenRect() }

    private val pollIntervalMs = 100L

    private fun createScreenRect(): Rect {
        val metrics = targetView.context.resources.displayMetrics
        return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    // The debug overlay is always off.
    protected fun shouldShowOverlay() = false

    protected abstract fun checkVisibility()

    fun cancelJob() {
        impressionJob?.cancel()
    }

    fun scheduleImpression() {
        // Cancelling the previous check first means only the last call in a burst outlives its 100
        // ms wait and runs checkVisibility.
        impressionJob?.cancel()
        impressionJob = scope.launch {
            delay(pollIntervalMs)
            checkVisibility()
        }
    }

    fun checkImpression() {
        checkVisibility()
    }

    protected fun isViewVisible(view: View): Boolean {
        val rect = android.graphics.Rect()
        view.getGlobalVisibleRect(rect)
        // intersect both clips rect to the screen and returns false when no part of the view is on
        // it.
        if (!rect.intersect(windowRect)) return false
        val visibleArea = rect.width() * rect.height()
        val totalArea = view.width * view.height
        // Integer arithmetic: a 200x100 view at 50 percent needs 20000 * 50 / 100 = 10000 pixels,
        // so 200x60 = 12000 visible passes and 200x40 = 8000 fails.
        return visibleArea >= (totalArea * thresholdPercent / 100)
    }

    protected fun removeOverlay() {
        overlayLayout?.let {
            (targetView.parent as? ViewGroup)?.removeView(it)
        }
        overlayLayout = null
        debugTextView = null
    }

    protected fun addOverlay() {
        val parent = targetView.parent as? ViewGroup ?: return

        overlayLayout = FrameLayout(targetView.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.parseColor("#80FFFF00"))
        }

        debugTextView = TextView(targetView.context).apply {
            setTextColor(Color.parseColor("#000080"))
            textSize = 20f
            setPadding(32, 32, 32, 32)
        }

        overlayLayout?.addView(debugTextView)
        // Added as the parent's last child and brought to front so it draws over targetView.
        parent.addView(overlayLayout)
        overlayLayout?.bringToFront()
    }
}
