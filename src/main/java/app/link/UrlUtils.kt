/*
 * Builds and opens mall web links. It normalizes hosts to recognise two short mall hosts, and it
 * assembles product detail URLs from an item plus tracking fields. It hands absolute or
 * domain-relative URLs to Mover as WEBVIEW landings. The extension functions hold the logic, and
 * the UrlUtils object only forwards to them.
 */
package app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import mall.config.DomainConfig
import app.di2.DibsTracker
import link.LinkType
import java.net.URL

/**
 * Lowercases the host and drops a leading "www." (four characters). Null or malformed input
 * gives null.
 */
fun getNormalizedHost(url: String?): String? {
    return kotlin.runCatching {
        val host = URL(url).host.lowercase()
        if (host.startsWith("www.")) {
            host.substring(4)
        } else {
            host
        }
    }.getOrNull()
}

fun isMallHost(url: String?): Boolean {
    return getNormalizedHost(url).run {
        return (this == "s.mall.example" || this == "test-s.mall.example")
    }
}


/**
 * Builds a product detail URL on the main domain, with channel, tracking and display parameters
 * taken from the item, entInfo and the arguments.
 */
fun RawProductItem.buildProductUrl(
    entInfo: DibsTracker,
    dealNo: String?,
    isWebview: Boolean = false,
    dpInfwCd: String? = entInfo.promoCode,
    srchOnlyThisItm: String? = null,
    gaPseudoId: String?,
    areaCd: String? = null,
    isAppUrl: Boolean = false
): String {
    val schemeFormat = "/m/product/"
    // spdNo wins when it is non-empty; otherwise pdNo is used.
    var productNo = spdNo.takeIf { !it.isNullOrEmpty() } ?: pdNo
    // Bundle items get an extra path segment, for example /m/product/bundle/123.
    if (slTypCd == "BNDL") productNo = "bundle/$productNo"
    val url = DomainConfig.mainDomain + schemeFormat + productNo
    // mutableMapOf keeps insertion order, so the query parameters appear in this order. mall_no,
    // dp_infw_cd, entryPoint and gaPseudoId are written even when empty.
    val params = mutableMapOf<String, String?>()
    params["mall_no"] = mallNumber ?: ""
    params["ch_no"] = entInfo.siteNo
    params["ch_dtl_no"] = entInfo.affiliateNo
    params["dp_infw_cd"] = dpInfwCd ?: ""
    if (!sitmNo.isNullOrEmpty()) params["sitmNo"] = sitmNo ?: ""
    if (dealNo != null) params["dealNo"] = dealNo
    if (entInfo.displayCode.isNotEmpty()) params["areaCode"] = entInfo.displayCode
    if (areaCd != null) params["areaCd"] = areaCd
    params["entryPoint"] = entryPoint ?: ""
    if (isWebview) params["callType"] = "prdDetailWebview"
    if (!srchOnlyThisItm.isNullOrEmpty()) params["srchOnlyThisItm"] = srchOnlyThisItm
    params["gaPseudoId"] = gaPseudoId ?: ""

    if (isAppUrl) {
        params["isAppUrl"] = "Y"
    }

    // appendQueryParameter percent-encodes each key and value.
    val uriBuilder = Uri.parse(url).buildUpon()
    for ((key, value) in params) {
        uriBuilder.appendQueryParameter(key, value)
    }
    return uriBuilder.build().toString()
}

fun String?.openRelativeUrl(
    context: Context, requestCode: Int? = -1,
    resultLauncher: ActivityResultLauncher<Intent>? = null
) {
    if (isNullOrEmpty()) return
    val linkUrl = StringBuilder()
    // Anything not starting with http (which includes https) is taken as a path on the main
    // domain, so event/1 becomes mainDomain/event/1.
    if (!startsWith("http")) {
        linkUrl.append(DomainConfig.mainDomain)
        if (!startsWith("/")) linkUrl.append("/")
    }
    linkUrl.append(this)

    val params = Mover.Params(context, LinkType.WEBVIEW).apply {
        webUrl = linkUrl.toString()
        // A null requestCode falls back to -1, the same as the default.
        this.requestCode = requestCode ?: -1
        activityLauncher = resultLauncher
    }
    Mover.openLanding(params)
}

fun String?.openUrl(
    context: Context,
    requestCode: Int? = -1,
    resultLauncher: ActivityResultLauncher<Intent>? = null
) {
    val params = Mover.Params(context, LinkType.WEBVIEW).apply {
        // Unlike openRelativeUrl, the string is passed on as is, with no empty check and no domain
        // prefix.
        webUrl = this@openUrl
        this.requestCode = requestCode ?: -1
        activityLauncher = resultLauncher
    }
    Mover.openLanding(params)
}

/** The same helpers for callers that write UrlUtils.x(url, context). */
object UrlUtils {
    fun openUrl(
        urlString: String?,
        context: Context,
        requestCode: Int? = -1,
        resultLauncher: ActivityResultLauncher<Intent>? = null
    ) = urlString.openUrl(context, requestCode, resultLauncher)

    /**
     * Only the context is forwarded, so the request code stays -1 and no launcher is used.
     */
    fun openRelativeUrl(url: String?, context: Context) = url.openRelativeUrl(context)

    /** Links on the two short hosts of isMallHost are loaded as given, without mall parameters. */
    fun shouldSkipMallParams(url: String?): Boolean = isMallHost(url)
}
