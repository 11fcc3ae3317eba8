package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * One slide of the full-screen image viewer: ctntDvsCd "IMG" with imgFullUrl, or "VOD" with vodUrl.
 */
@Keep
data class ImageExpandItemData(
    var ctntDvsCd: String? = null,
    var imgFullUrl: String? = null,
    var vodUrl: String? = null,
)
