/*
 * Holder that runs its impression trackers around visibility. Trackers start on resume and on
 * attach, stop on pause and on detach, and are stopped and dropped on recycle.
 */
package app.injection

import android.view.View
import androidx.lifecycle.LifecycleOwner
import unnamed.ImpressionTracker2

abstract class TrackingViewHolder(
    itemView : View
) : LifecycleViewHolder(itemView) {

    val trackers = mutableListOf<ImpressionTracker2>()

    override fun onPause(owner: LifecycleOwner) {
        // Stops trackers ahead of the base pause handling, the mirror of onResume, which starts
        // them only after status becomes RESUMED.
        stopTrackers()

        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        startTrackers()
    }

    override fun savePage() {
        super.savePage()

        // Unlike the listeners in the base class, trackers start on attach whether or not the
        // state is RESUMED.
        startTrackers()
    }

    override fun onHolderDetached() {
        stopTrackers()

        super.onHolderDetached()
    }

    override fun onHolderRecycled() {
        super.onHolderRecycled()

        clearTrackers()
    }

    @JvmName("getTrackingLifecycleStatus")
    fun getLifecycleStatus() : LifecycleStatus {
        return status
    }

    fun addTracker(tracker: ImpressionTracker2) {
        trackers.add(tracker)
    }

    fun startTrackers() {
        trackers.forEach {
            it.startTracking()
        }
    }

    fun stopTrackers() {
        trackers.forEach {
            it.stopTracking()
        }
    }

    fun clearTrackers() {
        trackers.forEach {
            it.stopTracking()
        }

        trackers.clear()
    }
}
