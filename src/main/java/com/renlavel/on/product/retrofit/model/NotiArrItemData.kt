/*
 * Mutable record of three nullable strings, all defaulting to null when absent.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class NotiArrItemData(
    var notiTtl: String? = null,
    var notiCnts: String? = null,
    var notiDvsCd: String? = null
)
