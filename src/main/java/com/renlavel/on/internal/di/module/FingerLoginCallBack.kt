/*
 * Handles the result map of a fingerprint login. When rspC is "00" and rspDtc is "000", it marks
 * the session logged in and not volatile, stores the returned SSO, access and renew tokens, and
 * passes them with the customer fields to the page through setTokenInfo. When rspDtc is "005",
 * nothing happens. Any other result clears the stored bio auth settings.
 */
package com.renlavel.on.internal.di.module

import android.content.Context
import app.di2.LoginManager as UserSession
import com.lott.ims.CallBack
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.webview.BaseWebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FingerLoginCallBack(
    private val session: UserSession,
    private val context: Context
) : CallBack {

    override fun sSoCallBack(map: Map<String, Any?>) {
        Logger.d("HAMA, rspC: ${map["rspC"]}, rspDtc: ${map["rspDtc"]}")
        // 지문 로그인 Start
        if (map.get("rspC") == "00" && map.get("rspDtc") == "000"){
            // 지문 로그인 성공시 VolatileContainer.isVolatile = false, VolatileContainer.isLogin = true
            session.volatileContainer.isLogin = true
            session.volatileContainer.isVolatile = false
            // Calling toString on a missing key stores the text "null" instead of failing.
            session.setSsoToken(map.get("ssoTkn").toString())
            session.configValue.accessToken = map.get("acesTkn").toString()
            session.setRenewToken(map.get("rnwTkn").toString())
            // Missing fields become empty strings, so the JavaScript call always gets seven quoted
            // arguments.
            val onlCstTpC = map.get("onlCstTpC") ?: ""
            val frnYn = map.get("frnYn") ?: ""
            val rspC = map.get("rspC") ?: ""
            val rspDtc = map.get("rspDtc") ?: ""
            // WebView calls must run on the Android main thread, so the page update is launched on
            // the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                val webViewActivity = context as? BaseWebViewActivity
                if (webViewActivity != null) {
                    webViewActivity.webView?.loadUrl("javascript:setTokenInfo(\"" + webViewActivity.configValue.accessToken + "\",\"" + session.getRenewToken() + "\","
                            + "\"" + session.getSsoToken() + "\"," +
                            "\"" + onlCstTpC + "\",\"" + frnYn + "\",\"" + rspC + "\",\"" + rspDtc + "\")")
                }
            }
        } else if (map.get("rspC") == "00" && map.get("rspDtc") == "005"){
            // 취소

        }else {
            // 실패
            session.configValue.configBioAuthClear()

        }
        // 지문 로그인 End
    }
}
