/*
 * Picks a tracker type from the runtime class of targetView and passes the shared settings
 * through. RecyclerView, ViewPager and ViewPager2 each get their own tracker. Any other view gets
 * ViewImpressionTracker, and its one-argument callback is adapted so the caller receives position
 * -1. Unless given, the threshold is 50 percent, the delay 300 ms and enabled is false.
 * createWithDefaults forwards only lifecycleStatus, so a ViewPager built through it gets no pager
 * provider.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.injection.LifecycleViewHolder.LifecycleStatus

object ImpressionTrackerFactory {
    /**
     * thresholdPercent is a whole percentage of the view's area, and delayMillis is how long a
     * visible view must wait before the callback fires.
     */
    fun createTracker(
        targetView: View,
        moduleName: String,
        thresholdPercent: Int = 50,
        delayMillis: Long = 300L,
        enabled: Boolean = false,
        lifecycleStateProvider: (() -> LifecycleStatus)? = null,
        pagerLifecycleStateProvider: (() -> List<Pair<Int, View>>)? = null,
        onImpression: (position: Int, view: View) -> Unit,
    ): ImpressionTracker {
        return when (targetView) {
            is RecyclerView -> {
                // Neither lifecycle provider is passed to the list tracker.
                RecyclerImpressionTracker(
                    recyclerView = targetView,
                    moduleName = moduleName,
                    thresholdPercent = thresholdPercent,
                    delayMillis = delayMillis,
                    enabled = enabled,
                    onImpression = { pos, view -> onImpression(pos, view) }
                )
            }
            is ViewPager -> {
                // ViewPager receives the list-of-pairs pagerLifecycleStateProvider, while
                // ViewPager2 and plain views receive lifecycleStateProvider.
                ViewPagerImpressionTracker(
                    viewPager = targetView,
                    lifecycleStateProvider = pagerLifecycleStateProvider,
                    moduleName = moduleName,
                    thresholdPercent = thresholdPercent,
                    delayMillis = delayMillis,
                    enabled = enabled,
                    onImpression = { pos, view -> onImpression(pos, view) }
                )
            }
            is ViewPager2 -> {
                ViewPager2ImpressionTracker(
                    viewPager2 = targetView,
                    moduleName = moduleName,
                    thresholdPercent = thresholdPercent,
                    delayMillis = delayMillis,
                    enabled = enabled,
                    lifecycleStateProvider = lifecycleStateProvider,
                    onImpression = { pos, view -> onImpression(pos, view) }
                )
            }
            else -> {
                // This tracker starts from its constructor. If the provider is not RESUMED at that
                // moment, nothing is registered until startTracking is called again.
                ViewImpressionTracker(
                    view = targetView,
                    moduleName = moduleName,
                    thresholdPercent = thresholdPercent,
                    delayMillis = delayMillis,
                    enabled = enabled,
                    lifecycleStateProvider = lifecycleStateProvider,
                    onImpression = { view -> onImpression(-1, view) }
                )
            }
        }
    }

    /** createTracker with the default threshold, delay and switch. */
    fun createWithDefaults(
        targetView: View,
        moduleName: String,
        lifecycleStatus: (() -> LifecycleStatus)? = null,
        onImpression: (position: Int, view: View) -> Unit,
    ): ImpressionTracker = createTracker(
        targetView = targetView,
        moduleName = moduleName,
        lifecycleStateProvider = lifecycleStatus,
        onImpression = onImpression,
    )
}
