/*
 * Describes one icon's display window as start and end strings, with Gson names fixed by
 * @SerializedName; enabled defaults to true.
 */
package com.renlavel.on.retrofit.model

import com.google.gson.annotations.SerializedName

data class IconConfig(
    @SerializedName("iconId") val iconId: String = "",
    @SerializedName("displayStartTime") val displayStartTime: String = "",
    @SerializedName("displayEndTime") val displayEndTime: String = "",
    @SerializedName("enabled") val enabled: Boolean = true,
)
