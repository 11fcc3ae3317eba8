/*
 * Sends in-app links to the screen that should open them. route() logs the request and passes it
 * to routeWithParams, which rejects empty input, asks UriRouter for a RouteInfo and lets
 * dispatchRoute give it to the first handler in handlers that accepts it. routeUrl is a separate
 * path for web addresses: it checks for the stamp main page, appends query parameters, resolves
 * relative mobile paths against the server base URL, then opens either the product-detail landing
 * or a common web view activity through startWebView. Each path reports its outcome as a
 * RouteResult rather than throwing.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import app.analytics.crashlytics
import server.ServerUrlProvider
import mall.config.DomainConfig
import app.logging.AppLogger
import app.obreto.StampNavigator
import app.util.AppHelpers
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.config.PRODUCT_DETAIL_WEBVIEW_PATH
import com.renlavel.on.error.ValidateUrlException
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverIntentFlags
import com.renlavel.on.webview.screen.CommonWebViewActivity
import com.renlavel.on.webview.screen.CommonWebViewBackBlockedActivity
import app.di2.AppLaunchState
import app.di2.DibsTracker
import link.LinkType

object RouteDispatcher {

    /**
     * Order matters: dispatchRoute takes the first handler whose canHandle is true, so
     * NativeRouteHandler only receives a CustomSchemeRoute that both earlier handlers declined.
     * routeToNative also looks up its DeepLinkHandler in this list.
     */
    val handlers: List<RouteHandler> = listOf(
        DeepLinkHandler(),
        UriRouter3(),
        NativeRouteHandler,
    )

    /**
     * Holds the parts of a parsed link; every field is optional and defaults to null.
     */
    data class LinkUriData(
        val originalUri: Uri? = null,
        val scheme: String? = null,
        val host: String? = null,
        val mall: String? = null,
        val screen: String? = null,
        val param: String? = null,
        val spdNo: String? = null,
        val sitmNo: String? = null,
        val clickId: String? = null,
        val dshopNo: String? = null,
        val url: String? = null,
        val targetLinkType: String? = null,
        val callbackFrom: String? = null,
    ) {
        // True when the url points to one of the service's own hosts (those listed, DomainConfig's
        // main and search web domains, the server the app talks to), or the link type is "03".
        val isOwnDomain: Boolean
            get() {
                // A null url gives a null uri and host, so the check falls through to the else
                // branch.
                val uri = url?.toUri()
                // Hosts are compared by exact string equality, so an unlisted subdomain of a
                // listed host does not match. The config-based hosts are re-read on every access.
                // A missing or relative url is still reported as own domain when the link type is
                // "03".
                return when (uri?.host) {
                    "www.shop.example",
                    "stg.shop.example",
                    "test-s.shop.example",
                    "s.shop.example",
                    "partner.shop.example",
                    "test.shop.example",
                    "test-partner.shop.example",
                    DomainConfig.resolvedMainDomain.toUri().host,
                    DomainConfig.resolvedSearchWebDomain.toUri().host,
                    ServerUrlProvider.getBaseUrl().toUri().host,
                    -> true

                    else -> false
                            || targetLinkType == "03"
                }
            }
    }

    /**
     * Returns nothing; callers cannot see whether routing succeeded, because the result is only
     * logged.
     */
    fun route(params: Mover.Params) {
        AppLogger.logKeyValue(
            msg = "route > url: ${params.webUrl}, from: ${params.context.javaClass.simpleName}",
            tag = "UriRouter",
        )

        // A success needs no further work, since the handler has already opened the screen.
        when (val result = routeWithParams(params)) {
            is RouteResult.Failure -> {
                AppLogger.i("UriRouter", "Routing failed: ${result.error.describe()}")
            }

            is RouteResult.Success -> Unit
        }
    }

    /**
     * URL을 라우팅합니다.
     *
     * @param params Mover.Params
     * @return RouteResult 결과
     */
    private fun routeWithParams(params: Mover.Params?): RouteResult {

        // Whitespace-only URLs are rejected here as well, whereas routeUrl only rejects null or
        // empty ones.
        if (params == null || params.webUrl.isNullOrBlank()) {
            return RouteResult.Failure(RouteError.EmptyUrl)
        }

        // UriRouter를 통해 RouteInfo 획득
        return when (val uriRouterResult = UriRouter.route(params)) {
            is RouteResult.Success -> {
                // The RouteInfo is forwarded unchanged together with the original params, so the
                // handler can read the same options.
                val routeInfo = uriRouterResult.routeInfo
                // 획득한 RouteInfo를 dispatch
                dispatchRoute(params.context, routeInfo, params)
            }
            is RouteResult.Failure -> {
                // UriRouter에서 실패한 경우 그대로 반환
                uriRouterResult
            }
        }
    }

    /**
     * Opens a web URL directly and never consults the handlers list.
     */
    fun routeUrl(context: Context, url: String?, params: Mover.Params?): RouteResult {
        if (url.isNullOrEmpty()) return RouteResult.Failure(RouteError.EmptyUrl)

        val applicationContext = context.applicationContext
        // Is null when the application is not that class; openStampMain then receives a null
        // launch state.
        val application = applicationContext as? LotteOnApplication

        // The stamp check runs on the raw url, before any query parameters are added.
        if (openStampMain(context, application?.mainProperty, url)) {
            return RouteResult.Success(RouteInfo.CustomSchemeRoute(url.toUri()))
        }

        var targetUrl = url
        if (params?.urlParams != null) {
            targetUrl = appendQueryParams(targetUrl, params.urlParams)
        }

        // Keeps the current url when it cannot be resolved
        if (!targetUrl.isNullOrEmpty()) {
            targetUrl = resolveLinkUrl(targetUrl) ?: targetUrl
        }

        // Pages under the product web view path open in the product-detail web view.
        if (targetUrl?.toUri()?.path?.startsWith(PRODUCT_DETAIL_WEBVIEW_PATH) == true) {
            // The path test uses the resolved url, so a relative link can also reach the
            // product-detail landing.
            Mover.openLanding(Mover.Params(context, LinkType.PRODUCT_DETAIL_WEBVIEW).apply { webUrl = targetUrl })
            return RouteResult.Success(RouteInfo.WebViewRoute(targetUrl.toUri(), params?.targetLinkType))
        }

        if (!targetUrl.isNullOrEmpty()) {
            // A null params or a null flag both lead to the regular web view.
            val targetClass = if (params?.isBackBlocked == true) {
                CommonWebViewBackBlockedActivity::class.java
            } else {
                CommonWebViewActivity::class.java
            }

            // Any exception from building or launching the intent becomes an ActivityStartFailed
            // result instead of propagating.
            try {
                startWebView(context, targetClass, targetUrl, params)
                return RouteResult.Success(RouteInfo.WebViewRoute(targetUrl.toUri(), params?.targetLinkType))
            } catch (err: Throwable) {
                AppLogger.logWithCause("UriRouter", "Failed to start WebView activity", err)
                return RouteResult.Failure(RouteError.ActivityStartFailed(err))
            }
        }

        return RouteResult.Failure(
            RouteError.UrlValidationFailed(
                url,
                "URL validation returned null or empty",
            ),
        )
    }


    /**
     * Matches any URL whose path contains the stamp main segment, regardless of host, and returns
     * true only after the stamp screen has been opened.
     */
    fun openStampMain(context: Context, appLaunchState: AppLaunchState?, url: String?): Boolean {
        if (url.isNullOrBlank()) {
            return false
        }
        val uri = url.toUri()
        return if (uri.path?.contains("/lotteplus/stamp/main") == true) {
            StampNavigator.open(context = context, appLaunchState = appLaunchState)
            true
        } else {
            false
        }
    }

    fun startWebView(
        context: Context,
        targetClass: Class<*>,
        targetUrl: String,
        params: Mover.Params?,
    ) {
        val intent = Intent(context, targetClass)
        intent.putExtra("com.renlavel.on.EXTRA_WEB_URL", targetUrl)
        // The flag is sent as the string "true" or "false" rather than a boolean; a missing value
        // counts as "true".
        intent.putExtra(
            "com.renlavel.on.EXTRA_HAS_BOTTOM_TAP_BAR",
            (params?.hasBottomTapBar ?: true).toString(),
        )

        if (params?.couponInitData != null) {
            intent.putExtra(
                "com.renlavel.on.EXTRA_PRODUCT_COUPON_INIT_DATA",
                params.couponInitData,
            )
        }

        // The benefit data is passed as its string form.
        if (params?.benefitInitData != null) {
            intent.putExtra(
                "com.renlavel.on.EXTRA_PRODUCT_BENEFIT_INIT_DATA",
                params.benefitInitData.toString(),
            )
        }

        if (params?.setImageExpandInfo != null) {
            intent.putExtra("com.renlavel.on.EXTRA_WEB_SET_IMAGE_EXPEND_INFO", params.setImageExpandInfo)
        }

        // This extra is always written; it is false when params or the value is absent.
        intent.putExtra(
            "com.renlavel.on.EXTRA_PRODUCT_WEBVIEW_USE_ORIGIN_URL",
            params?.useOriginUrl ?: false,
        )

        if (params?.curBottomTabType != null) {
            intent.putExtra("com.renlavel.on.EXTRA_BOTTOM_TAP_TYPE", params.curBottomTabType)
        }

        // Launch flags are applied only when the intent will be started directly through the
        // context.
        if (params?.activityLauncher == null && params != null) {
            MoverIntentFlags.applyLaunchFlags(intent, params.apply { needClearTop = needClearTop })
        }

        // With a launcher, the request code travels in the extras and the caller receives the
        // screen's result; otherwise the activity is started without a result.
        if (params?.activityLauncher != null) {
            // 화면 성공여부 결과 받을 경우
            intent.putExtra("com.renlavel.on.EXTRA_REQUEST_CODE", params.requestCode)
            params.activityLauncher?.launch(intent)
        } else {
            context.startActivity(intent)
        }

        // The slide animation runs only when the flag is explicitly false and the context is an
        // AppCompatActivity; a null params skips it.
        if (params?.noActivityAnimation == false) {
            (context as? AppCompatActivity)?.overridePendingTransition(R.anim.slide_left, R.anim.hold)
        }
    }

    private fun appendQueryParams(url: String?, queryParams: Map<String, String>?): String? {
        if (url.isNullOrEmpty() || queryParams.isNullOrEmpty()) return url
        var builder = url

        // If the url already has a query, every parameter is joined with '&'; otherwise the first
        // one opens the query with '?'.
        var isFirst = !builder.contains("?")

        for ((key, value) in queryParams) {
            if (isFirst) {
                builder += "?$key=$value"
                isFirst = false
            } else {
                builder += "&$key=$value"
            }
        }
        return builder
    }

    private fun resolveLinkUrl(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val m = Regex("(?:/m/|m/)(?:[\\w/]+)")

        var linkUrl: String? = url
        crashlytics.log("linkUrl: $linkUrl")

        if (m.matches(url)) {
            // Each relative mobile path is recorded as a non-fatal exception before it is
            // resolved.
            crashlytics.recordException(ValidateUrlException())
            // A leading "m" means there is no slash, so one is inserted between the base URL and
            // the path.
            val prefix = linkUrl.substring(0, 1)
            linkUrl = if (prefix == "m") {
                ServerUrlProvider.getBaseUrl() + "/" + linkUrl
            } else {
                ServerUrlProvider.getBaseUrl() + linkUrl
            }
        } else if (!linkUrl.startsWith("http")) {
            linkUrl = null
        }

        return linkUrl
    }

    /**
     * Dispatches a RouteInfo to the appropriate handler.
     */
    private fun dispatchRoute(context: Context, routeInfo: RouteInfo, params: Mover.Params?): RouteResult {
        val handler = handlers.firstOrNull { it.canHandle(routeInfo) }
        if (handler != null) {
            // Success is reported only when handle returns normally.
            return try {
                handler.handle(context, routeInfo, params)
                RouteResult.Success(routeInfo)
            } catch (err: Throwable) {
                AppLogger.logWithCause("UriRouter", "Handler execution failed", err)
                return RouteResult.Failure(RouteError.HandlerExecutionError(routeInfo, err))
            }
        } else {
            AppLogger.i("UriRouter", "No handler found for routeInfo: $routeInfo")
            return RouteResult.Failure(RouteError.NoHandlerFound(routeInfo))
        }
    }

    fun routeToNative(
        context: Context,
        uri: Uri,
        appLaunchState: AppLaunchState?,
        dibsTracker: DibsTracker?,
    ) {
        // Calls DeepLinkHandler directly and skips canHandle, so any URI is passed to its screen
        // dispatch.
        val deepLinkHandler = handlers.filterIsInstance<DeepLinkHandler>().firstOrNull()
        if (deepLinkHandler != null) {
            deepLinkHandler.dispatchScreen(context, uri, appLaunchState, dibsTracker)
        } else {
            AppLogger.i("UriRouter", "NativeRouteHandler not found")
        }
    }

    /**
     * Ignores routeInfo and params and only runs AppHelpers.launch with the given context.
     */
    object NativeRouteHandler : RouteHandler {
        override fun canHandle(routeInfo: RouteInfo): Boolean {
            return routeInfo is RouteInfo.CustomSchemeRoute
        }

        override fun handle(context: Context, routeInfo: RouteInfo, params: Mover.Params?) {
            AppHelpers.launch(context)
        }
    }
}
