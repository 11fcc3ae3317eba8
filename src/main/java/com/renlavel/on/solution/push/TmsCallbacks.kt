package com.renlavel.on.solution.push

import android.content.Context
import com.renlavel.on.core.utils.Logger
import com.tms.sdk.api.APIManager
import com.tms.sdk.api.request.CheckNewUser
import org.json.JSONObject

/*
 * The answers of the TMS push requests that PushManager sends, and what each one starts next:
 * device certificate -> member login (when a member is signed in) -> new-member check.
 */

/** Device certified: a signed-in member is then tied to this device. */
internal class TmsDeviceCertCallback(
    private val context: Context,
    private val pushManager: PushManager,
) : APIManager.APICallback {
    override fun response(code: String?, json: JSONObject?) {
        Logger.d("[TMS-PUSH] DeviceCert code : $code")
        if (code == APIManager.CODE_SUCCESS && pushManager.getCustID(context).isNotEmpty()) {
            pushManager.tmsLogin(context)
        }
    }
}

/** A push message was marked read; only logged. */
internal object TmsReadMsgCallback : APIManager.APICallback {
    override fun response(code: String?, json: JSONObject?) {
        Logger.d("[TMS-PUSH] ReadMsg code : $code")
    }
}

/** The notice and marketing push flags were sent; callBack hears whether the server took them. */
internal class TmsSetConfigCallback(
    private val notiFlag: String,
    private val mktFlag: String,
    private val callBack: ((Boolean) -> Unit)?,
) : APIManager.APICallback {
    override fun response(code: String?, json: JSONObject?) {
        Logger.d("[TMS-PUSH] SetConfig notiFlag : $notiFlag, mktFlag : $mktFlag, code : $code")
        callBack?.invoke(code == APIManager.CODE_SUCCESS)
    }
}

/** The member was tied to this device: next, whether the member is new is checked. */
internal class TmsLoginCallback(
    private val context: Context,
    private val custId: String,
    private val pushManager: PushManager,
) : APIManager.APICallback {
    override fun response(code: String?, json: JSONObject?) {
        Logger.d("[TMS-PUSH] Login custId : $custId, code : $code")
        if (code == APIManager.CODE_SUCCESS) {
            pushManager.tmsCheckNewUser(context)
        }
    }
}

/** The member was untied from this device; only logged. */
internal object TmsLogoutCallback : APIManager.APICallback {
    override fun response(code: String?, json: JSONObject?) {
        Logger.d("[TMS-PUSH] Logout code : $code")
    }
}

/** A new member who may still take the push consent gets the consent screen. */
internal class TmsCheckNewUserCallback(
    private val context: Context,
    private val pushManager: PushManager,
) : CheckNewUser.Callback {
    override fun response(code: String?, si: String?, newCartAcceptAvailable: String?) {
        Logger.d("[TMS-PUSH] CheckNewUser code : $code, newCartAcceptAvailable : $newCartAcceptAvailable")
        if (code == APIManager.CODE_SUCCESS && newCartAcceptAvailable == "Y") {
            pushManager.dialogShow(context)
        }
    }
}
