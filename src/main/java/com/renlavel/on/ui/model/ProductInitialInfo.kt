/*
 * Holds a product's price, discount, names and promotion text as a mutable Parcelable, so it can
 * travel between Android components in a Bundle.
 */
package com.renlavel.on.ui.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ProductInitialInfo(
    var discountRate: String? = null,
    var originPrice: String? = null,
    var salesPrice: Long? = null,
    var brdNm: String? = null,
    var dispPdNm: String? = null,
    var promotionComment: String? = null,
    var isBundleProduct: Boolean = false,
    var customType: String? = null
): Parcelable
