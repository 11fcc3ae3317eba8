/*
 * Requests up to ten products for the mall and renders them as a title row followed by one swipe
 * row that holds every product in a single ProductEntity. A missing or empty list sends empty
 * module data instead. The title's all-view flag comes from the response's morePd.
 */
package com.renlavel.on.retrofit.converter.converters

import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.retrofit.model.module.operate.toRawProductItem
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

/**
 * 검색 베스트 선물세트 모듈 컨버터
 */
class DSearch13Converter(
    moduleConvertParams: ModuleConvertParams
) : DummyModuleBase<DSearch13Response>(moduleConvertParams) {
    override val classInfo: Class<DSearch13Response> = DSearch13Response::class.java

    override fun getRequestParamsMap(): Map<String, String> {
        return mapOf("mallNo" to mallNo, "limit" to "10")
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DSearch13Response) {
        val pdList = response.pdList?.takeIf { it.isNotEmpty() } ?: kotlin.run {
            sendEmptyModuleData()
            return
        }

        val contentList = mutableListOf<BaseItem>()
        // The rank is rewritten from the list position whatever value was received, so the third
        // product shows "3".
        val prodEntity = pdList.mapIndexed { idx, pdItem ->
            pdItem.toRawProductItem().apply {
                // rank 보정
                dispRnk = (idx + 1).toString()
            }
        }.let {
            // All products share one entity and one swipe view holder, rather than one item per
            // product.
            ProductEntity(
                module = moduleConvertParams.module,
                productItemList = it,
            ).also { entity ->
                setCommonHolderEntityField(entity)
            }
        }
        val productTitle = CustomTitleItem(
            mainTitle = "베스트 선물세트",
            moverTitle = "베스트 선물세트" + "\n상품 전체보기",
            moverTitleEmphasisList = listOf("베스트 선물세트"),
        )

        val titleEntity = TitleEntity(
            module = moduleConvertParams.module,
            titleItem = productTitle,
        ).also {
            setCommonHolderEntityField(it)
            // These fields are set after setCommonHolderEntityField, so they override any value
            // that call gives them.
            it.viewType = "vt_title_main_all_view_with_custom_title"
            it.cartBtnEpsrYn = "N"
            // A null morePd counts as false.
            it.showAllview = response.morePd ?: false
        }

        contentList.add(
            BaseItem(
                holderData = titleEntity,
                injectionId = ViewHolderType.TITLE_VIEW_HOLDER.ordinal,
            ),
        )
        // The title row is added first, so it comes before the product swipe row.
        contentList.add(
            BaseItem(
                holderData = prodEntity,
                injectionId = ViewHolderType.DSEARCH_13_PRODUCT_SWIPE_VIEW_HOLDER.ordinal,
            ),
        )

        sendNewBaseItemList(contentList)
    }
}
