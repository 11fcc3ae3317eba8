/*
 * Wraps a single optional RawProductItem, which is null when none is given.
 */
package com.renlavel.on.retrofit.model

data class BltnPdListData(
    var productInfo: RawProductItem? = null
)
