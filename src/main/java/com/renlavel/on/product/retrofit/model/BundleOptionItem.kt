/*
 * One selectable bundle option item, as a ModuleItemInfo whose constructor fields are all nullable
 * and default to null.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.renlavel.on.retrofit.model.ModuleItemInfo

@Keep
data class BundleOptionItem(
    var itemTitle: String? = null,
    var brdNo: String? = null,
    var dcRt: Int? = null,
    var representitive: Boolean? = null,
    var salesPrice: Long? = null,
    var spdNo: String? = null,
    var imageFullUrl: String? = null,
    var slStatCd: String? = null,
) : ModuleItemInfo() {

    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it, and toString below
     * omits it.
     */
    var bundleIndex: String? = null

    override fun toString(): String {
        return "BundleOptionItem(itemTitle=$itemTitle, brdNo=$brdNo, dcRt=$dcRt, representitive=$representitive, salesPrice=$salesPrice, spdNo=$spdNo, imageFullUrl=$imageFullUrl, slStatCd=$slStatCd)"
    }
}
