/*
 * Turns one server module into rows of a recycler data set, choosing the layout by the module ID
 * fixed at construction. For the two deal_product_comb IDs it reads only the first item's text,
 * image and pd lists, adds an optional header row, then stamps every product with the adult flag,
 * module and area IDs and mall number before adding it. The second of these IDs also builds a
 * wish-list query body and hands it, with the row entities it created, to the optional callback
 * once every row is added. The swipe IDs pass the whole module on as one row, and any other ID
 * adds nothing.
 */
package com.renlavel.on.main.module

import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.on.retrofit.model.DealProductSwipeEntity
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.ui.recyclerview.viewholder.DealProductCombOneImageEntity
import com.renlavel.on.ui.recyclerview.viewholder.DealProductCombTwoItemEntity
import com.renlavel.on.ui.recyclerview.viewholder.DealProductCombTwoTopEntity
import com.renlavel.on.ui.recyclerview.viewholder.DealTwoItemEntity

/**
 * 특가 타임딜
 */
class TimeDealModule(
    private val theModuleId: String,
    private val theAreaId: String? = null,
    private val theMallNo : String,
    private val theIsAdultMember : Boolean = false, //성인인증여부
    private val theUserName : String? = null,
    private var theRequestDibsList:((DibsProductQuery.QueryBody, ArrayList<DealTwoItemEntity>) -> Unit)? = null,
) {

    /**
     * Appends rows to dataSet in call order and returns nothing, so the header always lands above
     * its products; a bare return in any branch leaves dataSet untouched for that module.
     */
    fun createViewEntity(moduleData: ModuleInfo<ModuleItemInfo>, dataSet: LotteOnDataSet){

        when (theModuleId) {
            //모듈 ID에 따라서 가린다
            "deal_product_comb_01" -> {
                // Stops when items is null, has no first entry, or that entry's pd list is null or
                // empty, so a header image is never shown without products.
                if (moduleData.items?.getOrNull(0)?.pd.isNullOrEmpty()) return

                val theTxtList = moduleData.items?.getOrNull(0)?.txt ?: arrayListOf() //타이틀, 서브 타이틀
                val theImgList = moduleData.items?.getOrNull(0)?.img ?: arrayListOf() //이미지
                val theProductList = moduleData.items?.getOrNull(0)?.pd ?: arrayListOf()

                //아래부터 하나씩 모듈에 적용하기

                /**
                 * 이미지 + 타이틀이 있는 뷰
                 */
                theImgList?.getOrNull(0)?.let{
                    // The header is added only when the image list has a first entry; title and
                    // subtitle stay null when the text list has fewer than one or two entries.
                    dataSet.addDealProductCombOneImageView(
                        DealProductCombOneImageEntity(
                            theImageUrl = it,
                            titleEntity = theTxtList?.getOrNull(0),
                            subTitleEntity = theTxtList?.getOrNull(1),
                            moduleId = theModuleId,
                            areaId = theAreaId,
                        )
                    )
                }

                /**
                 * 타임딜 상품들
                 */
                theProductList.forEach {
                    // Products are changed in place, so the objects inside moduleData keep these
                    // values after this call.
                    it.isAdult = theIsAdultMember
                    it.moduleID = theModuleId
                    it.areaID = theAreaId
                    it.mallNo = theMallNo
                    dataSet.addDealProductCombOneView(it)
                }
            }
            "deal_product_comb_02" -> {

                if (moduleData.items?.getOrNull(0)?.pd.isNullOrEmpty()) return

                // One query entry is added per product in product order, so entry i of
                // theRequestList.data lines up with entry i of theEntityList.
                val theRequestList = DibsProductQuery.QueryBody()
                val theImgList = moduleData.items?.getOrNull(0)?.img ?: arrayListOf() //이미지
                val theProductList = moduleData.items?.getOrNull(0)?.pd ?: arrayListOf()

                // Slot totals count products only: one image and three products give
                // slots 1/3, 2/3 and 3/3.
                val query_data_maxSize = theProductList.size
                val theEntityList = arrayListOf<DealTwoItemEntity>()

                //아래부터 하나씩 모듈에 적용하기

                /**
                 * 이미지 + 종료 일시가 있는 뷰
                 */
                theImgList?.getOrNull(0)?.let{
                    dataSet.addDealProductCombTwoTopView(
                        DealProductCombTwoTopEntity(
                            it,
                            moduleData.items?.getOrNull(0)?.dpEndDttm,
                        )
                    )
                }

                /**
                 * 버튼 있는 타임딜 상품들
                 */
                theProductList.forEachIndexed { index, productItemEntity ->
                    DealProductCombTwoItemEntity(
                    ).apply {
                        this.slot = Slot(index+1, query_data_maxSize)
                        this.moduleId = this@TimeDealModule.theModuleId
                        this.areaId = this@TimeDealModule.theAreaId
                        // The entity is listed before its product is assigned, but it is the same
                        // object, so the callback later sees it fully filled.
                        theEntityList.add(this)
                        productItemEntity.isAdult = theIsAdultMember
                        productItemEntity.moduleID = theModuleId
                        productItemEntity.areaID = theAreaId
                        productItemEntity.mallNo = theMallNo
                        this.productItemEntity = productItemEntity
                        dataSet.addDealProductCombTwoItemView(
                            this
                        )
                        // A 16 margin follows each product whose index is below query_data_maxSize
                        // - 1; only the last product goes without one.
                        if(index < query_data_maxSize-1){
                            dataSet.addMarginView(16)
                        }

                        theRequestList.data.add(
                            DibsProductQuery.QueryBodyData(
                            ).apply {
                                this.sellerItemNo = productItemEntity.sitmNo
                                this.sellerProductNo = productItemEntity.spdNo
                                this.setYn = productItemEntity.pdSetYn
                            }
                        )
                    }
                }
                // With no callback, no query is sent and theEntityList is dropped; otherwise the
                // callback gets the same entity objects already added to dataSet.
                if(theRequestDibsList !=null ){
                    theRequestDibsList?.invoke(theRequestList, theEntityList)
                }
            }

            /**
             * 타임딜 카테고리
             * 타임딜 - '전체' 탭
             */
            "seltDDealSearch01",
            "seltDDealCxReco01" -> {
                (moduleData as? DealProductSwipeEntity)
                    ?.pdList
                    .takeUnless { it.isNullOrEmpty() }
                    ?.let {
                        (moduleData as? DealProductSwipeEntity)?.apply {
                            // Runs only when moduleData is a DealProductSwipeEntity with a
                            // non-empty pdList; the module object itself is stamped and added as a
                            // single row.
                            this.mallNo = theMallNo
                            this.areaId = theAreaId
                            this.isAdult = theIsAdultMember
                            this.userName = theUserName
                        }?.let {
                            dataSet.addDealProductSwipeView(it)
                        }
                    }
            }
        }
    }
}
