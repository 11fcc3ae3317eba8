package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

//비용 부가 정보 모델
@Keep
data class CostInfo (
    @SerializedName("cstAdtnTypCd")
    val cstAdtnTypCd : String? = null,//비용부가타입코드
    @SerializedName("cstAdtnTypNm")
    val cstAdtnTypNm : String? = null,//비용부가타입명
    @SerializedName("cstAdtnTxt")
    val cstAdtnTxt : String? = null//비용부가문구
)
