/*
 * Lifecycle-aware holder owning a PlayerPool that pauses all players on pause and releases them
 * all on destroy.
 */
package app.injection

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.player.PlayerPool

abstract class TrackingViewHolder2(itemView: View) : LifecycleViewHolder(itemView) {

    val eventHelper = PlayerPool(itemView.context)

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        eventHelper.releaseAll()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        eventHelper.pauseAll()
    }
}
