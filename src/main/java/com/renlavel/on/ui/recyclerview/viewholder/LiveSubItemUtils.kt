/*
 * Turns a live sub-item's raw product data into its image URL, price text and title. Each public
 * function forwards to a private extension that holds the rules.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.text.Spannable
import com.renlavel.R
import com.renlavel.on.retrofit.model.RawProductItem
import app.util.SpanUtils

object LiveSubItemUtils {

    /**
     * 대표 이미지 URL을 제공
     */
    fun getImageUrl(item: LiveSubItem): String = item.resolveImageUrl()

    /**
     * 가격 문자열을 제공(컨설팅 상품을 고려해 다국어 처리는 Context 필요)
     */
    fun getPriceText(item: LiveSubItem, context: Context): String = item.resolvePriceText(context)

    /**
     * 브랜드 + 상품명을 Spannable로 제공
     */
    fun getTitleText(item: LiveSubItem): Spannable = item.buildTitle()

    // region [하단 : Impl]

    private fun LiveSubItem.resolveImageUrl(): String {
        return when {
            // With no pdNo the banner image URL is used. Otherwise "img/a.jpg" becomes
            // "img/a.jpg/dims/resize/450X450", and an empty image URL gives an empty string.
            rawProductItem.pdNo.isNullOrEmpty() -> {
                // 예외처리 (pdNo 가 없을 때는 bnrImgRteUrl 사용)
                rawProductItem.bnrImgRteUrl ?: ""
            }

            else -> {
                when (rawProductItem.imgFullUrl.isNullOrEmpty()) {
                    true -> ""
                    false -> "${rawProductItem.imgFullUrl}/dims/resize/450X450"
                }
            }
        }
    }

    private fun LiveSubItem.resolvePriceText(context: Context): String {
        return when (isConsultingProduct(rawProductItem)) {
            true -> context.getString(R.string.broadcast_product_for_consulting)
            false -> SpanUtils.formatNumber(rawProductItem.slPrc)
        }
    }

    private fun LiveSubItem.buildTitle(): Spannable {
        // A brand "B" and a name "Shoe" give "B Shoe", with "B " passed as the bold prefix. With
        // no brand the prefix is empty, and spdNm is used ahead of affPdNm.
        val brandPrefix = rawProductItem.brdNm
            ?.takeIf { it.isNotEmpty() }
            ?.let { "$it " } ?: ""

        val displayProductName = rawProductItem.spdNm ?: rawProductItem.affPdNm ?: ""
        val fullTitle = "$brandPrefix$displayProductName"

        return SpanUtils.boldPrefix(fullTitle, brandPrefix)
    }

    /**
     * 컨설팅 상품 구분
     */
    private fun isConsultingProduct(item: RawProductItem): Boolean = when {
        // An item counts as consulting when it has no pdNo but a non-empty affPdNm. Such items
        // show a fixed string in place of the price.
        item.pdNo.isNullOrEmpty() && (item.affPdNm?.length ?: 0) > 0 -> true

        else -> false
    }

    // endregion
}
