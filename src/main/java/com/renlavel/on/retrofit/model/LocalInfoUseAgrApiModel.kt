package com.renlavel.on.retrofit.model

import androidx.annotation.Keep

/**
 * 회원 위치정보 이용 동의
 */
@Keep
data class LocalInfoUseAgrApiModel(
    val mbNo : String? = null,                      //회원번호
    val locInfoUseAgrYn : String? = null,           // 위치정보 이용 동의 여부

    )
