package com.renlavel.on.retrofit.converter.converters

import com.renlavel.on.ui.recyclerview.viewholder.RecoProductListHolderEntity
import com.renlavel.on.ui.recyclerview.viewholder.RecoTitleModel
import util.orZero
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.sticky.StickyTabData
import app.sticky.TabController

/**
 * d_cx_reco_16: recommended products of brand shops. The title, then one sub tab per brand
 * (recommendList entry), then the products of the selected brand as a horizontal swipe list. A
 * response without brands hides the module.
 */
class DCxReco16ModuleConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<DCxReco16Response>(moduleConvertParams) {

    override val classInfo: Class<DCxReco16Response> = DCxReco16Response::class.java

    override fun getRequestParamsMap(): Map<String, String> = mapOf(
        "mallNo" to mallNo,
        "lrtrNo" to (moduleConvertParams.module.brdNo ?: ""),
    )

    // The tab controller and its item are built once and reused on every tab switch.
    private var currentSubTabBaseItem: BaseItem? = null
    private var currentSubTabEntity: TabController? = null
    private var currentResponse: DCxReco16Response? = null

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DCxReco16Response) {
        if (response.data?.recommendList.isNullOrEmpty()) {
            sendEmptyModuleData()
            return
        }

        currentResponse = response
        onTabSelected(0)
        currentSubTabEntity?.addSelectedSubTabChangedListener { index ->
            if (currentBaseItemList.isNotEmpty()) {
                onTabSelected(index)
            }
        }
    }

    private fun onTabSelected(tabPosition: Int) {
        val data = currentResponse?.data ?: return
        // An index with no matching brand leaves the module as it is.
        val recommend = data.recommendList?.getOrNull(tabPosition) ?: return
        val newBaseItemList = mutableListOf<BaseItem>()

        val popupBold = recommend.tabNm.orEmpty()
        val popupTitle = "$popupBold\n추천상품 전체보기"
        val brandNo = recommend.lrtrNo.orEmpty()

        val titleModel = RecoTitleModel(
            title = data.title,
            boldText = data.boldText,
            popupTitle = popupTitle,
            popupBoldText = popupBold,
            brandNo = brandNo,
        )
        setCommonHolderEntityField(titleModel)
        newBaseItemList.add(BaseItem(titleModel, ViewHolderType.RECO_TITLE_VIEW_HOLDER.ordinal))

        subTabBaseItem(data)?.let { newBaseItemList.add(it) }

        val pdResultEntity = RecoProductListHolderEntity(
            popupTitle = popupTitle,
            popupBoldText = popupBold,
            title = recommend.tabWord.orEmpty(),
            morePd = recommend.morePd == true || (recommend.pdList?.size).orZero() > 10,
            brdNo = brandNo,
            pdList = recommend.pdList,
        )
        setCommonHolderEntityField(pdResultEntity)
        newBaseItemList.add(
            BaseItem(pdResultEntity, ViewHolderType.RECO_PRODUCT_HORIZONTAL_SWIPE_VIEW_HOLDER.ordinal)
        )
        sendNewBaseItemList(newBaseItemList)
    }

    /** The brand tabs, built on the first render with the first tab selected. */
    private fun subTabBaseItem(data: DCxReco16Response.Data): BaseItem? {
        currentSubTabBaseItem?.let { return it }
        val tabDataList = data.recommendList?.mapIndexed { index, recommend ->
            StickyTabData(tabName = recommend.tabNm.orEmpty(), mallNo = mallNo, isSelected = index == 0)
        } ?: return null
        val tabController = TabController(tabList = tabDataList)
        setCommonHolderEntityField(tabController)
        currentSubTabEntity = tabController
        return BaseItem(
            item = tabController,
            viewType = ViewHolderType.D_CX_RECO_02_SUB_TAB_VIEW_HOLDER.ordinal
        ).also { currentSubTabBaseItem = it }
    }
}
