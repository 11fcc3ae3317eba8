/*
 * Holds two optional package icon settings, read by Gson from JSON keys lton and ellt.
 */
package com.renlavel.on.retrofit.model

import com.google.gson.annotations.SerializedName

data class LauncherIconConfig(
    @SerializedName(value = "lton")
    val lton : PackageIconConfig? = null,
    @SerializedName(value = "ellt")
    val ellt : PackageIconConfig? = null,
)
