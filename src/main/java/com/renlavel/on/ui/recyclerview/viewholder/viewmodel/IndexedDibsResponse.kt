/*
 * Mutable record of a dibs flag, an index and two optional ids, each with a default value.
 */
package com.renlavel.on.ui.recyclerview.viewholder.viewmodel

import androidx.annotation.Keep

@Keep
data class IndexedDibsResponse(
    var isDibs: Boolean = false,
    var index: Int = 0,
    var spdNo: String? = null,
    var dshopNo: Int? = null,
)
