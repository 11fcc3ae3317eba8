package com.renlavel.on.retrofit.model

import androidx.annotation.Keep

/**
 * What a social login (Kakao, Naver) hands to the page's socialLoginResponse: the provider code
 * (app.social.SocialType), its access token on success, the mall, and resultCd 200 for success or
 * 999 for failure (0 when nothing was decided).
 */
@Keep
data class SocialLoginResponseData(
    var procId: Int = 0,
    var accessToken: String? = null,
    var mallNo: String? = null,
    var resultCd: Int = 0,
)
