package app.di2

/**
 * A pending request kept per mall by AppLaunchState; id() gives its id, which the caller reads as
 * a String.
 */
class PendingRequest(private val requestId: Any?) {
    fun id(): Any? = requestId
}
