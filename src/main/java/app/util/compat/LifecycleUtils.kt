package app.util.compat

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Suspends until the [Lifecycle] has reached at least [Lifecycle.State.STARTED]. */
internal suspend fun Lifecycle.awaitStarted() {
    // If the lifecycle is already started, it returns without registering an observer.
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            observer = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    cont.resume(Unit)
                }
            }
            addObserver(observer!!)
        }
    } finally {
        // The observer is removed whether the wait resumed or was cancelled.
        observer?.let(::removeObserver)
    }
}

/** Re-add the given [observer] to the end of the [Lifecycle]'s observers. */
internal fun Lifecycle.reattachObserver(observer: LifecycleObserver) {
    // Removing first means addObserver appends it, so it is notified after the other observers.
    removeObserver(observer)
    addObserver(observer)
}
