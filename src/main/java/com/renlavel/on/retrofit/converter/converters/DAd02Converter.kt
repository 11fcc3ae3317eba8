/*
 * Turns an asynchronous ad-module response into rows for a list. The base class parses the
 * response into classInfo's type, using the query parameters from getRequestParamsMap. It then
 * passes the parsed response to onReceiveAsyncDataResponse. That method sends either a margin,
 * title, margin and product-row sequence or an empty-module signal.
 */
package com.renlavel.on.retrofit.converter.converters

import androidx.compose.runtime.internal.StabilityInferred
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.retrofit.model.module.operate.requestAdClick
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

@StabilityInferred(parameters = 0)
class DAd02Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<DAd02Response>(moduleConvertParams) {
    /**
     * Target type the base class parses the response body into.
     */
    override val classInfo: Class<DAd02Response> = DAd02Response::class.java

    override fun getRequestParamsMap(): Map<String, String> {
        // A missing module or ad module number becomes "", so the invId key is still sent.
        val adMdulNo = moduleConvertParams.module?.adMdulNo ?: ""
        return mapOf("mallNo" to mallNo, "invId" to adMdulNo, "deviceType" to "MA_Android")
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DAd02Response) {
        val heSession = moduleConvertParams.userSession
        val sessionState = heSession?.sessionState
        // A null session or session state counts as logged out.
        val isLogin = sessionState?.isLogin == true
        // Shown only to logged-in users when at least three products came back
        if (isLogin && (response.pdList?.size ?: 0) >= 3) {
            val items = mutableListOf<BaseItem>()
            val title = response.title ?: ""
            val appChimeRecommendTitleItem = CustomTitleItem(title)
            // The whole product list goes into one entity, which is shown as a single swipe row.
            val appChimeRecommendTenItem = ProductEntity(moduleConvertParams.module, productItemList = response.pdList)
            appChimeRecommendTenItem.setCommonHolderEntityField()
            // Each ad click goes to requestAdClick with the base's coroutine scope and the
            // repository and config from the params.
            appChimeRecommendTenItem.requestAdClickCall = {
                requestAdClick(it, safetyCoroutineScope, moduleConvertParams.shopRepository, moduleConvertParams.appConfig)
            }

            items.addMarginView(32)

            val titleEntity = TitleEntity(moduleConvertParams.module, titleItem = appChimeRecommendTitleItem)
            titleEntity.setCommonHolderEntityField()
            // Sets this title's view type to a fixed string.
            titleEntity.viewType = "vt_title_sub_left_with_ad_msg77"

            items.add(BaseItem(titleEntity, ViewHolderType.TITLE_VIEW_HOLDER.ordinal))

            items.addMarginView()

            items.add(BaseItem(appChimeRecommendTenItem, ViewHolderType.PRODUCT_SWIPE_TEN_LIST_VIEW_HOLDER.ordinal))
            // Sends the four items in the order they were added.
            sendNewBaseItemList(items)
        } else {
            // Reached when the user is logged out or fewer than three products came back, with a
            // null list counting as zero. For example, a logged-in user with two products gets the
            // empty module.
            sendEmptyModuleData()
        }
    }
}
