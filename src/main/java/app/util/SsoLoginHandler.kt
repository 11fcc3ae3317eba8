package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.DibsTracker
import app.di2.LoginManager
import app.eventbus.EventBus
import link.LinkType
import app.list.nullIfBlank
import app.logging.Log2
import app.logging.ThrowableUtils
import app.mover.web.ObreToNavigator
import app.nav.ScreenFilter
import app.ui.decor.runSafely
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.mover.Mover
import mall.config.MallConfig
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Turns incoming deep-link URIs and app-to-app intents into landing screens through Mover, records
 * channel query values on channelInfo, and can hold routing back until a member-info event
 * arrives; the nullable collaborators only skip their own steps when null.
 */
class SsoLoginHandler(
    private val context: Context,
    private val headerInfo: AppLaunchState?,
    private val config: ConfigPrefStore,
    private val userSession: LoginManager,
    private val channelInfo: DibsTracker?,
    private val lifecycleOwner: LifecycleOwner?
) {
    /**
     * URIs without both a scheme and a host are dropped silently; otherwise channel values are
     * saved first so both branches below see them.
     */
    fun handleIncomingUri(uri: Uri) {
        val scheme = uri.scheme
        if (scheme.isNullOrEmpty()) return
        val host = uri.host
        if (host.isNullOrEmpty()) return

        parseChannelParams(uri)

        // When isSsoLoggedIn is true, routing is deferred until launchAutoLogin sees the
        // member-info event, otherwise the URI is routed at once.
        val isLoggedIn = userSession.isSsoLoggedIn()
        if (isLoggedIn) {
            userSession.requestSsoLogin()
            launchAutoLogin(uri)
        } else {
            routeUri(uri)
        }
    }

    /**
     * A blank ch_no, ch_dtl_no or ch_mem_no keeps the earlier value, but currentMallCd and pageId
     * are always overwritten: a missing mall_no gives MallConfig.defaultMallId and a missing
     * entryPoint gives "".
     */
    private fun parseChannelParams(uri: Uri) {
        nullIfBlank(uri.getQueryParameter("ch_no"))?.let { channelInfo?.siteNo = it }
        nullIfBlank(uri.getQueryParameter("ch_dtl_no"))?.let { channelInfo?.affiliateNo = it }
        nullIfBlank(uri.getQueryParameter("ch_mem_no"))?.let { channelInfo?.screenId = it }
        channelInfo?.currentMallCd = uri.getQueryParameter("mall_no") ?: MallConfig.defaultMallId
        channelInfo?.pageId = uri.getQueryParameter("entryPoint") ?: ""

        Log2.logKeyValue(
            "SsoLoginHandler",
            "parseQueryParamForServiceEntranceCode channelNo: ${channelInfo?.siteNo}, channelDetailNo: ${channelInfo?.affiliateNo}, chMemNo: ${channelInfo?.screenId}"
        )
        // Checks the stored values, which may come from an earlier URI when these parameters were
        // blank; for example a 9-character affiliateNo exceeds 8 and is logged as a throwable.
        checkLength("channelDetailNo", channelInfo?.affiliateNo ?: "", 8)
        checkLength("channelNo", channelInfo?.siteNo ?: "", 15)
    }

    /**
     * Only an over-long value logs a throwable, inside runSafely, while the name and value line is
     * logged in every case.
     */
    private fun checkLength(name: String, value: String, maxLength: Int) {
        runSafely { _ ->
            if (value.length > maxLength) {
                val message =
                    "$name is overflow !! - length : ${value.length}, value : $value "
                Log2.logThrowable(Throwable(message))
            }
        }
        Log2.logKeyValue("SsoLoginHandler", "$name : $value")
    }

    /**
     * For any other host, only http or https schemes (case-insensitive) open a web view with the
     * full URI, and every other scheme is ignored.
     */
    private fun routeUri(uri: Uri) {
        when (uri.host) {
            "native" -> handleNativeLink(uri)
            "webview" -> openWebView(uri)
            else -> {
                val scheme = uri.scheme
                if (scheme != null &&
                    ("http".equals(scheme, ignoreCase = true) ||
                        "https".equals(scheme, ignoreCase = true))
                ) {
                    openWebView(uri)
                }
            }
        }
    }

    /**
     * Does nothing when lifecycleOwner is null; the coroutine is tied to that lifecycle, so
     * routing never happens if it ends before the event arrives.
     */
    private fun launchAutoLogin(uri: Uri) {
        lifecycleOwner?.lifecycleScope?.launch {
            // Wait for the member info callback before routing the uri
            launch {
                try {
                    // The filter lets through only CallbackMemberInfo, so the cast cannot fail;
                    // only the arrival of the event matters, not its contents.
                    val event = EventBus.eventFlow
                        .filter { it is BusEvent.CallbackMemberInfo }
                        .first() as BusEvent.CallbackMemberInfo

                    Log2.logKeyValue(
                        "SsoLoginHandler",
                        "receiveAutoLoginEvent uri, $uri"
                    )
                    routeUri(uri)
                } catch (e: CancellationException) {
                    // Rethrown so lifecycle cancellation stops the coroutine instead of being
                    // logged as an error; other exceptions are logged and the URI is not routed.
                    throw e
                } catch (e: Exception) {
                    Log2.logKeyValue(
                        "EXCEPTION",
                        ThrowableUtils.getStackTraceString(e)
                    )
                }
            }
        }
    }

    private fun handleNativeLink(uri: Uri) {
        val allQuery = uri.query ?: ""
        val logger = Log2
        logger.logKeyValue("SsoLoginHandler", "allQuery: $allQuery")
        // The target is whatever follows the fixed mall marker in the raw query; without the
        // marker it is "" and the else branch opens home.
        var targetQuery = allQuery.substringAfter("mall=onlotte&", "")
        logger.logKeyValue("SsoLoginHandler", "targetQuery: $targetQuery")
        // These are prefix tests checked in order, so "main", "product", the remaining keywords
        // and everything else each select one branch; for example "product&param=42" opens product
        // detail.
        when {
            targetQuery.startsWith("main") -> openHome(
                AppHelpers.getQueryParam(uri, "dshopNo"),
                AppHelpers.getQueryParam(uri, "vshopNo")
            )

            targetQuery.startsWith("product") ->{
                openProductDetail(uri, channelInfo)
            }
            targetQuery.startsWith("obreto") ->{
                // The "param" value is passed as read and may be null.
                ObreToNavigator.openObreTo(context, headerInfo, uri.getQueryParameter("param"))
            }
            targetQuery.startsWith("mypage") -> openVelriTo()

            else -> openHome()
        }
    }

    /**
     * Absent parameters become "", except chNo, which falls back to channel.siteNo when ch_no is
     * blank and may stay null.
     */
    private fun openProductDetail(uri: Uri, channel: DibsTracker?) {
        val pdNo = uri.getQueryParameter("param") ?: ""
        val spdNo = uri.getQueryParameter("spdNo") ?: ""
        val sitmNo = uri.getQueryParameter("sitmNo") ?: ""
        val slTypCd = uri.getQueryParameter("slTypCd") ?: ""
        val dpInfwCd = uri.getQueryParameter("dp_infw_cd") ?: ""
        val areaCode = uri.getQueryParameter("areaCode") ?: ""
        val areaCd = uri.getQueryParameter("areaCd") ?: ""
        val deeplink = uri.getQueryParameter("deeplink") ?: ""
        val chNo = nullIfBlank(uri.getQueryParameter("ch_no")) ?: channel?.siteNo
        val travel = uri.getQueryParameter("travel") ?: ""

        Log2.logKeyValue(
            "DEEPLINK",
            "goToProductDetail > pdNo : $pdNo, spdNo: $spdNo, sitmNo: $sitmNo" +
                " ,areaCode: $areaCode ,areaCd: $areaCd , dpinwCd: $dpInfwCd, pdDeepLink: $deeplink, chNo: $chNo"
        )

        // areaCode goes to the channel's displayCode while areaCd goes to the landing params; both
        // channel fields are overwritten, with "" when absent.
        channel?.displayCode = areaCode
        channel?.promoCode = dpInfwCd
        // clickId is saved only when present, so an earlier value survives otherwise.
        uri.getQueryParameter("clickId")?.let { config.adClickIdKey = it }

        val params = Mover.Params(context, LinkType.PRODUCT_DETAIL).apply {
            this.pdNo = pdNo
            this.spdNo = spdNo
            this.sitmNo = sitmNo
            this.slTypCd = slTypCd
            this.dpInfwCd = dpInfwCd
            this.pdDeepLink = deeplink
            this.areaCd = areaCd
            this.transitionAnimation = true
            this.chNo = chNo
            this.travel = travel
        }
        Mover.openLanding(params)
    }

    /**
     * Opens with clear-top and login required; headerType is null when headerInfo is null.
     */
    private fun openVelriTo() {
        val params = Mover.Params(context, LinkType.MY_LOTTE).apply {
            headerType = headerInfo?.mall
            needClearTop = true
            needLogin = true
        }
        Mover.openLanding(params)
    }

    private fun openWebView(uri: Uri) {
        // The entire URI string, including a custom scheme, is passed as the web URL.
        val params = Mover.Params(context, LinkType.WEBVIEW).apply {
            webUrl = uri.toString()
        }
        Mover.openLanding(params)
    }

    /**
     * dshopNo null becomes "", vshopNo is passed as is, and mallNo is always "1" whatever
     * currentMallCd holds.
     */
    private fun openHome(dshopNo: String? = null, vshopNo: String? = null) {
        val params = Mover.Params(context, LinkType.HOME).apply {
            this.dshopNo = dshopNo ?: ""
            this.vshopNo = vshopNo
            mallNo = "1"
        }
        Mover.openLanding(params)
    }

    fun handleAppToAppIntent(intent: Intent) {
        val ataSsoTkn = intent.getStringExtra("ataSsoTkn")
        val ataIsOwnLgn = intent.getStringExtra("ataIsOwnLgn")
        val ataIsAutoLgn = intent.getStringExtra("ataIsAutoLgn")
        val ataTargetUrl = intent.getStringExtra("ataTargetUrl")

        // The token is printed only when it is null or empty; any other value is masked as "****".
        Log2.logKeyValue(
            "SsoLoginHandler",
            "handleAppToApp ataSsoTkn: ${if (ataSsoTkn.isNullOrEmpty()) ataSsoTkn else "****"}, ataIsOwnLgn: $ataIsOwnLgn, ataIsAutoLgn: $ataIsAutoLgn, ataTargetUrl: $ataTargetUrl"
        )

        // The session switch runs only for a non-empty token with ataIsOwnLgn exactly "N".
        if (!ataSsoTkn.isNullOrEmpty() && ataIsOwnLgn == "N") {
            // Read before logout and reset so the earlier setting still counts in the OR below.
            val isAutoLoginEnabled = userSession.isAutoLoginEnabled
            if (!userSession.getOnSid().isNullOrEmpty()) {
                userSession.requestLogout()
            }
            config.resetDefaults()
            userSession.ssoToken = ataSsoTkn
            userSession.ssoLogin(context, userSession.ssoToken)
            // Auto-login ends up enabled if the extra is "Y" or it was enabled before; this path
            // never turns it off.
            userSession.isAutoLoginEnabled = ataIsAutoLgn == "Y" || isAutoLoginEnabled
        }

        val uriData = buildDeepLink(intent.data, ataTargetUrl.toString())
        Log2.logKeyValue("SsoLoginHandler", "uriData: $uriData")
        // An empty string from buildDeepLink parses to a URI with no scheme, so handleIncomingUri
        // returns without doing anything.
        handleIncomingUri(Uri.parse(uriData))
    }

    private fun buildDeepLink(uri: Uri?, targetUrl: String): String {
        return when (uri?.host) {
            "native" -> {
                val nativeUrl = toNativeTarget(targetUrl)
                "$uri&$nativeUrl"
            }

            "webview" -> "$uri?url=$targetUrl"
            else -> ""
        }
    }

    /**
     * "product/42" becomes "product&param=42", any screen that is not a main tab becomes "main",
     * and main-tab screens pass through unchanged.
     */
    private fun toNativeTarget(targetUrl: String): String=
        when {
            targetUrl.startsWith("product/") ->
                "product&param=" + targetUrl.substringAfter("product/")

            !ScreenFilter.isMainTabScreen(targetUrl) -> "main"
            else -> targetUrl
        }
}
