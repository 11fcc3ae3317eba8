package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 선물포장 도움말: title and text for a package type.
 */
@Keep
data class PrstHelpModel(
    val title: String? = null,
    val contents: String? = null,
    /** Image shown beside the help text. */
    val imgUrl: String? = null,
)
