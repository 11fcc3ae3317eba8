package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * The service banner of a display category. The app shows it unless isAppVisible is "N".
 */
@Keep
data class ServiceBannerInfo(
    val isAppVisible: String? = null,
    val moInfo: MoInfo? = null,
) {
    /** The mobile banner: its image and the page it opens. */
    @Keep
    data class MoInfo(
        val imgUrl: String? = null,
        val linkUrl: String? = null,
    )
}
