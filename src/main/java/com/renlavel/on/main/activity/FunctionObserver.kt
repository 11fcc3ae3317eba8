/*
 * Adapts a Kotlin function into a LiveData Observer and exposes that function as its delegate, so
 * equality and hashing depend on the wrapped function.
 */
package com.renlavel.on.main.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal only to another Observer that is also a FunctionAdapter with an equal delegate;
     * hashCode below uses the same delegate so both agree.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
