// Stand-in for the Kakao SDK's KakaoSdk entry point (Kakao SDK is not on Maven Central): keeps the
// app key the app initialises it with.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    @Volatile
    var appKey: String? = null
        private set

    fun init(context: Context, appKey: String) {
        this.appKey = appKey
    }
}
