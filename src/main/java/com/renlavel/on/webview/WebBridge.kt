package com.renlavel.on.webview

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.product.retrofit.model.CouponInitData
import com.renlavel.on.retrofit.converter.converters.operate.MarketingEventAgree
import com.renlavel.on.search.data.RecentSearchData
import app.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import app.logging.Log2
import org.json.JSONArray
import org.json.JSONObject
import app.wish.ProductWishManager
import java.lang.reflect.Type

class WebBridge {

    private fun pushConfigListener(): (Boolean) -> Unit = ::showMsgPushConfig

    /**
     * Copies aplyStdDttmCurrent into aplyStdDttm on the caller's object before serializing, so the
     * page receives the current value.
     */
    private fun setPriceBenefitParams(data: CouponInitData): suspend CoroutineScope.() -> Unit = {
        val gson = Gson()
        data.aplyStdDttm = data.aplyStdDttmCurrent
        val url = "javascript:setPriceBenefitParams(" + gson.toJson(data) + ")"
        Log2.debug(javaClass.simpleName + ", url = " + url)
        activity.getWebView()?.loadUrl(url)
    }

    /**
     * favor goes in unquoted, so the page gets it as a JS literal, and a null favor becomes null.
     */
    private fun setPromotionAddtionFavor(favor: String?): suspend CoroutineScope.() -> Unit = {
        val url = "javascript:setPromotionAddtionFavor(" + favor + ")"
        Log2.debug(javaClass.simpleName + ", url = " + url)
        activity.getWebView()?.loadUrl(url)
    }

    private fun syncWishList(): suspend CoroutineScope.() -> Unit = {
        ProductWishManager.syncWishList()
    }

    // Forwards every biometric registration result to the page
    private fun notifyMembersAuth(): suspend CoroutineScope.() -> Unit = {
        EventBus.eventFlow().filterIsInstance<BusEvent.CallbackRegBio>().collectLatest { event ->
            activity.getWebView()?.loadUrl("javascript:useMembersAuth(" + event.isSuccess + ")")
        }
    }

    /**
     * collectLatest suspends for the life of the launching scope.
     */
    private fun observeCallbackRegBio(): suspend CoroutineScope.() -> Unit = {
        EventBus.eventFlow().filterIsInstance<BusEvent.CallbackRegBio>().collectLatest { event ->
            activity.getWebView()?.loadUrl("javascript:useMembersAuth(" + event.isSuccess + ")")
        }
    }

    /**
     * Only type "foCommon" calls foCommonSetGaPseudoId, and id is placed inside double quotes as a
     * JS string.
     */
    private fun setGaPseudoId(type: String?, id: String): suspend CoroutineScope.() -> Unit = {
        val url = if (type == "foCommon") "javascript:foCommonSetGaPseudoId(\"" + id + "\")"
        else "javascript:setGaPseudoId(\"" + id + "\")"
        activity.getWebView()?.loadUrl(url)
    }

    private fun permissionCallback(
            arrayItem: List<String?>?,
            isCurrentFragment: Boolean
    ): suspend CoroutineScope.() -> Unit = {
        val json = JSONObject()
        json.put("result", true)
        if (arrayItem != null) {
            json.put("type", JSONArray(arrayItem))
        }
        when {
            // Order matters because the first match wins, so mic beats everything and camera plus
            // photo must come before photo alone. Matching is by substring of the list's text, and
            // a null list reads as "null" and falls to CAMERA.
            arrayItem.toString().contains("mic") ->
                activity.onPermissionResult("VIDEO", json, isCurrentFragment)
            arrayItem.toString().contains("camera") && arrayItem.toString().contains("photo") ->
                activity.onPermissionResult("CAMERA", json, isCurrentFragment)
            arrayItem.toString().contains("photo") ->
                activity.onPermissionResult("PHOTO", json, isCurrentFragment)
            arrayItem.toString().contains("push") ->
                activity.onPermissionResult("PUSH", json, isCurrentFragment)
            else ->
                activity.onPermissionResult("CAMERA", json, isCurrentFragment)
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type for Gson at runtime.
     */
    private fun recentSearchListType(): Type = object : TypeToken<List<RecentSearchData>>() {}.type

    private fun marketingEventAgreeListType(): Type = object : TypeToken<List<MarketingEventAgree>>() {}.type

    private fun marketingEventAgreeMutableListType(): Type =
            object : TypeToken<MutableList<MarketingEventAgree>>() {}.type
}
