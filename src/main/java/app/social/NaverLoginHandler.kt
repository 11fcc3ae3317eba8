/*
 * Runs a Naver login for a web view screen and reports the outcome to the page's
 * socialLoginResponse function. setUp initializes the SDK wrapper and logs out any earlier
 * session. tearDown initializes again, registers resultAuthenticate as the activity's result
 * callback and starts the login. resultAuthenticate then picks the success or failure sender. Each
 * sender fills SocialLoginResponseData, shows a message and, after 300 ms on the main thread,
 * evaluates the JSON-wrapped script in the web view. The context saved by initNaverSdk is the
 * state that links the login start to its result.
 */
package app.social

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.renlavel.on.retrofit.model.SocialLoginResponseData
import com.renlavel.on.webview.BaseWebViewActivity
import mall.config.MallConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Log2
import naverlogin.NaverSdkWrapper
import navererrors.NaverErrorCode
import app.util.handleActivityText
import app.util.handleText
import app.social.SocialType as SocialLoginType

class NaverLoginHandler(
) : SdkLifecycle {

    companion object {
        /**
         * Read from MallConfig once, when the companion initializes, and passed as the client
         * name.
         */
        private val serviceName = MallConfig.defaultMallName
        private fun logScriptResult(result: String) {
            Log2.log("JavaScript execution result: $result")
        }
    }

    /**
     * Holds the context from the latest initNaverSdk call; resultAuthenticate reads it later to
     * send the outcome.
     */
    private var context: Context? = null

    override fun setUp(context: Context) {
        val initSdkResult = initNaverSdk(context = context)
        if (!initSdkResult) return
        val naverSdkInstance = NaverSdkWrapper
        naverSdkInstance.logout()
    }

    override fun tearDown(context: Context) {
        // Returns before SDK init for other contexts, so the saved context is not replaced either.
        if (context !is BaseWebViewActivity) return
        val initSdkResult = initNaverSdk(context = context)
        // If init fails, the page gets resultCd 999 and no login is attempted.
        if (!initSdkResult) {
            sendInitFailure(context = context)
            return
        }
        val naverSdk = NaverSdkWrapper

        Log2.log("NaverIdLoginSDK version = ${naverSdk.getSdkVersion()}")
        // The callback is registered before startLogin so that this login's result reaches
        // resultAuthenticate.
        CoroutineScope(Dispatchers.Main).launch {
            //  NAVER Connect SDK 인증
            context.setResultCallback { result -> resultAuthenticate(result) }
            naverSdk.startLogin(context, context.getLegacyLauncher())
        }
    }

    fun initNaverSdk(
        context: Context,
    ): Boolean {
        this.context = context
        // Any exception from initialize or the option setters is logged and becomes false. The
        // setters turn off the login popup, the Naver app and the in-app browser.
        return runCatching {
            NaverSdkWrapper.apply {
                initialize(context = context, clientId = "YOUR_NAVER_CLIENT_ID", clientSecret = "YOUR_NAVER_CLIENT_SECRET", clientName = serviceName)
                setUseLoginPopup(false)
                setUseNaverApp(false)
                setUseInAppBrowser(false)
            }
        }.onFailure { error ->
            Log2.logException(error)
        }.isSuccess
    }

    /**
     * Only Activity.RESULT_OK counts as success. Any other code goes to sendLoginFailure, which
     * checks the SDK's last error. Does nothing if no context has been saved yet.
     */
    fun resultAuthenticate(result: Int) {
        val context = this.context ?: return
        if (result == Activity.RESULT_OK) {
            sendLoginSuccess(context = context)
        } else {
            sendLoginFailure(context = context)
        }
    }
    /**
     * Contexts that are not a BaseWebViewActivity are skipped; the script's return value is only
     * logged.
     */
    fun evaluateJavascript(context: Context, script:String){
        if (context !is BaseWebViewActivity) return
        context.webView?.evaluateJavascript(script) { result -> logScriptResult(result) }
    }
    fun sendInitFailure(context: Context){
        if (context !is BaseWebViewActivity){
            return
        }
        // resultCd 999 with no access token, the same shape sendLoginFailure sends.
        val socialLoginResponseData  = SocialLoginResponseData().apply {
            procId = SocialLoginType.SOCIAL_TYPE_NAVER_EKCY.socialType
            mallNo = MallConfig.defaultMallId
            resultCd = 999
        }
        context.handleText(text = "로그인 실패: naver SDK init fail!!")
        CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            // Skips the script if the activity started finishing during the 300 ms wait.
            if (context.isFinishing) return@launch
            val script = "javascript:socialLoginResponse(${Gson().toJson(socialLoginResponseData)})"
            evaluateJavascript(context = context,script = script)
            context.handleActivityText(context,"스크립트 호출 완료 $script")
        }


    }
    fun sendLoginFailure(context: Context) {
        val socialLoginResponseData = SocialLoginResponseData()
        if(context !is BaseWebViewActivity){
            return
        }
        val naverSdkInstance = NaverSdkWrapper
        // The error code decides whether to respond at all. The description appears only in the
        // on-screen message and is not sent to the page.
        val socialErrorResult = naverSdkInstance.lastError
        val errorCode = socialErrorResult.code
        val errorDescription = naverSdkInstance.lastErrorDescription	// 로그인 error code, error description
        // 로그인 화면에서 취소 했을 때는 처리 안함
        if (errorCode == NaverErrorCode.CLIENT_USER_CANCEL.code) return

        // Any error other than the user cancel is sent as resultCd 999 with no token.
        socialLoginResponseData.procId = SocialLoginType.SOCIAL_TYPE_NAVER_EKCY.socialType
        socialLoginResponseData.mallNo = MallConfig.defaultMallId
        socialLoginResponseData.resultCd = 999
        context.handleText("로그인 실패:$errorDescription")
        CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            if (context.isFinishing) return@launch
            val script = "javascript:socialLoginResponse(${Gson().toJson(socialLoginResponseData)})"
            evaluateJavascript(
                context = context,
                script = script
            )
            context.handleActivityText(context,"스크립트 호출 완료 $script")
        }

    }

    fun sendLoginSuccess(context: Context) {
        val socialLoginResponseData : SocialLoginResponseData=  SocialLoginResponseData()
        if(context !is BaseWebViewActivity){
            return
        }
        // With a null token the response object stays empty, with no procId or resultCd, yet it is
        // still sent, and the message shows "null".
        val validateToken = NaverSdkWrapper.accessToken
        validateToken?.let { v ->
            socialLoginResponseData.procId = SocialLoginType.SOCIAL_TYPE_NAVER_EKCY.socialType
            socialLoginResponseData.accessToken = v
            socialLoginResponseData.mallNo = MallConfig.defaultMallId
            socialLoginResponseData.resultCd = 200
        }
        context.handleText("로그인 성공 $validateToken")
        // Delivered the same way as a failure: a 300 ms wait, a finishing check, then the script
        // runs and a completion message is shown.
        CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            if (context.isFinishing) return@launch
            val script = "javascript:socialLoginResponse(${Gson().toJson(socialLoginResponseData)})"
            evaluateJavascript(context = context,script = script)
            context.handleActivityText(context,"스크립트 호출 완료 $script")
        }
    }
}
