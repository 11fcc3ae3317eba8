/*
 * A page of raw product items, with nullable Float count and position fields.
 */
package com.renlavel.on.retrofit.model

data class PdList(
    var totalCount: Float? = null,
    var pageNo: Float? = null,
    var rowPerPage: Float? = null,
    var startIndex: Float? = null,
    var dataList: List<RawProductItem>? = null
)
