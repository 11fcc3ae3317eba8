package com.renlavel.on.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * 상품 도착 정보
 * @property code 도착 정보 코드
 * @property closeTime 마감시간
 */
data class ProductArriveInfo(

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("closeTime")
    val closeTime: String? = null
)
