// Stand-in for the Kakao SDK's UserApiClient. This build has no Kakao login: a login attempt
// reports ClientError(NotSupported) and never hands out a token.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause

class UserApiClient private constructor() {

    /** True only when the KakaoTalk app is installed on the device. */
    fun isKakaoTalkLoginAvailable(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage("com.kakao.talk") != null

    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(null, ClientError(ClientErrorCause.NotSupported, "Kakao login is not available in this build"))
    }

    companion object {
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
