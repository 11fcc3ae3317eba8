/*
 * Wraps a plain Kotlin function as a lifecycle Observer. Equality and hash code follow the wrapped
 * function, so a second wrapper around the same function matches the first.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

 class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {

        // Also matches other Observer FunctionAdapter objects, such as SAM-converted lambdas, when
        // their delegate is the same function.
        return other is Observer<*> && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }


    override fun getFunctionDelegate(): Function<*> = function
}
