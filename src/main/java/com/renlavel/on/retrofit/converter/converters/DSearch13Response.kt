/*
 * Gson model read by both DSearch13 converters; its products reuse DSearch04Response.Pd, and
 * either field may be null.
 */
package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName

data class DSearch13Response(
    @SerializedName("morePd")
    val morePd: Boolean? = null,
    @SerializedName("pdList")
    val pdList: List<DSearch04Response.Pd>? = null,
)
