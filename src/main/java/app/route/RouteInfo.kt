package app.route

import android.net.Uri

/**
 * URL 파싱 결과를 나타내는 sealed class.
 */
sealed class RouteInfo {
    /**
     * Every variant carries its uri, so callers can read it without checking the type.
     */
    abstract val uri: Uri

    /** native 호스트 — 네이티브 화면으로 라우팅 */
    data class NativeRoute(
        override val uri: Uri,
        val screen: String?,
        val params: Map<String, String?>,
    ) : RouteInfo()

    /** http/https URL 또는 webview 호스트 — WebView 라우트 */
    data class WebViewRoute(
        override val uri: Uri,
        val targetLinkType: String? = null,
    ) : RouteInfo()

    /** 그 외 커스텀 스킴 */
    data class CustomSchemeRoute(
        override val uri: Uri,
    ) : RouteInfo()
}
