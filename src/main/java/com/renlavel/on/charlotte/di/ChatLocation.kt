package com.renlavel.on.charlotte.di

/**
 * Gives the chat the device's current location once per request.
 */
interface ChatLocation {

    /**
     * Calls listener once with the first fix or with a timeout. The returned handle takes the
     * listener back before that.
     */
    fun requestCurrent(listener: (LocationInfo) -> Unit): Cancellable

    interface Cancellable {
        fun cancel()
    }
}
