/*
 * Holder that is itself a LifecycleOwner. Its registry sits at INITIALIZED, moves to STARTED when
 * the holder is attached through savePage, and moves to DESTROYED on detach, which drives
 * observers bound to this holder.
 */
package app.injection

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class LifecycleOwnerViewHolder(
    itemView : View
) : LifecycleViewHolder(itemView), LifecycleOwner {

    val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    override fun savePage() {
        super.savePage()

        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onHolderDetached() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED

        super.onHolderDetached()
    }

}
