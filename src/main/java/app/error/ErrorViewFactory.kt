/*
 * Maps each ErrorCode to a new error view built with the given Context. Only PRODUCT_NOT_FOUND
 * passes the optional message on, and the other branches ignore it.
 */
package app.error

import android.content.Context
import app.main.ErrorView
import app.main.NetworkError404View
import app.main.NetworkError503View
import app.main.NetworkErrorOtherView
import app.main.ProductDetailErrorView

object ErrorViewFactory {

    fun createView(context: Context, type: ErrorCode, message: String? = null): ErrorView {
        // There is no else branch, so a new ErrorCode value needs its own case here.
        return when (type) {
            ErrorCode.NOT_FOUND -> NetworkError404View(context)
            ErrorCode.DISCONNECTED -> NetworkError503View(context)
            ErrorCode.PRODUCT_NOT_FOUND -> ProductDetailErrorView(
                context,
                message
            )
            ErrorCode.OTHERS -> NetworkErrorOtherView(context)
        }
    }
}
