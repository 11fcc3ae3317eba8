package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 클럽 유저 여부, L.Point 가입 여부
 * @param isClub 클럽 유저 여부
 * @param isLpntMb L.Point 가입자 여부
 */
@Keep
data class UserInfo (
    val isClub: Boolean? = null,
    val isLpntMb: Boolean? = null
)
