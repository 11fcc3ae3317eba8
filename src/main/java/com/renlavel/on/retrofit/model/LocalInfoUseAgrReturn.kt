package com.renlavel.on.retrofit.model

import androidx.annotation.Keep

/**
 * 회원 위치정보 이용 동의 결과
 */
@Keep
data class LocalInfoUseAgrReturn(
    val returnCode : String? = null,
    val message : String? = null,
    val subMessages : String? = null,
    val messageType : String? = null,
    val dataCount : String? = null,
    val data : String? = null,
)
