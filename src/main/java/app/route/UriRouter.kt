/*
 * Parses the URL in Mover.Params into a RouteInfo and wraps it in a RouteResult, so callers get a
 * Failure carrying a RouteError instead of an exception. The host is checked before the scheme.
 * Any exception thrown during parsing is logged and returned as InvalidUri with the original URL
 * and cause.
 */
package app.route

import android.net.Uri
import app.logging.Log2
import com.renlavel.on.mover.Mover

/**
 * URI 파싱 및 RouteInfo 생성 전담.
 *
 * RouteInfo 종류:
 * - native 호스트              → NativeRoute  (앱 내 화면 이동)
 * - webview 호스트, http/https → WebViewRoute
 * - 그 외                      → CustomSchemeRoute
 */
object UriRouter {

    fun route(params: Mover.Params?): RouteResult {
        // A null Params or a blank webUrl fails with EmptyUrl before any parsing.
        if (params == null || params.webUrl.isNullOrBlank()) {
            return RouteResult.Failure(RouteError.EmptyUrl)
        }
        return runCatching {
            val uri: Uri = params.webUrl?.let { Uri.parse(it) } ?: return RouteResult.Failure(
                RouteError.UrlValidationFailed(params.webUrl, "URL validation returned null or empty")
            )
            val routeInfo: RouteInfo = when (uri.host) {
                "native" -> buildNativeRoute(uri)
                "webview" -> buildWebViewRoute(uri)
                else -> buildWebRoute(uri, params)
            }
            RouteResult.Success(routeInfo)
        }.getOrElse { e ->
            Log2.logger.error("UriRouter", "Failed to parse URL: ${params.webUrl}", e)
            RouteResult.Failure(RouteError.InvalidUri(params.webUrl, e))
        }
    }

    /**
     * Lowercasing lets HTTPS count as web, and a URI with no scheme becomes a CustomSchemeRoute.
     * Only this path carries targetLinkType; webview-host routes get null.
     */
    private fun buildWebRoute(uri: Uri, params: Mover.Params?): RouteInfo =
        when (uri.scheme?.lowercase()) {
            "http", "https" -> RouteInfo.WebViewRoute(uri, params?.targetLinkType)
            else -> RouteInfo.CustomSchemeRoute(uri)
        }

    private fun buildNativeRoute(uri: Uri): RouteInfo.NativeRoute {
        val screen = uri.getQueryParameter("screen")
        // For a repeated name only the first value is kept, e.g. ?a=1&a=2 maps a to "1".
        val queryParams = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
        return RouteInfo.NativeRoute(uri, screen, queryParams)
    }

    private fun buildWebViewRoute(uri: Uri): RouteInfo.WebViewRoute = RouteInfo.WebViewRoute(uri)
}
