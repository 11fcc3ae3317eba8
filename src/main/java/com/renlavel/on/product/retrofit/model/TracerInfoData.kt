/*
 * Holds tracer settings that Gson reads through their SerializedName keys: two on/off flags, an
 * optional host and optional timeouts.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TracerInfoData(
    @SerializedName("switchOn")
    val switchOn: Boolean = false,

    @SerializedName("webTracerUse")
    val webTracerUse: Boolean = false,

    @SerializedName("tracerHost")
    var tracerHost: String?,

    @SerializedName("readTimeout")
    val readTimeout: Int?,

    @SerializedName("connectTimeout")
    val connectTimeout: Int?
) {
    /**
     * pageUrl and uuId are declared in the body, so the generated equals, hashCode, copy and
     * toString ignore them.
     */
    var pageUrl: String? = null
    var uuId: String? = null
}
