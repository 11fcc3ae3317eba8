package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/** The text of the buy button that replaces the usual ones (e.g. alcohol pickup), its bold parts and whether it is disabled. */
@Keep
data class BuyBtnInfoData(
    var text: String? = null,
    var highlightText: List<String>? = null,
    var disabled: Boolean? = null,
)
