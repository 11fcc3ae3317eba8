/*
 * Builds a tabbed recommendation module that has one sub tab per keyword result group. Under a
 * title row and the shared tab row, it shows a horizontal product row for the selected group. The
 * response is cached in currentResponse, and the first render selects tab 0. After that, a
 * listener re-renders from the cache whenever the tab changes. The tab controller is created once
 * and reused on every re-render. popupTitle and popupBold are reset for each tab before the title
 * and product rows, which read them, are built.
 */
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

class DCxReco02ModuleConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<DCxReco02Response>(moduleConvertParams) {

    override val classInfo: Class<DCxReco02Response> = DCxReco02Response::class.java

    override fun getRequestParamsMap(): Map<String, String> {
        val param =
            mapOf(
                "mallNo" to mallNo,
                "limit" to "11"
            )
        return param
    }


    /**
     * These stay null until the first addSubTabView call creates them, and they are reused for
     * every later tab.
     */
    private var currentSubTabBaseItem: BaseItem? = null
    private var currentSubTabEntity: TabController? = null
    private var currentResponse: DCxReco02Response? = null

    private var popupTitle = ""
    private var popupBold = ""

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DCxReco02Response) {

        if (response.pdResultList.isNullOrEmpty()) {
            sendEmptyModuleData()
            return
        }

        // The response must be stored before onTabSelected, which reads it. observeEvent must come
        // after it, because the tab controller only exists once the first render has run.
        currentResponse = response
        onTabSelected(0)
        observeEvent()
    }

    private fun observeEvent() {
        currentSubTabEntity?.addSelectedSubTabChangedListener { index ->
            if (currentBaseItemList.isNotEmpty()) {
                onTabSelected(index)
            }
        }
    }

    private fun onTabSelected(tabPosition: Int) {
        val newBaseItemList = mutableListOf<BaseItem>()

        currentResponse?.takeIf { !it.pdResultList.isNullOrEmpty() }?.let {

            // An index with no matching group returns without sending, so the items shown earlier
            // stay.
            val pdResult = it.pdResultList?.getOrNull(tabPosition) ?: return

            // A keyword "abc" gives popupBold "#abc" and popupTitle "#abc\n추천상품 전체보기"; a null
            // keyword gives "#".
            popupBold = "#${pdResult.keyword ?: ""}"
            popupTitle = "$popupBold\n추천상품 전체보기"

            val brandNo = pdResult.keyword ?: ""
            addSubTabView(newBaseItemList, it, brandNo)
            addProductView(newBaseItemList, pdResult, brandNo)
            sendNewBaseItemList(newBaseItemList)
        }
    }

    private fun addSubTabView(
        baseItemList: MutableList<BaseItem>,
        response: DCxReco02Response,
        brandNo: String
    ) {
        val titleModel = RecoTitleModel(
            title = response.title,
            boldText = response.boldText,
            popupTitle = popupTitle,
            popupBoldText = popupBold,
            brandNo = brandNo,
        )
        setCommonHolderEntityField(titleModel)
        baseItemList.add(BaseItem(titleModel, ViewHolderType.RECO_TITLE_VIEW_HOLDER.ordinal))

        // The tabs are built only from the first response, with index 0 marked selected.
        if (currentSubTabBaseItem == null) {
            val mallNo = mallNo
            // the first tab starts out selected
            response.pdResultList?.mapIndexed { index, pdResult ->
                StickyTabData(tabName = "#${pdResult.keyword ?: ""}", mallNo = mallNo, isSelected = index == 0)
            }?.let { tabDataList ->
                val tabController = TabController(tabList = tabDataList)
                setCommonHolderEntityField(tabController)

                currentSubTabEntity = tabController
                currentSubTabBaseItem = BaseItem(
                    item = tabController,
                    viewType = ViewHolderType.D_CX_RECO_02_SUB_TAB_VIEW_HOLDER.ordinal
                )
            } ?: return
        }

        baseItemList.add(currentSubTabBaseItem!!)
    }

    private fun addProductView(
        baseItemList: MutableList<BaseItem>,
        pdResult: DCxReco02Response.PdResult,
        brandNo: String
    ) {
        // A kwdCd of null or "1" shows the recent-search caption; "2" or any text that does not
        // parse as a number gives an empty title.
        val keyWordTitle =
            if (pdResult.kwdCd == null || (pdResult.kwdCd?.toIntOrNull() == 1)) {
                "최근에 검색하신 키워드의 추천상품입니다."
            } else {
                ""
            }
        val pdResultEntity = RecoProductListHolderEntity(
            popupTitle = popupTitle,
            popupBoldText = popupBold,
            title = keyWordTitle,
            morePd = ((pdResult.pdList?.size).orZero() > 10),
            brdNo = brandNo,
            pdList = pdResult.pdList,
        )
        setCommonHolderEntityField(pdResultEntity)
        baseItemList.add(
            BaseItem(
                pdResultEntity,
                ViewHolderType.RECO_PRODUCT_HORIZONTAL_SWIPE_VIEW_HOLDER.ordinal
            )
        )
    }
}
