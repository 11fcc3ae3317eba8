package com.renlavel.on.charlotte.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The location part of the user info sent to the chat. Without a location every field of loc is
 * null, so loc goes out as an empty object.
 */
@Keep
data class CharlotteLocationJson(
    @SerializedName("data")
    val data: Data = Data()
) {
    @Keep
    data class Data(
        @SerializedName("loc")
        val loc: Loc = Loc()
    )

    @Keep
    data class Loc(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("latitude")
        val latitude: Double? = null,
        @SerializedName("longitude")
        val longitude: Double? = null
    )
}
