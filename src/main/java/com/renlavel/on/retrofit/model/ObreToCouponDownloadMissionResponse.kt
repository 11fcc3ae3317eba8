/*
 * Maps a JSON response through Gson into a return code and message, plus a nested Data with a
 * status string and display message.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ObreToCouponDownloadMissionResponse(
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("returnMessage")
    val returnMessage: String? = null,
    @SerializedName("data")
    val data: Data? = null,
) {
    /**
     * Both fields stay null when their keys are absent.
     */
    @Keep
    data class Data(
        @SerializedName("cpnIssncStat")
        val cpnIssncStat: String? = null,
        @SerializedName("dispMsg")
        val dispMsg: String? = null,
    )
}
