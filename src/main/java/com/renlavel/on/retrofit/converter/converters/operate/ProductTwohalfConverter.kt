/*
 * Converts a ProductTwoHalfResponse into two list rows: a title row and a horizontally swiped
 * product list. Both go to the base class through sendNewBaseItemList in one call. When the
 * response has no data or fewer than five products, sendEmptyModuleData is called instead and
 * nothing is built. Every product item, the title entity and the list entity receive
 * setCommonHolderEntityField before being wrapped in a BaseItem.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import text.StringUtils2

/**
 * 운영 모듈 상품 TwoHalf Converter
 */
class ProductTwohalfConverter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<ProductTwoHalfResponse>(moduleConvertParams) {

    override val classInfo: Class<ProductTwoHalfResponse> = ProductTwoHalfResponse::class.java

    /**
     * Network 통신으로 얻은 결과를 처리한다.
     * @param requestUrl Request URL
     * @param response Response Body
     */
    override fun onReceiveAsyncDataResponse(requestUrl: String, response: ProductTwoHalfResponse) {
        val data: ProductTwoHalfResponse.Model? = response.data

        // 상품 추천영역 목록
        val productRecommendList: List<RawProductItem> = data?.pdList?.dataList ?: emptyList()

        // The threshold counts products from data.pdList.dataList: four products go to the else
        // branch and yield an empty module, while five or more build rows.
        if (data != null && productRecommendList.size >= 5) {
            // enableImpression is assigned only on this branch; the empty path leaves it
            // unchanged.
            enableImpression = PropertyBundleHelper.isSectionName(moduleId)

            // module Title 설정
            val headAreaText: ProductTwoHalfResponse.Model.HeadAreaText? = data.headAreaText

            val titleText: String = headAreaText?.titleText?.text ?: ""

            val subTitle: String = headAreaText?.subTitleText?.text ?: ""

            // The emphasis list always holds exactly one entry; a missing boldText gives a
            // one-element list containing "", not an empty list.
            val hotKeywordList: List<String> = listOf(headAreaText?.titleText?.boldText ?: "")

            val moreViewUrl: String = data.moreView?.moreViewUrl ?: ""

            // A missing moreView or type falls back to "LNK", while a missing URL falls back to an
            // empty string.
            val moreViewType: String = data.moreView?.moreViewType ?: "LNK"

            val customTitleItem = CustomTitleItem(
                mainTitle = titleText,
                subTitle = subTitle,
                emphasisList = hotKeywordList,
                landingUrl = moreViewUrl,
                allViewType = moreViewType,
            )
            val titleEntity = TitleEntity(module = moduleConvertParams.dpShopModule, titleItem = customTitleItem).also {
                setCommonHolderEntityField(it)
                it.viewType = "vt_product_twohalf_title"
            }

            // moduleInfoTwoEntity: Product List
            val moduleInfoEntity = (data.pdList?.dataList ?: emptyList()).onEachIndexed { index, rawProductItem ->
                setCommonHolderEntityField(rawProductItem)
                rawProductItem.index = index.toString()
                rawProductItem.showWishButton = true
                rawProductItem.moduleItemIndex = index
            }.let { productList ->
                ProductMainSwipeListEntity(productItemList = productList).also {
                    setCommonHolderEntityField(it)
                    it.rankDpYn = data.rankDpYn
                    it.unitType = data.unitType
                    // The page size is fixed at 8 regardless of how many products arrived.
                    it.pageSize = 8
                }
            }


            // ADD processing for Title
            val itemType = when (StringUtils2.isEmptyText(titleEntity.titleItem.subTitle)) {
                true -> ViewHolderType.COMPOSABLE_PRODUCT_TWOHALF_TITLE_EMPTY_SUB_VIEW_HOLDER.ordinal
                false -> ViewHolderType.COMPOSABLE_PRODUCT_TWOHALF_TITLE_VIEW_HOLDER.ordinal
            }

            val titleBaseItem: BaseItem = BaseItem(
                data = titleEntity,
                itemType = itemType,
            )


            // ADD Processing for contents
            val baseItem: BaseItem = BaseItem(
                data = moduleInfoEntity,
                itemType = ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER.ordinal,
            )

            // The title row is listed before the product list, so it renders above it.
            sendNewBaseItemList(listOf(titleBaseItem, baseItem))
        } else {
            sendEmptyModuleData()
        }
    }
}
