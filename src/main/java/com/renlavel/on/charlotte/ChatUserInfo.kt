/*
 * Builds the user-info JSON string for the chat. It takes member fields from the session, a mall
 * number and a fixed media code. Extra key/value pairs are added only when the intent marks the
 * Secure type, and a nested location object is added last. If any exception occurs, it returns
 * "{}".
 */
package com.renlavel.on.charlotte

import android.content.Intent
import com.google.gson.Gson
import com.renlavel.on.charlotte.json.CharlotteLocationJson
import app.di2.LoginManager as UserSession
import com.renlavel.on.main.header.HeaderDecorateFactory
import com.renlavel.on.mover.sub.PostParam
import com.renlavel.on.retrofit.model.MemberBasicInfo
import org.json.JSONObject

fun createUserInfo(userSession: UserSession, mallType: HeaderDecorateFactory.HeaderType, extra: Intent, location: CharlotteLocationJson = CharlotteLocationJson()) : String {
    try {
        val info = JSONObject().apply {
            val memberBasicInfo: MemberBasicInfo? = userSession.memberBasicInfo
            // An empty mallNo, e.g. "", falls back to a fixed header type's mall number.
            val mallNo = if (mallType.mallNo.isEmpty()) HeaderDecorateFactory.HeaderType.LOTTE_ON.mallNo else mallType.mallNo

            // With no member info, the value is null and org.json's put removes the key, so member
            // keys are simply left out.
            put("mbNo", memberBasicInfo?.mbNo) // 회원번호
            put("mbNm", memberBasicInfo?.mbNm) // 회원명
            put("chNo", memberBasicInfo?.joinChNo) // 가입 채널 번호
            put("ltmbOnlnCustNo", memberBasicInfo?.ltmbOnlnCustNo)
            put("ltmbOflnCustNo", memberBasicInfo?.ltmbOflnCustNo)
            put("sessId", userSession.sessionId)
            put("mallNo", mallNo)
            put("infwMdiaCd", "APP")
            put("ltfsDvShopNo", memberBasicInfo?.ltfsDvShopNo)
            put("ltPrmmDvShopNo", memberBasicInfo?.ltPrmmDvShopNo)
            put("ltmtDvShopNo", memberBasicInfo?.ltmtDvShopNo)

            //우편 번호
            put("zipNo", memberBasicInfo?.zipNo)

            val secureMode = extra.getStringExtra("CharlotteAiChat_params_type")
            // These pairs are put after the fixed keys, so a param with the same key, e.g.
            // "mallNo", replaces the earlier value.
            if (ChatParams.Type.Secure.name == secureMode) {
                //추가 파라미터
                val data = extra.getParcelableArrayListExtra<PostParam>("CharlotteAiChat_params_data")
                data?.forEach {
                    put(it.key, it.value)
                }
            }

            // Round-tripping through Gson makes loc a nested object rather than a quoted string.
            put("loc", JSONObject(Gson().toJson(location.data.loc)))
        }

        return info.toString()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // This is reached only after an exception.
    return "{}"
}
