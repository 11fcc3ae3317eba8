package com.renlavel.on.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes with a plain lambda while owner is at least STARTED; returns the observer so the caller
 * can remove it.
 */
inline fun <T> LiveData<T>.observe(owner: LifecycleOwner, crossinline onChanged: (T) -> Unit): Observer<T> {
    val observer = Observer<T> { value -> onChanged(value) }
    observe(owner, observer)
    return observer
}
