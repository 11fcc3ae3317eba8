/*
 * Suspends a coroutine until an RxJava Single emits, then returns its value or throws its error;
 * cancelling the coroutine disposes the subscription.
 */
package com.renlavel.on.ext

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T : Any> SingleSource<T>.await(): T {
    return suspendCancellableCoroutine { continuation ->
        subscribe(object: SingleObserver<T> {
            override fun onSubscribe(d: Disposable) {
                // Registered in onSubscribe, so the disposable exists before a cancellation can
                // reach it.
                continuation.invokeOnCancellation { d.dispose() }
            }

            override fun onSuccess(value: T) {
                continuation.resume(value)
            }

            override fun onError(error: Throwable) {
                continuation.resumeWithException(error)
            }
        })
    }
}
