/*
 * Builds the search-best section of a screen. It adds a category view wired with request callbacks
 * and mall state, then product rows of up to two items each, an empty view when there are no
 * products, and finally the footer. Both public methods read the current mall from the shared
 * AppLaunchState and append to the same LotteOnDataSet, so entries arrive in the order of the
 * calls.
 */
package com.renlavel.on.main.module

import app.di2.AppLaunchState as MainProperty
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet
import com.renlavel.on.ui.recyclerview.viewholder.SearchCategoryEntity

class SearchBestModule(
    private val dataSet: LotteOnDataSet,
    private val mainProperty: MainProperty
) {
    fun createCategoryView(
        entity: SearchCategoryEntity,
        requestDSearch05Data: ((Int, String, String?, String?) -> Unit)?,
        requestSearchProductData: ((String, String?, String?) -> Unit)?
    ) {
        entity.mallNo = mainProperty.curMallType.mallNo
        entity.requestDSearch05Data = requestDSearch05Data
        entity.requestSearchProductData = requestSearchProductData
        entity.mallCdForSearch05 = mainProperty.mallCdForSearch05
        // isMartDawnState returns "Y" only for mall number "4" when dawn delivery data is flagged,
        // so every other case stores false.
        entity.martDawnDelivery = isMartDawnState().equals("Y", ignoreCase = true)
        dataSet.addSearchBestCategoryView(entity)
    }

    fun createProductView(masterIdx: Int, entity: SearchCategoryEntity, moduleID: String?, cartBtnEpsrYn: String?) {
        // This is a var because it is replaced by a new list after each emitted row. The finished
        // list stays referenced by that row's ModuleItemInfo.
        var productItemEntityItems = mutableListOf<ProductItemEntity>()
        // A null productItem skips the loop entirely and leaves the empty-view check below to
        // handle it.
        entity.productItem?.forEachIndexed { index, searchProductData ->
            val productItemEntity = ProductItemEntity(
                indexItem = (index + 1).toString(),
                mallNo = mainProperty.curMallType.mallNo
            )
            // Every field is read through data?, so an item with null data still yields a numbered
            // entry with null fields, delta 0 and isNew "N".
            productItemEntity.imgFullUrl = searchProductData.data?.imgUrl
            productItemEntity.brdNm = searchProductData.data?.brandName
            productItemEntity.sitmNo = searchProductData.data?.sItemId
            productItemEntity.pdNo = searchProductData.data?.pdId
            productItemEntity.spdNm = searchProductData.data?.goodsName
            productItemEntity.dcVal = searchProductData.data?.instCpnRate
            productItemEntity.slPrc = searchProductData.data?.orgPrice
            productItemEntity.scndFvrPrc = searchProductData.data?.salePrice
            productItemEntity.spdNo = searchProductData.data?.goodsNo
            productItemEntity.catNo = searchProductData.data?.catNo
            productItemEntity.reviewCount = searchProductData.data?.reviewCount
            productItemEntity.reviewScore = searchProductData.data?.reviewScore
            productItemEntity.benefitPrice1 = searchProductData.data?.benefitPrice1
            productItemEntity.benefitPrice2 = searchProductData.data?.benefitPrice2
            productItemEntity.flagInfoList = searchProductData.data?.flagInfoList
            productItemEntity.quantityDcPromotion = searchProductData.data?.isQuantityDcPromotion
            // Only the first rank flag is kept. An empty or null list gives null.
            productItemEntity.rankFlagList = searchProductData.data?.rankFlagList?.getOrNull(0)
            productItemEntity.delta = searchProductData.data?.delta ?: 0
            productItemEntity.isNew = searchProductData.data?.isNew ?: "N"
            productItemEntity.cartBtnEpsrYn = cartBtnEpsrYn
            productItemEntityItems.add(productItemEntity)
            // Emit a row after every second item and after the last one
            if ((index % 2 == 1) || (entity.productItem?.count() != null && (entity.productItem?.count()?.minus(1)) == index)) {
                // Worked example: with 5 items, rows are emitted at index 1 (items 1–2), index 3
                // (items 3–4) and index 4 (item 5 alone), because the last index also closes a
                // row.
                val productEntity = ProductEntity()
                productEntity.moduleId = moduleID
                productEntity.items = listOf(
                    ModuleItemInfo().apply {
                        pd = productItemEntityItems
                    }
                )
                dataSet.addSearchBestProductView(masterIdx, productEntity)
                // Starting a fresh list keeps the next row from sharing items with the one just
                // added.
                productItemEntityItems = mutableListOf()
            }
        }

        // A null or empty list produced no rows, so a single empty-product view takes their place.
        // The footer is added in either case.
        if (entity.productItem.isNullOrEmpty()) {
            dataSet.addSearchBestEmptyProductView(masterIdx, ProductEntity())
        }
        createFooterView(masterIdx)
    }

    private fun createFooterView(masterIndex: Int) {
        // No footer is added when the mall footer data or its footer is null.
        mainProperty.mallFooterData?.footer?.let {
            dataSet.addFooterView(masterIndex, it)
        }
    }

    private fun isMartDawnState(): String {
        if (mainProperty.curMallType.mallNo == "4") {
            if (mainProperty.isMartDawnDeliveryData) {
                return "Y"
            }
        }

        return "N"
    }
}
