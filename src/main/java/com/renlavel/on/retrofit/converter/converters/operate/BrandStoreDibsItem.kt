/*
 * Holds one wishable brand or store entry, with its wish id and flag from WishableData, and builds
 * shop links from its brand and store data. Each link method returns null when the number it needs
 * is missing.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.list.nullIfEmpty
import app.util.AppHelpers
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.on.retrofit.model.BrdData
import com.renlavel.on.retrofit.model.TrData
import com.renlavel.on.retrofit.model.wish.WishableData

data class BrandStoreDibsItem(
    override var wishId: String?,
    override var isWish: Boolean = false,
    var lrtrNo: String? = null,
    val text: String? = null,
    val imgUrl: String? = null,
    val linkUrl: String? = null,
    val brdData: BrdData? = null,
    val trData: TrData? = null,
) : WishableData {

    fun getBrandLinkUrl(mallNo: String?): String? {
        val brdNo = brdData?.brdNo
        return if (brdNo != null) {
            // Joins the base URL, the mall number and the brand number with slashes, so mall "M1"
            // and brand "B2" give base/M1/B2.
            WebUrls.instance.getBrandShopListUrl() + "/" + mallNo + "/" + brdNo
        } else null
    }

    // Prefers the store's lrtr number and falls back to its tr number
    fun getStoreLinkUrl(): String? {
        // The store's lrtr number goes through nullIfEmpty before firstNonNull picks between it
        // and trNo.
        val trNo = AppHelpers.firstNonNull(trData?.lrtrNo?.nullIfEmpty(), trData?.trNo)
        return if (trNo != null) {
            WebUrls.instance.getSellerShopUrl() + trNo
        } else null
    }

}
