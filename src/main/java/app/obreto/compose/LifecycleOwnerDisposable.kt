/*
 * Undoes a lifecycle subscription when a Compose disposable effect leaves composition, by
 * detaching the stored observer from the stored owner's lifecycle.
 */
package app.obreto.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleOwnerDisposable : DisposableEffectResult {
    private val observer: LifecycleEventObserver
    private val owner: LifecycleOwner

    constructor(owner: LifecycleOwner, observer: LifecycleEventObserver) : super() {
        this.owner = owner
        this.observer = observer
    }

    /**
     * Removal only takes effect if this is the same observer instance that was added to the
     * owner's lifecycle.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
