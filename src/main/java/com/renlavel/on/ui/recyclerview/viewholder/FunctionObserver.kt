package com.renlavel.on.ui.recyclerview.viewholder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

 class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Equality and hash follow the wrapped function. Two wrappers around the same function
     * therefore compare equal as observers.
     */
    override fun equals(other: Any?): Boolean {

        return other is Observer<*> && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }


    override val functionDelegate: Function<*>
        get() = function
}
