package com.renlavel.on.internal.di.module

import android.content.Context
import app.di2.LoginManager as UserSession
import com.lott.ims.CallBack
import com.renlavel.on.core.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The answer to a bio-auth registration check. Only rspC "00" with rspDtc "000" counts as success;
 * any other code, a cancel included, stores false. The flag goes to the L.point setting for the
 * L.point type and to the L.pay setting for every other type, and the page is told through
 * useMembersAuth.
 */
class FingerCheckCallback(
    private val session: UserSession,
    val context: Context,
    private val type: String
) : CallBack {

    override fun sSoCallBack(map: Map<String, Any?>) {
        Logger.d("${session.javaClass.simpleName}, rspC: ${map["rspC"]}, rspDtc: ${map["rspDtc"]}")
        val result = Ref.BooleanRef()
        result.element = map["rspC"] == "00" && map["rspDtc"] == "000"
        if (type == UserSession.LoginTarget.Lpoint.type) {
            session.configValue.bioAuthLpoint = result.element
        } else {
            session.configValue.bioAuthLpay = result.element
        }
        CoroutineScope(Dispatchers.Main).launch {
            FingerCheckResultAction(this@FingerCheckCallback, result)()
        }
    }
}
