/*
 * Carries one optional dshopNo, matching the Int field in DibsDsShopBody.
 */
package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

@Keep
data class DibsDsShopDeleteItem(
    var dshopNo: Int? = null
)
