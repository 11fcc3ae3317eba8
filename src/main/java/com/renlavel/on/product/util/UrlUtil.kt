/*
 * Builds product-detail web URLs from a product entity and tracking data, and opens URLs in a web
 * view through Mover. makeProductDetailUrl picks a product id, adds a bundle prefix when needed,
 * then appends query parameters. moveToWebViewWithDomainInfo adds the web domain to relative paths
 * before handing them to Mover.
 */
package com.renlavel.on.product.util

import android.content.Context
import android.net.Uri
import com.renlavel.on.config.DomainInfo
import app.di2.DibsTracker
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ProductItemEntity

fun ProductItemEntity.makeProductDetailUrl(
    entInfo: DibsTracker,
    dealNo: String?,
    innerNative : Boolean = false,
    dpInfwCd : String? = entInfo.getDisplayInfwCode(),
    abTestVariation : String? = null
): String? {

    // Uses spdNo, or pdNo when spdNo is null or empty. A BNDL sale type then adds a prefix, e.g.
    // spdNo "123" gives the path "bundle/123".
    val productId = run {
        if (this.spdNo.isNullOrEmpty()) this.pdNo else this.spdNo
    }.let {
        if (this.slTypCd == "BNDL") {
            "bundle/$it"
        } else {
            it
        }
    }

    val url = "${DomainInfo.webDomain}/m/product/${productId}"
    // mutableMapOf keeps insertion order, so the query lists parameters in the order they are put.
    // Keys whose value is null are still added, with an empty value.
    val av = mutableMapOf<String, String>().apply {
        put("mall_no", this@makeProductDetailUrl.mallNo ?: "")
        put("ch_no", entInfo.getChannelNo())
        put("ch_dtl_no", entInfo.getChannelDetailNo())
        put("dp_infw_cd", dpInfwCd ?: "")
        if (this@makeProductDetailUrl.sitmNo.isNullOrEmpty().not()) {
            put("sitmNo", this@makeProductDetailUrl.sitmNo ?: "")
        }

        dealNo?.let {
            put("dealNo", it.toString())
        }
        // An "ad" entry point forces areaCode AD and ignores the tracker's code. Otherwise
        // areaCode is added only when the tracker has one.
        if (this@makeProductDetailUrl.entryPoint == "ad") {
            put("areaCode", "AD")
        } else if (entInfo.getAreaCode().isNotEmpty()) {
            put("areaCode", entInfo.getAreaCode())
        }
        put("entryPoint", this@makeProductDetailUrl.entryPoint ?: "")

        // callType and abTestVariation are sent only for the in-app native detail web view.
        if (innerNative) {
            put("callType", "prdDetailWebview")
            abTestVariation?.let { put("abTestVariation", it) }
        }
    }

    val uri = Uri.parse(url).buildUpon()
    // appendQueryParameter percent-encodes each key and value.
    av.forEach { uri.appendQueryParameter(it.key, it.value) }
    return uri.build().toString()

}

fun String.moverMoveWebUrl(c: Context) {
    Mover.move(
        Mover.Params(
            c,
            LandingType.WEBVIEW
        ).apply {
            webUrl = this@moverMoveWebUrl
        })
}

fun String?.moveToWebViewWithDomainInfo(context: Context) {
    if (this.isNullOrEmpty()) return

    val urlBuilder = StringBuilder()
    // A value starting with "http" is used as is. A relative path gets the web domain and, if it
    // is missing, a slash, e.g. "m/cart" becomes "<webDomain>/m/cart".
    if (startsWith("http").not()) {
        urlBuilder.append(DomainInfo.webDomain)
        if (startsWith("/").not()) {
            urlBuilder.append("/")
        }
    }
    urlBuilder.append(this)

    Mover.move(
        Mover.Params(
            context,
            LandingType.WEBVIEW
        ).apply {
            webUrl = urlBuilder.toString()
        }
    )
}
