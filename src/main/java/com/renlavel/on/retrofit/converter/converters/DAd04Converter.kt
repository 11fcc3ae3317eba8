/*
 * Builds BaseItem rows for an ad module from a DAd02Response. It requires a title and at least
 * three products, and otherwise sends an empty module. The rows are a 44 divider, a margin of 8,
 * the title, another margin of 8, one three-product row whose clicks go to requestAdClick, and a
 * closing margin of 22. They are handed over together at the end.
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
class DAd04Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<DAd02Response>(moduleConvertParams) {
    override val classInfo: Class<DAd02Response> = DAd02Response::class.java

    override fun getRequestParamsMap(): Map<String, String> {
        return mapOf(
            "mallNo" to this.mallNo,
            "invId" to (moduleConvertParams.module.adMdulNo ?: ""),
            "deviceType" to "MA_Android")
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DAd02Response) {
        // 제목과 상품 3개 이상이 있어야 모듈을 노출한다
        if (response.title == null || response.pdList?.size.unboxInt() < 3) {
            sendEmptyModuleData()
            return
        }

        val resultList: MutableList<BaseItem> = ArrayList()
        resultList.add(
            BaseItem(MarginEntity(44), ViewHolderType.PD_SQUARE_DIVIDER_VIEW_HOLDER.ordinal)
        )

        resultList.addMarginView(8)

        TitleEntity(moduleConvertParams.module, CustomTitleItem(mainTitle = response.title.orEmpty())).apply { viewType = "vt_title_sub_left_with_ad_msg77" }.let {
            resultList.add(BaseItem(it, ViewHolderType.TITLE_VIEW_HOLDER.ordinal))
        }

        resultList.addMarginView(8)

        // 상품 리스트 ===================================================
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
            // Uses the same "ad_03" view type string as DAd03Converter, but a different view
            // holder type.
            resultList.add(BaseItem(it, ViewHolderType.PRODUCT_ADFOUR_THREE_VIEW_HOLDER.ordinal))
        }

        resultList.addMarginView(22)

        sendNewBaseItemList(resultList)
    }
}
