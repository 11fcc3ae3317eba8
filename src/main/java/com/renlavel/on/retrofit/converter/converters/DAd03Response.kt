/*
 * Gson-mapped reply for DAd03Converter. It holds a title, a product list and one banner, and
 * DAd03Converter needs all three before it shows the module.
 */
package com.renlavel.on.retrofit.converter.converters

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem
import app.model.ModuleHolderEntity

@StabilityInferred(parameters = 0)
data class DAd03Response(
    @SerializedName("title") val title: String? = null,
    @SerializedName("pdList") val pdList: List<RawProductItem>? = null,
    @SerializedName("banner") val banner: Banner? = null
) {

    @StabilityInferred(parameters = 0)
    data class Banner(
        @SerializedName("imgUrl") val imgUrl: String?,
        @SerializedName("imgSubText") val imgSubText: String?,
        @SerializedName("lu") val lu: String?,
        @SerializedName("clickUrl") val clickUrl: String?,
        ) : ModuleHolderEntity() {

        /**
         * Null until DAd03Converter sets it to forward a click's String to requestAdClick.
         */
        var requestAdClickCall: ((String) -> Unit)? = null

        /**
         * Fixed at true for every banner instance.
         */
        val isReqestAdData: Boolean = true
    }
}
