package app.route

/**
 * The outcome of parsing or routing a link: the route taken, or why none was.
 */
sealed class RouteResult {
    data class Success(val routeInfo: RouteInfo) : RouteResult()

    data class Failure(val error: RouteError) : RouteResult()
}
