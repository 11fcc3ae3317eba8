package app.obreto.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * This detaches the observer when its DisposableEffect is disposed. owner (or lifecycle) must be
 * the lifecycle the observer was added to.
 */
class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    constructor(owner: LifecycleOwner, observer: LifecycleEventObserver) : this(owner.lifecycle, observer)

    /**
     * Returned from DisposableEffect so the observer is removed when the effect leaves
     * composition. Unregisters on dispose, so the observer gets no events after leaving
     * composition.
     */
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
