/*
 * Gson-mapped reply with an optional title and product list; DAd04Converter shows its module only
 * when both are present.
 */
package com.renlavel.on.retrofit.converter.converters

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

@StabilityInferred(parameters = 0)
data class DAd02Response(
    @SerializedName("title") val title: String? = null,
    @SerializedName("pdList") val pdList: List<RawProductItem>? = null
    )
