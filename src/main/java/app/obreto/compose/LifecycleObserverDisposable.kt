package app.obreto.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Unregisters on dispose, so the observer gets no events after leaving composition.
     */
    override fun dispose() { owner.lifecycle.removeObserver(observer) }
}
