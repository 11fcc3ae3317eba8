/*
 * Wraps a nullable, mutable list of raw product items with no default.
 */
package com.renlavel.on.retrofit.model

data class PdDataList(
    var dataList: List<RawProductItem>?
)
