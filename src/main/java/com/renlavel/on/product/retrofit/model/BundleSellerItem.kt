/*
 * Holds a seller item number and image URL, both nullable and null by default.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class BundleSellerItem(
    var sitmNo: String? = null,
    var sitmImgUrl: String? = null,
) {
    override fun toString(): String {
        return "BundleSellerItem(sitmNo=$sitmNo, sitmImgUrl=$sitmImgUrl)"
    }
}
