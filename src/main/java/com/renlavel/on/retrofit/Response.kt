/*
 * Wraps a call result as Success or Error, with chainable onSuccess and onError that each run
 * their callback only for the matching case and return the same instance.
 */
package com.renlavel.on.retrofit

import androidx.annotation.Keep

sealed class Response<out T> {
    @Keep
    data class Success<T>(
        val data: T,
    ) : Response<T>()

    @Keep
    data class Error<T>(
        val data: T,
        val error: Throwable?
    ) : Response<T>()

    fun onSuccess(onSuccess: (T) -> Unit): Response<T> {
        if (this is Success<T>) {
            onSuccess(this.data)
        }
        return this
    }

    fun onError(onError: (T?, Throwable?) -> Unit): Response<T> {
        if (this is Error<T>) {
            onError(this.data, this.error)
        }
        return this
    }
}
