package app.route

import android.content.Context
import com.renlavel.on.mover.Mover

/**
 * One kind of route: RouteDispatcher hands a RouteInfo to the first handler that can handle it.
 */
interface RouteHandler {
    fun canHandle(routeInfo: RouteInfo): Boolean

    /** Opens the screen of routeInfo; a throw is reported as HandlerExecutionError. */
    fun handle(context: Context, routeInfo: RouteInfo, params: Mover.Params?)
}
