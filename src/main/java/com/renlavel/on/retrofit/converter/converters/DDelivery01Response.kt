/*
 * Holds the delivery fields parsed from JSON, plus shipping point data that the delivery converter
 * fills in after parsing.
 */
package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName
import app.model.ModuleHolderEntity

data class DDelivery01Response(
    @SerializedName("deliMallNo") val deliMallNo: String? = null,
    @SerializedName("deliTime") var deliTime: String? = null,
    @SerializedName("deliType") val deliType: String? = null
) : ModuleHolderEntity() {

    /**
     * Declared outside the constructor, so parsing leaves it null.
     */
    var shippingPointSppData: Triple<String, String, String>? = null
}
