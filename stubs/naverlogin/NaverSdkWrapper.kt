// Stand-in for the Naver login SDK entry point (the app names it naverlogin.NaverSdkWrapper; the
// SDK is not in this build). It keeps its settings but cannot sign in: startLogin records
// CLIENT_ERROR_NO_SDK as the last error and starts its sign-in screen (NaverLoginActivity), which
// answers "not signed in" (RESULT_CANCELED) at once; there is never an access token.
package naverlogin

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import navererrors.NaverErrorCode

object NaverSdkWrapper {
    private var clientId: String? = null
    private var clientName: String? = null
    private var useLoginPopup = true
    private var useNaverApp = true
    private var useInAppBrowser = true

    val accessToken: String? = null

    var lastError: NaverErrorCode = NaverErrorCode.NONE
        private set

    val lastErrorDescription: String?
        get() = if (lastError == NaverErrorCode.NONE) null else lastError.description

    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        this.clientId = clientId
        this.clientName = clientName
        lastError = NaverErrorCode.NONE
    }

    fun setUseLoginPopup(use: Boolean) {
        useLoginPopup = use
    }

    fun setUseNaverApp(use: Boolean) {
        useNaverApp = use
    }

    fun setUseInAppBrowser(use: Boolean) {
        useInAppBrowser = use
    }

    fun getSdkVersion(): String = "unavailable"

    fun startLogin(context: Context, launcher: ActivityResultLauncher<Intent>) {
        lastError = NaverErrorCode.CLIENT_ERROR_NO_SDK
        launcher.launch(Intent(context, NaverLoginActivity::class.java))
    }

    fun logout() {
        lastError = NaverErrorCode.NONE
    }
}
