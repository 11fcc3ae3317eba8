/*
 * Holds the flag attributes of a search result as read from JSON: a name, a priority, three colour
 * strings and an image URL.
 */
package com.renlavel.on.search.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin code can build one with only some flag fields set.
 */
@Keep
data class AdditionalInfo(
    @SerializedName("flagName") val flagName: String? = null,
    @SerializedName("flagPriority") val flagPriority: Int? = null,
    @SerializedName("flagTextColor") val flagTextColor: String? = null,
    @SerializedName("flagBorderColor") val flagBorderColor: String? = null,
    @SerializedName("flagBackgroundColor") val flagBackgroundColor: String? = null,
    @SerializedName("flagImageUrl") val flagImageUrl: String? = null
)
