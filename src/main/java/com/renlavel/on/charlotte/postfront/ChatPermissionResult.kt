/*
 * Gson model pairing a permission type with its boolean result; either may be null.
 */
package com.renlavel.on.charlotte.postfront

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatPermissionResult(
    @SerializedName("permissionType")
    val permissionType: String?,
    @SerializedName("result")
    val result: Boolean?
)
