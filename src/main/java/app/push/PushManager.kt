/*
 * Registers the app with the TMS push SDK and passes it the user's login, logout, push-consent
 * flags and message-read tracking. initTms builds the SDK, then starts a background coroutine that
 * stores the advertising ID in the application's configValue. Whether or not that lookup throws,
 * the coroutine then fetches the FCM token, hands it to TMS, sends DeviceCert, and after that a
 * ReadMsg for mainProperty.linkUrl. loginTms sends Login with the session's member number, and a
 * "000" reply triggers checkNewUser, which opens the new-user landing once per run of "Y" answers
 * by using configValue.isCheckNewUserShowPopup as a shown-once flag. A result code of "000" is
 * read as success everywhere in this file.
 */
package app.push

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.messaging.FirebaseMessaging
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.solution.push.NotificationClickResultActivity
import com.tms.sdk.TMS
import com.tms.sdk.api.request.CheckNewUser
import com.tms.sdk.api.request.DeviceCert
import com.tms.sdk.api.request.Login
import com.tms.sdk.api.request.Logout
import com.tms.sdk.api.request.ReadMsg
import com.tms.sdk.api.request.SetConfig
import com.tms.sdk.common.util.NotificationConfig
import com.tms.sdk.common.util.TMSUtil
import link.LinkType
import app.logging.Log2
import app.logging.ThrowableUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mall.config.DomainConfig
import java.io.IOException
import org.json.JSONObject

/**
 * Push 설정을 관리하는 클래스 입니다.
 * TMS에 Firebase 등록 및 사용자 Push 설정 변경 등을 할 수 있습니다.
 */
class PushManager {

    private val firebaseSenderId = "YOUR_FIREBASE_SENDER_ID"

    /**
     * Only the "com.renlavel" entry is read, in initTms.
     */
    private val serverAppKeys = mapOf(
        "com.renlavel" to "YOUR_TMS_SERVER_APP_KEY_1",
        "com.lottemart.shopping" to "YOUR_TMS_SERVER_APP_KEY_2",
        "com.renlavel.ellotte" to "YOUR_TMS_SERVER_APP_KEY_3",
    )

    private val debugTag = "[TMS-PUSH]"

    /**
     * Push Setting에 따라 호출 해주시면 됩니다.
     */
    fun setPushFlags(context: Context, notiFlag: String, mktFlag: String, callback: ((Boolean) -> Unit)?) {
        val context = context.applicationContext ?: return
        // The optional callback receives true only when the reply code is "000", and false for any
        // other code, including null.
        SetConfig(context).request(notiFlag, mktFlag) { code, jsonObject ->
            invokeResultCallback(callback, code, jsonObject)
        }
    }

    /**
     * 신규고객 체크 화면으로 이동한다
     */
    private fun launchNewUserCheck(context: Context) {
        context.let { Mover.openLanding(Mover.Params(it, LinkType.TMS_CHECK_NEW_USER)) }
    }

    /**
     * Returns "" when the application is not a LotteOnApplication or there is no session or member
     * info, so callers must treat empty as "not logged in".
     */
    private fun getMemberNo(context: Context): String {
        return (context.applicationContext as? LotteOnApplication)?.userSession?.memberInfo?.mbNo ?: ""
    }

    /**
     * SDK의 설정 정보를 가져온다.
     */
    fun getMarketingFlag(context: Context): String {
        return TMS.getInstance(context.applicationContext).getMktFlag()
    }

    fun getNotificationFlag(context: Context): String {
        return TMS.getInstance(context.applicationContext).getNotiFlag()
    }

    fun isPushAgreed(context: Context): Boolean {
        // Both flags must be exactly "Y". For example, noti "Y" with mkt "N" gives false.
        return getNotificationFlag(context) == "Y" && getMarketingFlag(context) == "Y"
    }

    /**
     * 통합회원 회원번호로 신규고객 여부 체크 API 호출
     * 리턴된 respBody 값에 따라 신규고객 페이지 노출 처리
     */
    fun checkNewUser(context: Context) {
        val context = context.applicationContext ?: return
        // Unlike loginTms, this sends the request even when memberNo is empty.
        val memberNo = getMemberNo(context)
        CheckNewUser(context).request(memberNo) { code, si, newCartAcceptAvailable ->
            //신규고객대상 여부: Y 체크 시 신고객대상 페이지 노출
            val isPopup = (context as? LotteOnApplication)?.configValue?.isCheckNewUserShowPopup ?: false
            // Trace: the first "Y" finds the flag false, sets it true and opens the landing. A
            // second "Y" is skipped. Any other value resets the flag to false, so the next "Y"
            // shows the landing again.
            if (newCartAcceptAvailable == "Y") {
                // popup 표시한적이 없는 경우만 표시가 되도록 한다.
                if (!isPopup) {
                    (context as? LotteOnApplication)?.configValue?.isCheckNewUserShowPopup = true
                    launchNewUserCheck(context)
                }

            } else (context as? LotteOnApplication)?.configValue?.isCheckNewUserShowPopup =
                false
        }
    }

