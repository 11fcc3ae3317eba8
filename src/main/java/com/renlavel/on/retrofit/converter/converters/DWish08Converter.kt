/*
 * Requests up to 10 products for the mall and, only for a logged-in session with a non-empty list,
 * sends an optional title followed by one half-width item per product. Otherwise it sends an empty
 * module. The request map is built first, and the parsed response then reaches
 * onReceiveAsyncDataResponse, which hands it to sendDWish08.
 */
package com.renlavel.on.retrofit.converter.converters

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.retrofit.model.module.operate.TitleEntity

class DWish08Converter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<DWish07Response>(moduleConvertParams) {
    override val classInfo: Class<DWish07Response>?
        get() = DWish07Response::class.java

    override fun getRequestParamsMap(): Map<String, String>? {
            return mapOf(
                "mallNo" to mallNo,
                "limit" to "10"
            )
        }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DWish07Response) {
        // A null login manager or null session state counts as logged out.
        if (moduleConvertParams.loginManager?.getSessionState()?.isLogin == true && response.pdList.isNullOrEmpty().not()) {
            sendDWish08(response)
        } else sendEmptyModuleData()
    }

    private fun sendDWish08(response: DWish07Response) {
        // A single product still yields an empty module even for a logged-in user.
        if ((response.pdList?.size ?: 0) < 2) {
            sendEmptyModuleData()
            return
        }
        val resultList = mutableListOf<BaseItem>()

        // The title is optional, and the same string fills the main title, the mover title and its
        // emphasis list.
        response.title?.let { title ->
            val titleEntity = TitleEntity(
                moduleConvertParams.dpShopModule,
                CustomTitleItem(
                    mainTitle = title,
                    moverTitle = title,
                    moverTitleEmphasisList = listOf(title)
                )
            ).apply {
                setCommonHolderEntityField(this)
                viewType = "vt_dwish08_allview_title"
                // A missing morePd flag hides the all-view entry.
                showAllview = response.morePd ?: false
            }
            resultList.add(BaseItem(titleEntity, ViewHolderType.TITLE_VIEW_HOLDER.ordinal))
        }

        response.pdList?.let { pdList ->
            pdList.forEach { pd ->
                setCommonHolderEntityField(pd)
                val productEntity = ProductEntity(
                    moduleConvertParams.dpShopModule,
                    pd
                ).apply {
                    setCommonHolderEntityField(this)
                    moduleItemSize = pdList.size
                }
                // Each product becomes its own item here, unlike the paired rows in
                // DWish08AllViewModuleConverter.
                resultList.add(
                    BaseItem(
                        productEntity,
                        ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                        size = 3,
                        sideMargin = 16,
                        middleMargin = 16
                    )
                )
            }
            // The margin is added only when the product list exists.
            addMarginView(resultList, 24)
        }
        sendNewBaseItemList(resultList)

    }
}
