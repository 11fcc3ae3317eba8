package com.renlavel.on.product.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * The vertical (category shop) logo the product detail header shows instead of the mall logo:
 * its kind (e.g. "beauty", "dealcret") and the page a tap on it opens.
 */
data class PddHeaderCustomType(
    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("url")
    val url: String? = null
)
