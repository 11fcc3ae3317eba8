package com.renlavel.on.product.retrofit.model

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep

/**
 * Images of a product with its emblem and home-shop live streams.
 */
@Keep
data class ImgInfoData(
    var imageList: List<ImgInfoItemData>? = null,
    val emblInfo: EmblInfo? = null,
    var vdoFileYn: Boolean? = null,
    val homeShopInfo: List<HomeShopInfoData>? = null,
    var isAdultProduct: Boolean? = null,
    var isVerticalTopImage: Boolean? = null,
) {
    /** Closes the open layers; gets (hideSoldOutOption, clickType). */
    var closeAllLayerViewListener: ((Boolean, Boolean) -> Boolean)? = null
    var fullScreenVideoLauncher: ActivityResultLauncher<Intent>? = null

    /** A home-shop broadcast of the product; strmUrl is its stream while liveYn is "Y". */
    @Keep
    data class HomeShopInfoData(
        val liveYn: String? = null,
        val strmUrl: String? = null,
    )
}
