/*
 * Holder that observes an outer Lifecycle and keeps the latest state in status. It relays pause,
 * resume and destroy, plus the adapter's pre-bind, attach, detach and recycle calls, to a keyed
 * set of ItemLifecycleListener objects. Subclasses supply the listeners by overriding
 * createListeners, which runs once, on first use of listeners. Attach reaches listeners only while
 * the state is RESUMED.
 */
package app.injection

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import player.ItemLifecycleListener

abstract class LifecycleViewHolder(
    itemView : View
) : BaseViewHolder(itemView), DefaultLifecycleObserver {

    /**
     * Built on first access and never rebuilt, so the listeners cleared in onDestroy stay gone for
     * this holder.
     */
    val listeners by lazy {
        createListeners()
    }

    open fun createListeners() : SparseArray<ItemLifecycleListener> {
        return SparseArray()
    }

    /**
     * Unset until the first lifecycle callback. Read it through isResumed or lifecycleStatus to
     * avoid an uninitialized access.
     */
    lateinit var status : LifecycleStatus

    override fun onPreBind() {
        super.onPreBind()

        listeners.forEach { key, listener ->
            listener.onPreBind()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)

        status = LifecycleStatus.CREATED
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)

        status = LifecycleStatus.DESTROYED

        listeners.forEach { key, listener ->
            listener.onDestroy()
        }

        listeners.clear()
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)

        status = LifecycleStatus.PAUSED

        listeners.forEach { key, listener ->
            listener.onPause()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)

        status = LifecycleStatus.RESUMED

        listeners.forEach { key, listener ->
            listener.onResume()
        }
    }

    /**
     * Start and stop only update status; listeners get no call.
     */
    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)

        status = LifecycleStatus.STARTED
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)

        status = LifecycleStatus.STOPPED
    }

    override fun savePage() {
        super.savePage()

        // A holder attached while the screen is paused skips onAttached, and the next resume calls
        // onResume on the listeners rather than onAttached.
        if (isResumed()) {
            listeners.forEach { key, listener ->
                listener.onAttached()
            }
        }
    }

    override fun onHolderDetached() {
        super.onHolderDetached()

        listeners.forEach { key, listener ->
            listener.onDetached()
        }
    }

    override fun onHolderRecycled() {
        super.onHolderRecycled()

        listeners.forEach { key, listener ->
            listener.onRecycled()
        }
    }

    fun isResumed(): Boolean {
        return ::status.isInitialized && status == LifecycleStatus.RESUMED
    }

    /** The status as the impression trackers read it; CREATED before any lifecycle callback. */
    val lifecycleStatus: LifecycleStatus
        get() = if (::status.isInitialized) status else LifecycleStatus.CREATED

    open fun addToCart() : Boolean {
        return true
    }

    enum class LifecycleStatus {
        CREATED,
        STARTED,
        RESUMED,
        PAUSED,
        STOPPED,
        DESTROYED,
    }

}
