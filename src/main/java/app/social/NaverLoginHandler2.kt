/*
 * Runs a Naver login for a web view screen and reports the outcome to the page's JavaScript. setUp
 * initializes the SDK and logs out. tearDown works only for a BaseWebViewActivity: it initializes
 * again, registers resultAuthenticate as the activity's result callback, and starts the login with
 * the activity's launcher. The result code then selects the success or failure path. Each path
 * fills a SocialLoginResponseData, shows a text, and after 300 ms calls socialLoginResponse in the
 * web view with the object as Gson JSON.
 */
package app.social

import app.util.handleActivityText
import app.util.handleText
import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.renlavel.on.retrofit.model.SocialLoginResponseData
import com.renlavel.on.webview.BaseWebViewActivity
import kotlinx.coroutines.Dispatchers
import mall.config.MallConfig
import naverlogin.NaverSdkWrapper
import navererrors.NaverErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Log2

class NaverLoginHandler2 : SdkLifecycle {
    companion object {
        /**
         * Passed as the fourth argument to NaverSdkWrapper.initialize on every initialization.
         */
        private val redirectUri = MallConfig.defaultMallName

        private fun logJsResult(value: String?) {
            Log2.logMessage("JavaScript execution result: $value")
        }
    }

    /**
     * Set by every initNaverSdk call and read later by resultAuthenticate, which runs after the
     * login activity returns.
     */
    private var context: Context? = null

    override fun setUp(context: Context) {
        // Logout is reached only when initialization succeeded.
        if (!initNaverSdk(context)) {
            return
        }
        NaverSdkWrapper.logout()
    }

    override fun tearDown(context: Context) {
        if (context !is BaseWebViewActivity) {
            return
        }

        // On failure the page still receives a socialLoginResponse with resultCd 999, through
        // onSdkInitFailure.
        if (!initNaverSdk(context)) {
            onSdkInitFailure(context)
            return
        }

        Log2.logMessage("NaverIdLoginSDK version = ${NaverSdkWrapper.getSdkVersion()}")

        CoroutineScope(Dispatchers.Main)
            .launch {
                // Registered before startLogin runs so the result is routed to resultAuthenticate.
                context.setResultCallback(resultCallback = ::resultAuthenticate)
                NaverSdkWrapper.startLogin(context, context.getLegacyLauncher())
            }
    }

    /**
     * Wraps initialization and the three option setters in runCatching, so any exception is logged
     * and turned into false.
     */
    private fun initNaverSdk(context: Context): Boolean {
        this.context = context
        return runCatching {
            NaverSdkWrapper.initialize(
                context,
                "YOUR_NAVER_CLIENT_ID",
                "YOUR_NAVER_CLIENT_SECRET",
                redirectUri
            )
            NaverSdkWrapper.setUseLoginPopup(false)
            NaverSdkWrapper.setUseNaverApp(false)
            NaverSdkWrapper.setUseInAppBrowser(false)
        }.onFailure { error ->
            Log2.logThrowable(error)
        }.isSuccess
    }

    private fun onSdkInitFailure(context: Context) {
        if (context !is BaseWebViewActivity) {
            return
        }
        val loginResponseData =
            SocialLoginResponseData().apply {
                procId = SocialType.SOCIAL_TYPE_NAVER.socialType
                mallNo = MallConfig.defaultMallId
                // 999 marks failure here and in onLoginFailure, while onLoginSuccess uses 200.
                resultCd = 999
            }
        context.handleText("로그인 실패: naver SDK init fail!!")
        CoroutineScope(Dispatchers.Main)
            .launch {
                // The coroutine waits 300 ms, then skips the script if the activity is finishing
                // by then.
                delay(300L)
                if (context.isFinishing) return@launch
                "javascript:socialLoginResponse(${Gson().toJson(loginResponseData)})".apply {
                    evaluateScript(context, script = this)
                    context.handleActivityText(context, "스크립트 호출 완료 $this")
                }
            }
    }

    private fun resultAuthenticate(resultCode: Int) {
        // If no init has stored a context, the result is dropped silently.
        val retryContext = context ?: return
        when (resultCode) {
            // RESULT_OK selects success. Every other code, including cancel, goes to
            // onLoginFailure.
            Activity.RESULT_OK -> onLoginSuccess(retryContext)
            else -> onLoginFailure(retryContext)
        }
    }

    private fun evaluateScript(context: Context, script: String) {
        if (context !is BaseWebViewActivity) {
            return
        }
        // A null web view means no script runs. When it does run, its return value is only logged
        // through logJsResult.
        context
            .getWebView()
            ?.evaluateJavascript(script, ::logJsResult)
    }

    private fun onLoginSuccess(context: Context) {
        // When the SDK holds no access token, this object keeps its default fields, yet it is
        // still serialized and sent. The shown text then contains "null".
        val loginResponseData = SocialLoginResponseData()
        if (context !is BaseWebViewActivity) {
            return
        }
        val accessToken = NaverSdkWrapper.accessToken
        if (accessToken != null) {
            loginResponseData.apply {
                procId = SocialType.SOCIAL_TYPE_NAVER.socialType
                this.accessToken = accessToken
                mallNo = MallConfig.defaultMallId
                resultCd = 200
            }
        }

        context.handleText("로그인 성공 $accessToken")
        CoroutineScope(Dispatchers.Main)
            .launch {
                delay(300L)
                if (context.isFinishing) return@launch
                "javascript:socialLoginResponse(${Gson().toJson(loginResponseData)})".apply {
                    evaluateScript(context, script = this)
                    context.handleActivityText(context, "스크립트 호출 완료 $this")
                }
            }
    }

    private fun onLoginFailure(context: Context) {
        val loginResponseData = SocialLoginResponseData()
        if (context !is BaseWebViewActivity) {
            return
        }

        // Both values are read from the SDK's last error state after the failed login.
        val loginErrorCode = NaverSdkWrapper.lastError.code
        val errorMessage = NaverSdkWrapper.lastErrorDescription

        // 완전 취소 처리
        if (loginErrorCode == NaverErrorCode.CLIENT_USER_CANCEL.code) {
            // On a user cancel, neither text nor script is produced, so the page receives no
            // socialLoginResponse.
            return
        }

        loginResponseData.apply {
            procId = SocialType.SOCIAL_TYPE_NAVER.socialType
            mallNo = MallConfig.defaultMallId
            resultCd = 999
        }

        context.handleText("로그인 실패:$errorMessage")

        // Uses the same 300 ms delay and finishing check as the other two paths.
        CoroutineScope(Dispatchers.Main)
            .launch {
                delay(300L)
                if (context.isFinishing) return@launch
                "javascript:socialLoginResponse(${Gson().toJson(loginResponseData)})".apply {
                    evaluateScript(context, script = this)
                    context.handleActivityText(context, "스크립트 호출 완료 $this")
                }
            }
    }
}
