/*
 * Lists the ways routing can fail. describe gives a one-line text for each case, and
 * causeException exposes the underlying throwable where one exists.
 */
package app.route

sealed class RouteError {
    abstract fun describe(): String
    /**
     * This is null by default; only InvalidUri, HandlerExecutionError and ActivityStartFailed
     * override it.
     */
    open val causeException: Throwable?
        get() = null

    data class InvalidUri(
        val uri: String?,
        override val causeException: Throwable?,
    ) : RouteError() {
        /**
         * The cause message is appended after " - " only when present, e.g. uri "x" with no cause
         * reads "Invalid URI format: x".
         */
        override fun describe() = "Invalid URI format: $uri${causeException?.message?.let { " - $it" } ?: ""}"
    }

    data class UrlValidationFailed(
        val url: String?,
        val reason: String?,
    ) : RouteError() {
        override fun describe() = "URL validation failed: $url${reason?.let { " - $it" } ?: ""}"
    }

    object EmptyUrl : RouteError() {
        override fun describe() = "URL is null or empty"
    }

    data class NoHandlerFound(
        val routeInfo: RouteInfo,
    ) : RouteError() {
        /**
         * The text uses the route's simple class name, such as NativeRoute, not its URI.
         */
        override fun describe() = "No handler found for routeInfo: ${routeInfo::class.simpleName}"
    }

    data class HandlerExecutionError(
        val routeInfo: RouteInfo,
        override val causeException: Throwable,
    ) : RouteError() {
        override fun describe() = "Handler execution failed for ${routeInfo::class.simpleName}: ${causeException.message}"
    }

    data class ActivityStartFailed(
        override val causeException: Throwable,
    ) : RouteError() {
        override fun describe() = "Failed to start activity: ${causeException.message}"
    }
}
