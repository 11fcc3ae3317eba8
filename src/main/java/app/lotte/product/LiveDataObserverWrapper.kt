/*
 * Adapts a Kotlin lambda into a LiveData Observer whose equals and hashCode follow the wrapped
 * lambda, so two wrappers around one function instance compare equal, which matters when removing
 * or deduplicating observers.
 */
package app.lotte.product

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

//==================================LiveData observer setting====================================
class LiveDataObserverWrapper(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                return function == other.getFunctionDelegate()
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
