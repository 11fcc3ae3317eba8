/*
 * Gson-mapped response that wraps a single Data block holding one page of products together with
 * its paging counters.
 */
package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/** 카테고리이동 > B카테베스트 Data */
data class DBCateBestProductData(

    @SerializedName("data") val data: Data? = null,

    ) {


    /**
     * Every field is nullable with a null default, so keys missing from the JSON stay null instead
     * of failing the parse.
     */
    data class Data(

        //B카테정보 -
        @SerializedName("totalCount") val totalCount: Int? = null,
        @SerializedName("pageNo") val pageNo: Int? = null,
        @SerializedName("rowsPerPage") var rowsPerPage: Int? = null,
        @SerializedName("startIndex") var startIndex: Int? = null,
        @SerializedName("dataList") val dataList: List<RawProductItem>? = null
    ) {

    }

}
