/*
 * Routes web-view links: it pulls the real target URL out of the incoming URI and copies channel
 * numbers from its query string onto the app's tracker. It then either opens the home landing for
 * the two display/main paths, or opens the URL by its resolved target link type: web view, system
 * browser or deep-link dispatch. An external link that arrives from LinkActivity, and a URI with
 * no usable URL, both go home instead.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.di2.DibsTracker
import link.LinkType
import app.list.nullIfBlank
import app.list.nullIfEmpty
import app.logging.Log2
import app.navigation.moveToHome
import app.ui.decor.runSafely
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover

/**
 * 외부 웹 링크
 */
class UriRouter3 : RouteHandler {

    /**
     * Matches only WebViewRoute instances, so other routes fall through to other handlers.
     */
    override fun canHandle(routeInfo: RouteInfo): Boolean = routeInfo is RouteInfo.WebViewRoute

    override fun handle(
        context: Context,
        routeInfo: RouteInfo,
        params: Mover.Params?,
    ) {
        // The repeated type check smart-casts routeInfo, which gives access to uri and
        // targetLinkType below, and protects direct calls that skip canHandle.
        if (routeInfo !is RouteInfo.WebViewRoute) return

        val urlInfo = parseRouteInfo(routeInfo.uri)
        val application = context.applicationContext as? LotteOnApplication
        // The tracker is null when the application context is not the expected application class;
        // parseChannelNos then only logs and never writes.
        val tracker = application?.serviceEntranceCode

        when {
            // 외부 URL이고 파라미터가 LinkActivity인 경우
            params?.fromLinkActivity == true && !urlInfo.isOwnDomain -> {
                Log2.debug(TAG, "LinkActivity goToWebView url")
                (context).moveToHome()
            }

            // 그 외의 경우 (URL이 없으면 홈으로 이동)
            else ->
                urlInfo.url?.nullIfEmpty()?.let { url ->
                    Log2.info(TAG, "WebViewRoute > url = $url")
                    // Channel numbers are read before the home/non-home split, so both paths
                    // update the tracker.
                    parseChannelNos(url, tracker)
                    if (isHomeUrl(url)) {
                        // 홈화면으로 이동하기
                        val shopType = getShopType(url)
                        // Compares the current mall number with "1" or "2" from getShopType; when
                        // they match, the landing is told only to move the tab and refresh the
                        // main screen.
                        val isCurrentMall = (context.applicationContext as? LotteOnApplication)?.mainProperty?.mall?.mallNo == shopType
                        val homeSchemeParams =
                            Mover.Params(context, LinkType.HOME).apply {
                                mallNo = shopType
                                // getQueryParam yields "" when the parameter is absent, so these
                                // fields get empty strings, not null.
                                vshopNo = getQueryParam(url, "vShop")
                                dshopNo = getQueryParam(url, "dpShop")
                                onlyMoveTabPosition = isCurrentMall
                                onlyRefreshMain = isCurrentMall
                            }
                        Mover.openLanding(homeSchemeParams)
                    } else {
                        val adMdulNo = params?.adMdulNo
                        // The route's own targetLinkType wins; params only fill in when the route
                        // has none.
                        val targetLinkType = routeInfo.targetLinkType ?: params?.targetLinkType
                        openUrl(context, url, adMdulNo, targetLinkType, params)
                    }
                } ?: context.moveToHome()
        }
    }

    /**
     * Plain substring match, so the paths also match when they appear inside a query value.
     */
    fun isHomeUrl(url: String) = url.contains("display/main/lotteon") || url.contains("display/main/ellotte")

    /**
     * http/https 는 그대로 사용하고,
     * 인코딩된 airbridge 링크는 url 파라미터를,
     * 그 외에는 webview?url= 뒤의 값을 사용한다.
     */
    fun getWebviewUrl(uri: Uri): String =
        uri.scheme?.lowercase().let { scheme ->
            if (scheme == "http" || scheme == "https") {
                // The scheme is lowercased first, so "HTTPS" matches; a null scheme falls through
                // to the other branches.
                uri.toString()
            } else if (isEncodedAirbridgeUrl(uri.toString())) {
                Log2.info(TAG, "getWebviewParam airbridge !!!")
                // Returns the decoded url parameter, or null when it is absent, which orEmpty
                // turns into "".
                uri.getQueryParameter("url")
            } else {
                Log2.info(TAG, "getWebviewParam PUSH !!!")
                val uriStr = uri.toString()
                uriStr.indexOf("webview?url=").takeIf { it >= 0 }?.let { i -> uriStr.substring(i + 12) }
            }
        }.orEmpty()

