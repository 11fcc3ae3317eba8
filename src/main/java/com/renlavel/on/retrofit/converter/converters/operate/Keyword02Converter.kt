/*
 * Builds a keyword tab module followed by one product swipe list, and swaps that list when a
 * keyword is tapped. createBaseItemList validates entries, trims each one's products to 10, and
 * keeps at most 10 keywords. It shows nothing unless at least 3 remain. It also fills
 * productBaseItemList, which changeItems reads later, so the tap callback only works after that
 * run.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import util.unboxInt
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity

class Keyword02Converter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {
    companion object {
        private const val KEYWORD_MAX_COUNT = 10
        private const val KEYWORD_MIN_COUNT = 3
        private const val PRODUCT_MAX_COUNT = 10
        private const val PRODUCT_MIN_COUNT = 3
    }

    /**
     * Holds one product item per kept keyword in tab order, so a tab index maps directly to its
     * list.
     */
    private var productBaseItemList: List<BaseItem> = emptyList()

    // keyword item을 클릭하면 선택한 keyword index 에 해당하는 상품 목록 module로 교체
    private fun changeItems(keywordIndex: Int) {
        val itemList = mutableListOf<BaseItem>()
        // This line requires the current list to be non-empty.
        itemList.add(currentBaseItemList[0]) // index 0: Keyword module(현재 Module)

        // An out-of-range index sends only the keyword module.
        productBaseItemList.getOrNull(keywordIndex)?.let {
            itemList.add(it) // index 1: 선택한 keyword index 에 해당하는 상품 목록 module
        }

        sendNewBaseItemList(itemList)
    }

    private fun createKeywordTabEntity(resultCompList: List<DpSet>): CompositeDataListEntity {
        val module = moduleConvertParams.module
        val limitedList = resultCompList.mapNotNull {
            it.compositeData
        }
        val viewItem = CompositeDataListEntity(module, limitedList).apply {
            viewType = "keyword_02"
            setCommonHolderEntityField(this)
            // The tab's index is passed straight to changeItems, relying on the tab and product
            // lists sharing order.
            itemCallback = { keywordIndex ->
                changeItems(keywordIndex)
            }
        }
        return viewItem
    }

    private fun createProductBaseItemList(compList: List<DpSet>): List<BaseItem> {
        val productBaseItemList: MutableList<BaseItem> = mutableListOf()
        compList.forEach { dpSet ->
            val pd = dpSet.compositeData?.pd
            pd?.forEachIndexed { index, item ->
                setCommonHolderEntityField(item)
                // Slot gets a 1-based position and the list size, so 4 products yield Slot(1,4)
                // through Slot(4,4).
                item.slot = Slot(index + 1, pd.size)
            }

            val viewItem = ProductMainSwipeListEntity(pd, isKeywordItem = true).apply {
                setCommonHolderEntityField(this)
            }
            productBaseItemList.add(BaseItem(viewItem, ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER.ordinal))
        }
        return productBaseItemList
    }

    override fun createBaseItemList(): List<BaseItem> {
        moduleConvertParams.module.dpSetList?.let {
            // Validation runs before trimming and taking, so with 12 entries of which 2 fail, 10
            // survive, and if only 2 pass, the result is empty.
            val dpSetList = it.filter { entry ->
                isValidCompositeData(entry.compositeData)
            }.map {
                limitProductCount(it)
            }.take(KEYWORD_MAX_COUNT)
            dpSetList?.run {
                if (size < KEYWORD_MIN_COUNT) return emptyList()
            }

            val result: MutableList<BaseItem> = mutableListOf()

            // keyword
            dpSetList?.let {
                createKeywordTabEntity(it).run {
                    result.add(BaseItem(this, ViewHolderType.KEYWORD_VIEW_HOLDER.ordinal))
                }

                // 키워드 클릭시 보여줄 제품 리스트
                productBaseItemList = createProductBaseItemList(it)

                // Keyword 모듈과 최초에 보여줄 상품리스트 1개
                productBaseItemList.getOrNull(0)?.let {
                    result.add(it)
                }

                return result
            }
        }

        return emptyList()
    }

    private fun limitProductCount(dpSet: DpSet): DpSet {
        dpSet.compositeData?.apply {
            // This mutates the dpSet's compositeData in place, so 15 products become the first 10.
            pd = dpSet.compositeData?.pd?.take(PRODUCT_MAX_COUNT)
        }
        return dpSet
    }

    private fun isValidCompositeData(data: CompositeData?): Boolean {
        if (data == null) return false
        val text = data.getText()
        if (text == null || text.isNotEmpty() == false) return false
        // The count is checked before trimming, so 2 products are rejected, while 15 pass and are
        // later cut to 10.
        return !data.pd.isNullOrEmpty() && data.pd?.size.unboxInt() >= PRODUCT_MIN_COUNT
    }
}
