package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 *  MY롯데 트레이서 응답.
 */
@Keep
data class VelriToTracerResponse(
    @SerializedName("returnCode")
    val returnCode: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("subMessages")
    val subMessages: List<String>? = null,
    @SerializedName("messageType")
    val messageType: String? = null,
    @SerializedName("dataCount")
    val dataCount: Int? = null,
    @SerializedName("data")
    val data: Data? = null,
) {
    /**
     * MY롯데 트레이서 응답 데이터.
     * @property tracerOpenYn String? 트레이서 오픈 여부.
     * @property host String? 호스트.
     */
    @Keep
    data class Data(
        @SerializedName("tracerOpenYn")
        val tracerOpenYn: String? = null,
        @SerializedName("host")
        val host: String? = null
    )
}
