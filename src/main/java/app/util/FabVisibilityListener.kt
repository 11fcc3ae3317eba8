/*
 * Forwards the FloatingActionButton's shown and hidden callbacks to optional lambdas, and any
 * lambda left null is skipped.
 */
package app.util

import com.google.android.material.floatingactionbutton.FloatingActionButton

class FabVisibilityListener(
    private val onShown: ((FloatingActionButton) -> Unit)? = null,
    private val onHidden: ((FloatingActionButton) -> Unit)? = null,
    private val onAnyVisibility: ((FloatingActionButton) -> Unit)? = null,
) : FloatingActionButton.OnVisibilityChangedListener() {

    /**
     * The specific handler runs first, then onAnyVisibility, which fires on both transitions.
     */
    override fun onHidden(fab: FloatingActionButton) {
        onHidden?.invoke(fab)
        onAnyVisibility?.invoke(fab)
    }

    override fun onShown(fab: FloatingActionButton) {
        onShown?.invoke(fab)
        onAnyVisibility?.invoke(fab)
    }
}
