package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.text.Spannable
import com.renlavel.R
import app.util.SpanUtils

/**
 * Texts and image of a live broadcast item's product, as the live broadcast holders show them.
 */
object ProductInfoHelper {

    /**
     * The broadcast image; without one, the product image resized to 450X450, or "" when there is
     * neither.
     */
    fun getImageUrl(item: LiveItem): String {
        if (item.bcstImgRteUrl.isNotEmpty()) return item.bcstImgRteUrl
        val productImage = item.rawProductItem.imgFullUrl
        return if (productImage.isNullOrEmpty()) "" else "$productImage/dims/resize/450X450"
    }

    /** The discount as "15%", from dcVal ("0%" when it is missing). */
    fun getDiscountText(item: LiveItem, context: Context): String =
        context.getString(R.string.percent_format, item.rawProductItem.dcVal ?: "0")

    /** Brand and product name, with the brand ("ABC ") in bold; an empty brand adds nothing. */
    fun getProductName(item: LiveItem): Spannable {
        val brandPrefix = item.rawProductItem.brdNm
            ?.takeIf { it.isNotEmpty() }
            ?.let { "$it " } ?: ""
        val productName = item.rawProductItem.spdNm ?: item.rawProductItem.affPdNm ?: ""
        return SpanUtils.boldPrefix("$brandPrefix$productName", brandPrefix)
    }

    /**
     * The sale price with thousands separators; a consulting product (no pdNo but an affPdNm)
     * shows the consulting label instead.
     */
    fun getPriceText(item: LiveItem, context: Context): String {
        val product = item.rawProductItem
        return if (product.pdNo.isNullOrEmpty() && !product.affPdNm.isNullOrEmpty()) {
            context.getString(R.string.broadcast_product_for_consulting)
        } else {
            SpanUtils.formatNumber(product.scndFvrPrc)
        }
    }

    /** "won~" for a bundle (slTypCd "BNDL"), "won" otherwise. */
    fun getPriceUnitText(item: LiveItem, context: Context): String =
        if (item.rawProductItem.slTypCd == "BNDL") context.getString(R.string.bundle_price_unit)
        else context.getString(R.string.price_unit)
}