    /**
     * Anything other than the second display path, including non-home URLs, maps to "1".
     */
    fun getShopType(url: String) = if (url.contains("display/main/ellotte")) "2" else "1"

    /**
     * "%3A%2F%2F" is percent-encoded "://", matched in any case, so "%3a%2f%2f" counts too.
     */
    fun isEncodedAirbridgeUrl(url: String) = url.contains("%3A%2F%2F", ignoreCase = true)

    fun getQueryParam(url: String, paramName: String): String =
        url
            .runSafely {
                Uri
                    .parse(url)
                    .getQueryParameter(paramName)
            }.orEmpty()

    fun parseChannelNos(
        url: String,
        tracker: DibsTracker?,
    ) {
        Log2.debug(TAG, "parseChannelNoForShortUrl url : $url")
        // Captures up to the next '&' or the end, using only the first match and without decoding;
        // "?ch_no=123&a=b" gives "123". A blank value leaves the tracker unchanged.
        Regex("[?&]ch_no=([^&]*)").find(url)?.let { match ->
            match.groupValues[1].nullIfBlank()?.let { tracker?.siteNo = it }
            val channelNoMaxLength = 15
            // Logs the tracker's current value, which may come from an earlier URL when this one
            // was blank.
            logField("channelNo", tracker?.siteNo.orEmpty(), channelNoMaxLength)
        }

        Regex("[?&]ch_dtl_no=([^&]*)").find(url)?.let { match ->
            match.groupValues[1].nullIfBlank()?.let { tracker?.affiliateNo = it }
            val channelDetailNoMaxLength = 8
            logField("channelDetailNo", tracker?.affiliateNo.orEmpty(), channelDetailNoMaxLength)
        }

        Regex("[?&]ch_mem_no=([^&]*)").find(url)?.let { match ->
            match.groupValues[1].nullIfBlank()?.let { tracker?.screenId = it }
            val chMemNoMaxLength = 7
            logField("chMemNo", tracker?.screenId.orEmpty(), chMemNoMaxLength)
        }
    }

    fun logField(
        tag: String,
        value: String,
        maxLength: Int,
    ) {
        // Overflow is only reported: a 16-character channelNo against a limit of 15 logs an error,
        // but the value stays stored.
        if (value.length > maxLength) Log2.error(Throwable("$tag is overflow !! - length : ${value.length}, value : $value "))
        Log2.debug(TAG, "$tag : $value")
    }

    fun openUrl(
        context: Context,
        url: String?,
        adMdulNo: String?,
        targetLinkType: String?,
        params: Mover.Params?,
    ) {
        // Null or empty URLs are ignored without any navigation.
        if (url.isNullOrEmpty()) return

        // 광고 모듈 번호가 있으면 "01"로 처리
        val resolvedTargetLinkType = if (adMdulNo.isNullOrEmpty()) targetLinkType.orEmpty() else "01"
        when (resolvedTargetLinkType) {
            // 웹 목적
            "02" -> {
                Mover.openLanding(Mover.Params(context, LinkType.ETC_WEBVIEW).apply { webUrl = url })
            }
            // 시스템 브라우저
            "03" -> {
                // Home is opened before the browser intent, so returning from the browser lands on
                // home.
                context.moveToHome() // 홈화면으로 이동
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                )
            }
            // 딥링크인 경우
            else -> {
                val result = RouteDispatcher.routeUrl(context, url, params)
                if (result is RouteResult.Failure) {
                    // A routing failure is rethrown, preferring the original cause and otherwise
                    // building an Exception from the error description, so callers of handle must
                    // expect exceptions.
                    throw result.error.causeException ?: Exception(result.error.describe())
                }
            }
        }
    }

    fun parseRouteInfo(uri: Uri): RouteDispatcher.LinkUriData {
        val url = getWebviewUrl(uri)
        return RouteDispatcher.LinkUriData(
            originalUri = uri,
            scheme = uri.scheme,
            host = uri.host,
            url = url,
            targetLinkType = uri.getQueryParameter(TARGET_LINK_TYPE) ?: Uri.parse(url)?.getQueryParameter(TARGET_LINK_TYPE),
        )
    }

    private companion object {
        const val TAG = "UriRouter"

        /**
         * 대상 링크 타입
         */
        const val TARGET_LINK_TYPE = "targetLinkType"
    }
}
