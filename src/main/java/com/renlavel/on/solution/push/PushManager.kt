/*
 * Sets up the TMS push SDK and wraps its requests for the app. tmsInit picks the push server URL,
 * building the domains first if needed, then builds the SDK on the application context. After that
 * a background task reads the advertising id and stores it and the TMS UUID on the application's
 * objects. Its finally block then always requests device certification. Every other method reads
 * what it needs from the application context, sends one TMS request and hands the result to a
 * callback object; some callbacks are given this manager.
 */
package com.renlavel.on.solution.push

import android.content.Context
import android.os.AsyncTask
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.config.DomainInfo
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.tms.sdk.TMS
import com.tms.sdk.api.request.CheckNewUser
import com.tms.sdk.api.request.DeviceCert
import com.tms.sdk.api.request.Login
import com.tms.sdk.api.request.Logout
import com.tms.sdk.api.request.ReadMsg
import com.tms.sdk.api.request.SetConfig
import com.tms.sdk.common.util.NotificationConfig
import com.tms.sdk.common.util.TMSUtil

class PushManager {
    /**
     * Passed to the SDK builder as the Firebase sender id.
     */
    private val fcmSenderId = "YOUR_FCM_SENDER_ID"
    /**
     * Only the "com.renlavel" entry is read, in tmsInit; a missing key would pass null to
     * setServerAppKey.
     */
    private val tmsServerAppKey: Map<String, String> = mapOf(
        "com.renlavel" to "YOUR_TMS_APP_KEY_1",
        "com.lottemart.shopping" to "YOUR_TMS_APP_KEY_2",
        "com.renlavel.ellotte" to "YOUR_TMS_APP_KEY_3",
        "com.lottesuper.mobile" to "YOUR_TMS_APP_KEY_4",
        "kr.co.lohbs.app.android" to "YOUR_TMS_APP_KEY_5",
        "com.renlavel.webapp.so" to "YOUR_TMS_APP_KEY_6",
        "com.lottemart.toysrus" to "YOUR_TMS_APP_KEY_7",
    )
    /**
     * Tag the SDK puts on its debug log lines so they can be filtered.
     */
    private val tmsDebugTag = "[TMS-PUSH]"

    fun tmsInit(context: Context) {
        // If the domain map is not initialized yet, buildAllDomains runs first, so DOMAIN_TMS_PUSH
        // is read only after the domains are built; both branches return the same property.
        val tmsServerUrl: String = when (DomainInfo.isInitTMSDomainDomainMap) {
            true -> DomainInfo.DOMAIN_TMS_PUSH

            false -> {
                DomainInfo.buildAllDomains()

                DomainInfo.DOMAIN_TMS_PUSH
            }
        }

        // Notification clicks are delivered under the action "com.renlavel.click" to
        // NotificationClickReceiver; the expand guide text comes from resources, and the channel
        // name and description are empty strings.
        val builder: TMS.Builder =
            TMS.Builder()
                .setDebugEnabled(true)
                .setDebugTag(tmsDebugTag)
                .setPrivateEnabled(false)
                .setFirebaseSenderId(fcmSenderId)
                .setServerAppKey(tmsServerAppKey["com.renlavel"])
                .setServerUrl(tmsServerUrl)
                .setNotificationConfig(
                    NotificationConfig.Builder()
                        .setClickListener("com.renlavel.click", NotificationClickReceiver::class.java)
                        .setExpandable(true, context.getString(R.string.push_noti_expand_guide))
                        .setRing(true)
                        .setVibrate(true)
                        .setGroupable(true)
                        .setStackable(true)
                        .setWakeLockScreen(true)
                        .setChannelName("")
                        .setChannelDescription("")
                        .create()
                )

        // Built with the application context, so the SDK is not handed the caller's context, which
        // may be short-lived.
        builder.build(context.applicationContext)

        // Started only after the SDK is built, because device certification at the end of this
        // chain sends a request through it.
        tmsGetAdId(context)
    }

