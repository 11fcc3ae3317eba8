package com.renlavel.on.obreto.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ObreToLocalDataModel {

    /**
     * 다이얼로그 처리를 위한 기본 구성 데이터 클래스
     *
     * @param message 표시할 메시지
     * @param positiveInvoker 확인 버튼 클릭시 실행될 Action
     * @param dismiss 다이얼로그 자체 종료시 실행 될 Action
     */
    @Keep
    data class Dialog(
        val message: String = "",
        val positiveInvoker: () -> Unit = {},
        val dismiss: () -> Unit = {}
    )

    /**
     * With the defaults, no dialog is shown and the code and message are empty.
     */
    @Keep
    data class DialogPurchaseErrorResponseData(val showDialog: Boolean = false, val responseCode: String = "", val message: String = "")

    /**
     * 상품 적립 요청을 위한 파라미터 모델
     */
    @Keep
    data class RequestStampList(
        @SerializedName("stmpList") val stmpList: List<StampList>,
    ) {
        // The JSON keys come from @SerializedName, so renaming a property leaves the request body
        // unchanged. Changing a key string changes what the server receives.
        @Keep
        data class StampList(
            @SerializedName("stmpId") val stmpId: String,
            @SerializedName("odDt") val odDt: String,
            @SerializedName("accmCnt") val accmCnt: Int,
            @SerializedName("adtnAccmCnt") val adtnAccmCnt: Int,
        )
    }
}
