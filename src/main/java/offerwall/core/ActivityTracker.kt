/*
 * Counts the app's started activities and ties the offerwall SDK to the activity lifecycle once
 * these callbacks are registered with the Application. When the count falls to zero, the ad caches
 * are marked dirty and impressions are sent. Screens that pass activityFilter are connected to
 * AOLumberjack on start and disconnected on stop, and each resume of one calls
 * OfferWallSdk.registerInstalledPackages.
 */
package offerwall.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.util2.Logger
import co.vellezo.offerwall.lumberjack.AOLumberjack
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.ui.activity.OfwListActivity
import co.vellezo.offerwall.ui.activity.OfwSupportActivity

object ActivityTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    /**
     * Runs on every resume of a matching screen, including a return from another app, not only on
     * the first show.
     */
    override fun onActivityResumed(activity: Activity) {
        if (activityFilter(activity)) {
            OfferWallSdk.registerInstalledPackages()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        // Counted for every activity of the app, filtered or not, so the zero check in
        // onActivityStopped covers the whole app.
        startedCount++

        if (activityFilter(activity)) {
            AOLumberjack.getInstance()?.connectActivity(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Stopping the offerwall's top activity triggers no extra action here.
        if (activity !is OfwListActivity && activity == OfferWallSdk.getInstanceOrNull()?.currentActivity) {
        }

        // Example: two activities are started, then both stop. The count goes 2 to 1 to 0, and
        // only the second stop marks both caches dirty and sends impressions.
        startedCount--

        if (startedCount == 0) {
            Logger.debug("cache is dirty - background")
            OfferWallSdk.adRepository.cacheIsDirty = true
            OfferWallSdk.adRepository.placementCacheIsDirty = true
            OfferWallSdk.getInstanceOrNull()?.sendImpressions()
        }

        // Mirrors the connect in onActivityStarted under the same filter. It runs after the
        // background check, so impressions are sent before the disconnect.
        if (activityFilter(activity)) {
            AOLumberjack.getInstance()?.disconnectActivity(activity, true)
        }
    }

    /**
     * Matches the offerwall's own screens and also whatever activity the SDK currently holds as
     * currentActivity.
     */
    val activityFilter: (Activity) -> Boolean = { activity ->
        activity is OfwListActivity
                || activity is OfwDetailActivity
                || activity is OfwSupportActivity
                || activity == OfferWallSdk.getInstanceOrNull()?.currentActivity
    }

    /**
     * The number of activities started and not yet stopped. Only the two lifecycle callbacks above
     * change it, and Android runs them on the main thread.
     */
    private var startedCount = 0
}
