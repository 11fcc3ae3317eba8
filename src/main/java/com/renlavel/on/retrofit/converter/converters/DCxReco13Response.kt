/*
 * Gson model for a response whose products sit under pdList.dataList; either level may arrive
 * null.
 */
package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

data class DCxReco13Response(
    @SerializedName("pdList")
    var pdList: PdList?
) {
    data class PdList(
        @SerializedName("dataList")
        var dataList: List<RawProductItem>?
    )
}
