/*
 * Mutable holder for a nullable list whose entries may themselves be null.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class NotiArrData(
    var notiArrList: List<NotiArrItemData?>? = null
)