    /**
     * getAdvertisingIdInfo blocks and is not allowed on the main thread, so the lookup runs on
     * AsyncTask's executor.
     */
    private fun tmsGetAdId(context: Context) {
        AsyncTask.execute(Runnable {

            try {
                val adInfo: AdvertisingIdClient.Info? =
                    AdvertisingIdClient.getAdvertisingIdInfo(context)

                // A null info or id becomes "". Each assignment is silently skipped when the
                // application is not a LotteOnApplication or the target property is null.
                val adId = adInfo?.id ?: ""
                (context.applicationContext as? LotteOnApplication)?.configValue?.adId = adId
                (context.applicationContext as? LotteOnApplication)?.mainProperty?.adId = adId
                (context.applicationContext as? LotteOnApplication)?.mainProperty?.let {
                    // The TMS UUID is stored as udId only when mainProperty exists.
                    val uuId = TMSUtil.getUUID(context)
                    it.udId = uuId
                }

                // Logs adInfo?.id directly, so a missing id shows as "null" here, while the stored
                // value is "".
                Logger.d("AD-Id : ${adInfo?.id}")
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.e(Unit.toString())
            } finally {
                // Runs whether or not the ad id lookup threw, for example when Play services are
                // unavailable, so device certification does not depend on getting an ad id.
                tmsDeviceCert(context)
            }
        })
    }

    /**
     * Nothing is sent when applicationContext is null; the callback receives this manager.
     */
    private fun tmsDeviceCert(context: Context) {
        context.applicationContext?.let { context ->
            DeviceCert(context).request(TmsDeviceCertCallback(context, this))
        }
    }

    /**
     * The message id is the one the notification click stored as linkUrl. No read request is sent
     * when it is null or empty.
     */
    internal fun tmsReadMsg(context: Context) {
        val readMsgIdText =
            ((context.applicationContext as? LotteOnApplication)?.mainProperty?.linkUrl ?: "")
        readMsgIdText.takeIf { it.isNotEmpty() }?.let {
            ReadMsg(context.applicationContext).request(it, TmsReadMsgCallback)
        }
    }

    /**
     * Both flags are passed through as given and also kept in the callback; callBack may be null.
     */
    fun tmsSetConfig(context: Context, notiFlag: String, mktFlag: String, callBack: ((Boolean) -> Unit)?) {
        context.applicationContext?.let {
            SetConfig(it).request(notiFlag, mktFlag, TmsSetConfigCallback(notiFlag, mktFlag, callBack))
        }
    }

    /**
     * custId is "" when there is no session, and a login request is still sent with it.
     */
    fun tmsLogin(context: Context) {
        context.applicationContext?.let { context ->
            val custId = getCustID(context)

            Login(context).request(custId, null, TmsLoginCallback(context, custId, this))
        }
    }

    fun tmsLogout(context: Context) {
        context.applicationContext?.let { context ->
            Logout(context).request(TmsLogoutCallback)
        }
    }

    fun tmsCheckNewUser(context: Context) {
        context.applicationContext?.let { context ->
            val custId = getCustID(context)

            // Sends the same custId as tmsLogin; the callback is given this manager, so it can
            // call dialogShow.
            CheckNewUser(context).request(custId, TmsCheckNewUserCallback(context, this))
        }
    }

    internal fun dialogShow(context: Context) {
        // Navigates through Mover to the TMS_CHECK_NEW_USER landing.
        Mover.move(Mover.Params(context, LandingType.TMS_CHECK_NEW_USER))
    }

    fun getCustID(context: Context): String {
        // Returns "" when the application is not a LotteOnApplication, or when the session, the
        // member info or mbNo is null.
        return (context.applicationContext as? LotteOnApplication)?.userSession?.memberBasicInfo?.mbNo ?: ""
    }

    /**
     * Read from the SDK instance on every call, not cached here.
     */
    fun getNotiFlag(context: Context): String =
        TMS.getInstance(context).notiFlag

    fun getMktFlag(context: Context): String =
        TMS.getInstance(context).mktFlag
}
