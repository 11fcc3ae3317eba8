package com.renlavel.on.main.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: Function1<Any, Unit>
) : Observer<Any>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    // Equal to any observer adapter that wraps the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    /**
     * The hash follows the wrapped function, so it stays consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    /**
     * Each value is passed unchanged to the wrapped function.
     */
    override fun onChanged(value: Any) {
        function.invoke(value)
    }
}
