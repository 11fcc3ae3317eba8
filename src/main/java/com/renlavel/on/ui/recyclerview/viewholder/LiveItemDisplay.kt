/*
 * Derives the display strings of a LiveItem from its rawProductItem: brand and name, price or
 * consulting label, price unit, discount text and image URL; each public member only delegates to
 * a private builder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.text.Spannable
import app.util.AppHelpers
import app.util.SpanUtils
import com.renlavel.R
import com.renlavel.on.retrofit.model.RawProductItem

val LiveItem.brandAndNameText: Spannable get() =
    buildBrandAndNameText()



fun LiveItem.priceText(context: Context): String =
    buildPriceText(context)



fun LiveItem.discountPercentText(context: Context): String =
    buildDiscountPercentText(context)

private fun LiveItem.buildBrandAndNameText(): Spannable {
    // The brand gets a trailing space only when present: brdNm "B", no spdNm and affPdNm "N" give
    // "B N", with "B " passed as the second argument.
    val brand = if (rawProductItem.brdNm.isNullOrEmpty()) "" else "${rawProductItem.brdNm} "
    val name = rawProductItem.spdNm ?: rawProductItem.affPdNm ?: ""

    return SpanUtils.buildSpannable(
        brand + name,
        brand
    )
}
private fun LiveItem.buildPriceText(context: Context): String {
    return if (rawProductItem.isConsultingProduct) {
        context.getString(R.string.broadcast_product_for_consulting)
    } else {
        SpanUtils.formatNumber(rawProductItem.scndFvrPrc)
    }
}

fun LiveItem.priceUnitText(context: Context): String =
    buildPriceUnitText(context)

private fun LiveItem.buildPriceUnitText(context: Context): String {
    // Only the exact value "Y" selects the bundle unit; null or any other value gets the plain
    // unit.
    return if (rawProductItem.pdSetYn == "Y") {
        context.getString(R.string.bundle_price_unit)
    } else {
        context.getString(R.string.price_unit)
    }
}

private fun LiveItem.buildDiscountPercentText(context: Context): String {
    return context.getString(
        R.string.broadcast_live_percent,
        AppHelpers.parseIntOrZero(rawProductItem.dcVal)
    )
}

val LiveItem.imageUrl: String? get() =
    buildImageUrl()

private fun LiveItem.buildImageUrl(): String? {
    // Without pdNo the result comes from the banner or broadcast fields and can be null; otherwise
    // it is never null: base X becomes X/dims/resize/750X450, while an empty base stays empty.
    if (rawProductItem.pdNo.isNullOrEmpty()) {
        return rawProductItem.bnrImgRteUrl ?: bcstImgRteUrl
    }
    val baseUrl = rawProductItem.wdthImgUrl ?: rawProductItem.imgFullUrl.orEmpty()

    return if (baseUrl.isEmpty()) {
        ""
    } else {
        "$baseUrl/dims/resize/750X450"
    }
}

/**
 * Used by buildPriceText: true only when pdNo is null or empty and affPdNm is not, and then the
 * consulting label replaces the price.
 */
val RawProductItem.isConsultingProduct: Boolean get() =
    pdNo.isNullOrEmpty() && !affPdNm.isNullOrEmpty()
