/*
 * Runs a Kakao login for a web view screen and reports the outcome to the page's JavaScript. setUp
 * does nothing; tearDown stores the activity, initializes the Kakao SDK with a key from
 * MallPackageHashes and starts a KakaoTalk login. kakaoCallBack turns the token or error into a
 * SocialLoginResponseData and sends it to the page's socialLoginResponse function. The stored
 * activity is the only shared state, so the callback does nothing unless tearDown first ran with a
 * BaseWebViewActivity.
 */
package app.social

import android.content.Context
import com.google.gson.Gson
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.common.model.AuthErrorCause
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.UserApiClient
import com.renlavel.on.retrofit.model.SocialLoginResponseData
import com.renlavel.on.webview.BaseWebViewActivity
import mall.config.MallConfig
import mall.config.MallPackageHashes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Log2
import app.util.handleActivityText
import app.social.SocialType as SocialLoginType

class KakaoLoginHandler(
) : SdkLifecycle {
    /**
     * Set by tearDown and read by kakaoCallBack to show messages and reach the web view.
     */
    private var activity: BaseWebViewActivity? = null
    override fun setUp(context: Context) {
    }

    override fun tearDown(context: Context) {
        if (context !is BaseWebViewActivity) {
            return
        }
        this.activity = context
        // A missing, empty or blank key returns before SDK init, so no login starts and the page
        // gets no response.
        var nativeAppKey: String? = MallPackageHashes.packageHashes["com.renlavel"]
        if (nativeAppKey.isNullOrEmpty() || nativeAppKey.isBlank()) {
            return
        }
        KakaoSdk.init(context = context, appKey = nativeAppKey)
        val kakaoLoginBridge = UserApiClient.instance
        // Without KakaoTalk login no login is started; the callback gets a NotSupported
        // ClientError, which ends as resultCd 999.
        val availableKakaoTalkLogin = kakaoLoginBridge.isKakaoTalkLoginAvailable(context = context)
        if(availableKakaoTalkLogin){
            kakaoLoginBridge.loginWithKakaoTalk(context = context, callback = { token,e -> kakaoCallBack(token,e)})
        }else{
            if(availableKakaoTalkLogin) return
            kakaoCallBack(null, ClientError(reason = ClientErrorCause.NotSupported))
        }
    }

    /**
     * 카카오 로그인 콜백 처리
     * @param token - 카카오 로그인 접근 토큰
     * @param e - 카카오 로그인 에러
     */
    fun kakaoCallBack(token: OAuthToken?, e: Throwable?) {
        // With no stored activity there is nowhere to show a message or run the script, so the
        // callback is ignored.
        this.activity ?: return
        var socialLoginResponseData = SocialLoginResponseData()
        // A token gives resultCd 200 with the token. A user cancel returns early, so the page gets
        // nothing. Any other error gives resultCd 999 without a token. If both are null, an empty
        // response object is still sent.
        if (token != null) {
            socialLoginResponseData.procId = SocialLoginType.SOCIAL_TYPE_KAKAO.socialType
            socialLoginResponseData.accessToken = token.accessToken
            socialLoginResponseData.mallNo = MallConfig.defaultMallId
            socialLoginResponseData.resultCd = 200
            activity?.let { context -> context.handleActivityText(context,"로그인 성공 ${token.accessToken}")}
        } else if (e != null) {
            if ((e is ClientError && e.reason == ClientErrorCause.Cancelled)||(e is AuthError && e.reason==AuthErrorCause.AccessDenied)) {
                activity?.let { context -> context.handleActivityText(context,"로그인 취소")}
                return
            } else {
                socialLoginResponseData.procId = SocialLoginType.SOCIAL_TYPE_KAKAO.socialType
                socialLoginResponseData.mallNo = MallConfig.defaultMallId
                socialLoginResponseData.resultCd = 999
                activity?.let { context -> context.handleActivityText(context,"로그인 실패") }
            }
        }
        // Waits 300 ms on the main thread and skips if the activity is finishing; the JSON goes
        // straight into the call as an object literal argument.
        CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            if (activity?.isFinishing == true) return@launch
            val script = "javascript:socialLoginResponse(${Gson().toJson(socialLoginResponseData)})"
            activity?.webView?.evaluateJavascript(script) { result ->  logJsResult(result)  }
        }
    }

    private fun logJsResult(result: String) {
        Log2.log("JavaScript execution result: $result")
    }
}
