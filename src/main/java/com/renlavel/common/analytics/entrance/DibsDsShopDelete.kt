/*
 * Wraps an optional list of DibsDsShopDeleteItem entries; a null list differs from an empty one.
 */
package com.renlavel.common.analytics.entrance

import androidx.annotation.Keep

@Keep
data class DibsDsShopDelete(
    var items: List<DibsDsShopDeleteItem>? = null
)
