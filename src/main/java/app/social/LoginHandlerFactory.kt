/*
 * Maps an integer social type to the SDK lifecycle handler for that provider, so callers always
 * get a non-null SdkLifecycle.
 */
package app.social

import android.content.Context

abstract class LoginHandlerFactory {
    companion object {
        fun createHandler(socialType: Int): SdkLifecycle =
            when (socialType) {
                SocialType.SOCIAL_TYPE_KAKAO.socialType -> {
                    KakaoLoginHandler()
                }

                SocialType.SOCIAL_TYPE_NAVER.socialType -> {
                    NaverLoginHandler2()
                }

                SocialType.SOCIAL_TYPE_NAVER_EKCY.socialType -> {
                    NaverLoginHandler()
                }

                else -> {
                    // Any unmatched type gets a handler whose setUp and tearDown do nothing.
                    object : SdkLifecycle {
                        override fun setUp(context: Context) = Unit

                        override fun tearDown(context: Context) = Unit
                    }
                }
            }
    }
}
