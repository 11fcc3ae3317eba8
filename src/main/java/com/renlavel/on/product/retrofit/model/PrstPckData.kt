package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Gift-wrapping service of a product: its text, notice, images and help popup.
 */
@Keep
data class PrstPckData(
    val prstPckContent: String? = null,
    val prstNotiCnts: String? = null,
    val prstImageUrls: List<String?>? = null,
    val helpInfo: PrstHelpModel? = null,
)
