package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * What the full-screen image viewer shows, sent to it as JSON: the slides, the first index and
 * whether it loops.
 */
@Keep
data class ImageExpandInfoData(
    var imgSlideid: List<ImageExpandItemData>? = null,
    var index: Int? = null,
    var loop: Boolean? = null,
)
