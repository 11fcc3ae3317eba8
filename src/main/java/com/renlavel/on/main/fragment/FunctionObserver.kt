/*
 * Adapts an (Any?) -> Unit function into a LiveData Observer that forwards each value it receives.
 */
package com.renlavel.on.main.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // Equal to any observer adapter that wraps the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            // Two adapters that wrap the same function compare equal, so equality lookups treat
            // them as one observer.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Kept consistent with equals, which compares only the wrapped delegate.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
