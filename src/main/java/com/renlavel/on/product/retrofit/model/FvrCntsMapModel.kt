package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Card benefit texts: card discounts, interest-free installments and installment notes. Each
 * line comes with the words to show in bold.
 */
@Keep
data class FvrCntsMapModel(
    val cardFavors: List<FavorText>? = null,
    val installmentFavors: List<FavorText>? = null,
    val installmentDesc: List<FavorText>? = null,
) {
    /** One benefit line (fvrCnt) and its highlighted words. */
    @Keep
    data class FavorText(
        val fvrCnt: String? = null,
        val highLight: List<String>? = null,
    )
}
