/*
 * Gson model for JSON shaped as data.fileUri, where both the data object and fileUri may be null.
 */
package com.renlavel.on.charlotte.postfront

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatFileUriInfo(
    @SerializedName("data")
    val data: Data?
) {
    @Keep
    data class Data(
        @SerializedName("fileUri")
        val fileUri: String?
    )
}
