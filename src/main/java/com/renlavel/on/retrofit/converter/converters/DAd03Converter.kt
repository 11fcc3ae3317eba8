/*
 * Turns one ad module's asynchronous reply into BaseItem rows. It requests data with the mall
 * number and the module's ad number. If the title, at least three products or the banner is
 * missing, it sends an empty module instead. Otherwise it appends a 44 divider, the title, a
 * margin, the image banner, a three-product row and a 22 margin, in that order. Both the banner
 * and the product row forward clicks to requestAdClick.
 */
package com.renlavel.on.retrofit.converter.converters

import androidx.compose.runtime.internal.StabilityInferred
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.module.operate.requestAdClick
import com.renlavel.on.ui.recyclerview.viewholder.MarginEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import util.unboxInt

@StabilityInferred(parameters = 0)
class DAd03Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<DAd03Response>(moduleConvertParams) {
    /**
     * Names DAd03Response as the type this module's reply is read into.
     */
    override val classInfo: Class<DAd03Response> = DAd03Response::class.java

    override fun getRequestParamsMap(): Map<String, String> {
        return mapOf(
            "mallNo" to this.mallNo,
            "invId" to (moduleConvertParams.module.adMdulNo ?: ""),
            "deviceType" to "MA_Android")
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DAd03Response) {
        // 제목, 상품 3개 이상, 배너가 모두 있어야 모듈을 노출한다
        if (response.title == null || response.pdList?.size.unboxInt() < 3 || response.banner == null) {
            sendEmptyModuleData()
            // Returning here means no rows are sent alongside the empty-module signal.
            return
        }

        val resultList: MutableList<BaseItem> = ArrayList()
        resultList.add(
            BaseItem(MarginEntity(44), ViewHolderType.PD_SQUARE_DIVIDER_VIEW_HOLDER.ordinal)
        )

        TitleEntity(moduleConvertParams.module, CustomTitleItem(mainTitle = response.title.orEmpty())).apply { viewType = "vt_title_sub_left_with_ad_msg77" }.let {
            resultList.add(BaseItem(it, ViewHolderType.TITLE_VIEW_HOLDER.ordinal))
        }

        resultList.addMarginView(8)

        // 배너 ==========================================================
        response.banner.apply {
            setCommonHolderEntityField()
            // The lambda captures this converter's coroutine scope, repository and config. The
            // banner can therefore report clicks later through requestAdClick with the String it
            // receives.
            requestAdClickCall = { subAdInfo ->
                requestAdClick(
                    subAdInfo,
                    safetyCoroutineScope,
                    moduleConvertParams.shopRepository,
                    moduleConvertParams.appConfig
                )
            }
        }
        resultList.add(BaseItem(response.banner, ViewHolderType.DAD03_IMAGE_BANNER_VIEW_HOLDER.ordinal))

        // 상품 리스트 ===================================================
        response.pdList?.forEach {
            it.setCommonHolderEntityField()
        }

         ProductEntity(
            moduleConvertParams.module,
            productItemList = response.pdList
        ).apply {
             setCommonHolderEntityField()
             viewType = "ad_03"
             requestAdClickCall = { subAdInfo ->
                 requestAdClick(
                     subAdInfo,
                     safetyCoroutineScope,
                     moduleConvertParams.shopRepository,
                     moduleConvertParams.appConfig
                 )
             }
        }.also {
            resultList.add(BaseItem(it, ViewHolderType.PRODUCT_PRICE_THREE_TYPE_VIEW_HOLDER.ordinal))
        }

        resultList.addMarginView(22)

        // Sent once, only after every row has been appended.
        sendNewBaseItemList(resultList)
    }
}