    fun initTms(context: Context) {
        // When no push domain is known yet, every domain is initialised first so tmsPushDomain can
        // be read.
        val serverUrl = if (DomainConfig.hasTmsPushDomain()) {
            DomainConfig.tmsPushDomain
        } else {
            DomainConfig.initAllDomains()
            DomainConfig.tmsPushDomain
        }

        // The SDK is built on the application context with debug and private mode off, and
        // notification clicks are routed to NotificationClickResultActivity under the
        // "com.renlavel.click" action.
        TMS.Builder()
            .setDebugEnabled(false)
            .setDebugTag(debugTag)
            .setPrivateEnabled(false)
            .setFirebaseSenderId(firebaseSenderId)
            .setServerAppKey(serverAppKeys["com.renlavel"])
            .setServerUrl(serverUrl)
            .setNotificationConfig(
                NotificationConfig.Builder()
                    .setActivityToMoveWhenClick(
                        "com.renlavel.click",
                        NotificationClickResultActivity::class.java
                    )
                    .setExpandable(true, "")
                    .setRing(true)
                    .setVibrate(true)
                    .setGroupable(true)
                    .setStackable(true)
                    .setWakeLockScreen(false)
                    .setChannelName("")
                    .setChannelDescription("")
                    .create()
            )
            .build(context.applicationContext)


        // 푸시기본설정 - 메시지 목록(Center) 썸네일 처리
        TMSUtil.setShowThumbnail(context, true)
        // Thumbnails show in the message-center list but not in the expanded notification.
        TMSUtil.setShowThumbnailWhenExpanded(context, false)

        // Runs asynchronously, so initTms returns before the ad ID, token and DeviceCert steps
        // finish.
        launchAdIdLoad(context)
    }

    /**
     * launchAdIdLoad fetches the advertising ID off the main thread, then registers the push token
     */
    private fun launchAdIdLoad(context: Context) {
        // getAdvertisingIdInfo blocks and must not run on the main thread. GlobalScope.launch uses
        // the Default dispatcher, which moves it off the main thread.
        GlobalScope.launch {
            try {
                injectAdId(context)
            } catch (e: IOException) {
                Log2.logger.error("EXCEPTION", ThrowableUtils.getStackTraceString(e))
            } catch (f: Exception) {
                Log2.logger.error("EXCEPTION", ThrowableUtils.getStackTraceString(f))
            } finally {
                // Placed in finally so token registration still happens when the ad ID lookup
                // throws.
                startTokenRegistration(context)
            }
        }
    }

    /**
     * 앱에 광고 Id를 갖고 있으면서 DeviceCert API를 호출하기 위해서
     */
    private fun startTokenRegistration(context: Context) {
        registerFcmToken(context)
    }

    @Throws(IOException::class)
    private fun injectAdId(context: Context) {
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        val appInstance = context.applicationContext as? LotteOnApplication
        // A null ad ID is stored as "". Nothing is stored when the application is not a
        // LotteOnApplication.
        appInstance?.configValue?.adId = adInfo.id ?: ""
        Log2.logger.debug("AD-Id : ${adInfo.id}")
    }

    private fun registerFcmToken(context: Context) {
        // DeviceCert is requested even when the token fetch fails. In that case setPushToken is
        // simply not called.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                Log2.logger.debug("PushManager tmsDeviceCert token received")
                TMS.getInstance(context.applicationContext).setPushToken(token)
            }
            DeviceCert(context.applicationContext).request { code, body ->
                Log2.logger.debug("PushManager tmsDeviceCert code : $code, jsonObject : $body")
                // ReadMsg is chained after the DeviceCert reply, whatever its code, so tracking is
                // sent only after device registration.
                readPendingMessages(context)
            }
        }
    }

    /**
     * 로그인처리
     */
    fun loginTms(context: Context) {
        val context = context.applicationContext ?: return
        val memberId = getMemberNo(context)
        // Login is skipped for users with no member number, so checkNewUser never runs for them.
        if (memberId.isNotEmpty()) {
            Login(context).request(memberId, null) { code, jsonObject ->
                onLoginResult(this, context, code, jsonObject)
            }
        }
    }

    /**
     * 메시지 읽음 처리
     * tmsDeviceCert -> tmsReadMsg
     */
    private fun readPendingMessages(context: Context) {
        val context = context.applicationContext ?: return
        // No ReadMsg request is made when there is no link URL to report.
        val trackLinkUrl = (context as? LotteOnApplication)?.mainProperty?.linkUrl ?: ""
        if (trackLinkUrl.isNotEmpty()){
            ReadMsg(context).request(trackLinkUrl) { code, jsonObject ->
                onReadMsgResult(code, jsonObject)
            }
        }
    }

    /**
     * 로그아웃처리
     */
    fun logoutTms(context: Context) {
        val context = context.applicationContext ?: return
        // The logout result is received but not acted on.
        Logout(context).request { code, jsonObject ->
            onLogoutResult(code, jsonObject)
        }
    }

    /**
     * The handlers live in the companion, which has no PushManager instance, so onLoginResult
     * receives the manager explicitly in order to call checkNewUser.
     */
    companion object {
        /**
         * 신규고객 여부 체크
         */
        private fun onLoginResult(
            pushManager: PushManager,
            context: Context,
            code: String?,
            jsonObject: JSONObject?
        ) {
            //신규고객정보 팝업 처리는 로그인된상태일때만 동작함.
            if (code == "000") pushManager.checkNewUser(context)
        }

        /**
         * 메시지 읽음 처리 결과 (별도 처리 없음)
         */
        private fun onReadMsgResult(code: String?, jsonObject: JSONObject?) {
        }

        /**
         * 로그아웃 결과 (별도 처리 없음)
         */
        private fun onLogoutResult(code: String?, jsonObject: JSONObject?) {
        }

        private fun invokeResultCallback(
            callback: ((Boolean) -> Unit)?,
            code: String?,
            jsonObject: JSONObject?
        ) {
            // Example: code "000" gives true, while "999" or null gives false.
            callback?.invoke(code == "000")
        }
    }
}
