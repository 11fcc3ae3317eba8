package app.player

import java.lang.ref.WeakReference

/**
 * Holds a weak reference to the save invoker so this holder does not keep it alive.
 */
object SaveInvokerHolder {
    private var saveInvokerRef: WeakReference<(Any?) -> Unit>? = null

    fun register(saveInvoker: (Any?) -> Unit) {
        // Clearing the old reference also empties any WeakReference a caller already got from
        // getSaveInvoker.
        clearSaveInvoker()
        saveInvokerRef = WeakReference(saveInvoker)
    }

    fun clearSaveInvoker() {
        saveInvokerRef?.let { reference ->
            reference.clear()
        }
        saveInvokerRef = null
    }

    /**
     * The invoker may be collected at any time, so callers must null-check get().
     */
    fun getSaveInvoker(): WeakReference<(Any?) -> Unit>? {
        return saveInvokerRef
    }
}
