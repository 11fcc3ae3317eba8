package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * A benefit notice line: its message, the words shown highlighted, and the pages it links to.
 */
@Keep
data class LpointNotiInfoData(
    val notiMsg: String? = null,
    val highlightText: List<String>? = null,
    val linkUrl: String? = null,
    val moreUrl: String? = null,
)
