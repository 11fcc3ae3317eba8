/*
 * Handles the result map of a fingerprint payment request and replies to the page through
 * finBioCert on the main thread. When rspC is "00" and rspDtc is "000", it passes the returned
 * sttKeyV. When rspDtc is "005", it only logs. Any other result logs and sends 0.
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

class FingerPaymentCallBack(
    private val session: UserSession,
    private val context: Context
) : CallBack {

    override fun sSoCallBack(map: Map<String, Any?>) {
        // 지문 인증 대체번호 발급 요청 대응 Start
        if (map.get("rspC") == "00" && map.get("rspDtc") == "000"){
            // 지문 인증 대체번호 발급 성공시
            val sttKeyV = map.get("sttKeyV").toString()

            CoroutineScope(Dispatchers.Main).launch {
                val webViewActivity = context as? BaseWebViewActivity
                webViewActivity?.webView?.loadUrl("javascript:finBioCert(\"" + sttKeyV + "\")");
            }
        } else if (map.get("rspC") == "00" && map.get("rspDtc") == "005"){
            //취소
            Logger.d("${session.javaClass.simpleName} Lpay, Cancel")
        } else {
            //실패
            Logger.d("${session.javaClass.simpleName} Lpay, Fail")
            // This failure reply passes an unquoted 0, the same call that FingerPaymentResetAction
            // makes.
            CoroutineScope(Dispatchers.Main).launch {
                (context as BaseWebViewActivity).webView?.loadUrl("javascript:finBioCert(0)");
            }
        }
        // 지문 인증 대체번호 발급 요청 대응 End
    }
}
