/*
 * Turns an asynchronous keyword-product response into a list of display items: a title with one
 * tab per keyword, a page of up to four products for the selected tab, and, when there are more
 * products, a button that moves to the next page. The title entity is stored during the first
 * build, and later refreshes read its selected tab position. The class keeps the current page
 * index between calls. Tab changes and refresh clicks both reset or advance that index and then
 * rebuild the items below the first entry.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.analytics.PropertyBundleHelper
import util.unboxInt
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.EmptyProductListEntity
import app.model.ModuleConvertParams
import app.sticky.StickyTabData
import app.util.AppHelpers
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewholder.RefreshBtnViewEntity
import com.renlavel.on.ui.recyclerview.viewholder.TitleTabItem

class KeywordProductTwoConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<KeywordProductTwoResponse>(moduleConvertParams) {

    companion object {
        /**
         * Number of products on one page; it is also the threshold above which the refresh button
         * appears.
         */
        private const val PRODUCT_SPLIT_SIZE = 4
    }

    /**
     * Zero-based page index into the selected keyword's pdList. A tab change sets it back to 0.
     */
    private var currentProductIndex = 0
    /**
     * Set by addTitleView; changeProduct and observeEvent both depend on it, so the title must be
     * built first.
     */
    private var currentKeywordTitleEntity: TitleTabItem? = null

    override val classInfo: Class<KeywordProductTwoResponse>
        get() = KeywordProductTwoResponse::class.java

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: KeywordProductTwoResponse) {
        // When the data is null or keywordPdList is null or empty, the only call is
        // sendEmptyModuleData.
        response.responseData.takeIf {
            it?.keywordPdList.isNullOrEmpty().not()
        }?.also {
            enableImpression = AppHelpers.isSectionName(moduleId)
            val keywordProductBaseItem = ArrayList<BaseItem>()
            // The order matters: changeProduct reads the tab position from the title entity, and
            // observeEvent registers its listener on that same entity.
            addTitleView(keywordProductBaseItem, it)
            changeProduct(keywordProductBaseItem, it)
            observeEvent(it)
        } ?: sendEmptyModuleData()
    }

    /**
     * Every product gets the same moduleItemSize, which is the size of the current page and not of
     * the whole keyword list.
     */
    private fun addProductView(baseItemList: MutableList<BaseItem>, rawProductItemList: List<RawProductItem>) {
        val itemSize = rawProductItemList.size
        rawProductItemList.forEachIndexed { index, rawProductItem ->
            rawProductItem.apply {
                showWishButton = true

                setCommonHolderEntityField(this)
                ProductEntity(moduleConvertParams.moduleInfo, this)
                    .apply {
                        setCommonHolderEntityField(this)
                        moduleItemSize = itemSize
                    }.also {
                        baseItemList.add(
                            BaseItem(
                                it,
                                ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                                spanSize = 3,
                                sideMargin = 16,
                                middleMargin = 16
                            )
                        )
                    }
            }
        }
    }

    private fun addTitleView(
        baseItemList: MutableList<BaseItem>,
        responseData: KeywordProductTwoResponse.Data,
    ) {
        // The first keyword's tab starts selected, which fits with currentProductIndex starting at
        // page 0.
        val tabDataList = responseData.keywordPdList?.mapIndexed { index, keywordProduct ->
            StickyTabData(
                tabName = keywordProduct.keyword.orEmpty(),
                isSelected = index == 0,
                moduleContentAnalysisJsonData = keywordProduct.moduleContentAnalysisJsonData
            )
        } ?: emptyList()
        val title = responseData.title?.text.orEmpty()
        val subTitle = responseData.subTitle?.text.orEmpty()
        TitleTabItem(
            title = title,
            subTagTitle = subTitle,
            tabList = tabDataList
        ).apply {
            setCommonHolderEntityField(this)

            // Title View is header of Product View. set flag true for impression event
            showModuleImpression = true
        }.also {
            baseItemList.add(
                BaseItem(
                    it,
                    ViewHolderType.KEYWORD_PRODUCT_TWO_TITLE_VIEW_HOLDER.ordinal
                )
            )
            currentKeywordTitleEntity = it
        }
    }

    private fun addNoProductView(
        baseItemList: MutableList<BaseItem>,
        exceTitle: String?
    ) {
        EmptyProductListEntity(
            emptyMessage = exceTitle
        ).also {
            setCommonHolderEntityField(it)
        }.also {
            baseItemList.add(
                BaseItem(
                    it,
                    ViewHolderType.PRODUCT_MAIN_SWIPE_EMPTY_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    private fun addRefreshBtnView(
        baseItemList: MutableList<BaseItem>,
        responseData: KeywordProductTwoResponse.Data,
        keywordTag: String,
        allProductItemSize: Int
    ) {
        val text = "$keywordTag 새로 보기"
        val currentIndex = currentProductIndex
        val maxProduct = allProductItemSize
        // Ceiling division gives the page count; for example 10 products give 10 % 4 = 2 > 0, so
        // 10 / 4 + 1 = 3 pages.
        val maxIndex =
            if (maxProduct % PRODUCT_SPLIT_SIZE > 0) {
                (maxProduct / PRODUCT_SPLIT_SIZE) + 1
            } else {
                (maxProduct / PRODUCT_SPLIT_SIZE)
            }
        RefreshBtnViewEntity(
            titleText = text,
            boldText = keywordTag,
            index = currentIndex,
            totalSize = maxIndex,
            refreshBtnClickCallback = {
                onRefreshBtnClicked(
                    responseData,
                    maxProduct
                )
            }
        ).apply {
            nextIndex = 16
            prevIndex = 16
        }.also {
            setCommonHolderEntityField(it)
        }.also {
            baseItemList.add(
                BaseItem(
                    it,
                    ViewHolderType.REFRESH_BTN_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * Moves to the next page and wraps back to 0 once that page would start at or past the end.
     * With 10 products the index runs 1 (4 < 10), 2 (8 < 10), then 3 * 4 = 12 >= 10, so it goes
     * back to 0.
     */
    private fun onRefreshBtnClicked(responseData: KeywordProductTwoResponse.Data, allProductItemSize: Int) {
        var changedIndex = currentProductIndex + 1
        val maxProduct = allProductItemSize

        if ((changedIndex * PRODUCT_SPLIT_SIZE) >= maxProduct) {
            changedIndex = 0
        }

        currentProductIndex = changedIndex

        // Only the first entry of currentBaseItemList is kept, and the pages, empty view, button
        // and trailing item are rebuilt after it. In the list that onReceiveAsyncDataResponse
        // builds, that first entry is the title item.
        val baseItemList = currentBaseItemList.take(1).toMutableList()
        changeProduct(baseItemList, responseData)
    }

    private fun changeProduct(
        baseItemList: MutableList<BaseItem>,
        responseData: KeywordProductTwoResponse.Data
    ) {

        // getOrNull means nothing is rebuilt or sent when the tab position has no matching keyword
        // entry.
        responseData.keywordPdList?.getOrNull(currentKeywordTitleEntity?.selectedTabPosition.unboxInt())?.also { keywordPd ->

            val allRawProductItemList = keywordPd.pdList ?: listOf()

            resetConverterUUID()

            if (allRawProductItemList.isNotEmpty()) {
                // Page 2 with 10 products gives fromIndex 8 and toIndex min(12, 10) = 10, so the
                // last page holds just 2 items.
                val startItemIndex = currentProductIndex * PRODUCT_SPLIT_SIZE
                val fromIndex = startItemIndex.coerceAtLeast(0)
                val toIndex = (fromIndex + PRODUCT_SPLIT_SIZE).coerceAtMost(allRawProductItemList.size)

                val rawProductItemList = allRawProductItemList.subList(fromIndex, toIndex)
                // Null entries are dropped after slicing, so a page can show fewer than four
                // products even when it is not the last page.
                addProductView(baseItemList, rawProductItemList.filterNotNull())
            } else {
                // The empty message comes from subTitle.exceTitle, not from the keyword entry.
                addNoProductView(baseItemList, responseData.subTitle?.exceTitle)
            }

            // With four or fewer products there is only one page, so no button is added.
            if (allRawProductItemList.size > PRODUCT_SPLIT_SIZE) {
                addRefreshBtnView(baseItemList, responseData, keywordPd.keyword.orEmpty(), allRawProductItemList.size)
            }

            // dummy data for last
            baseItemList.add(BaseItem(Any(), ViewHolderType.EMPTY_VIEW_HOLDER.ordinal))

            // Each call sends a complete replacement list.
            sendNewBaseItemList(baseItemList)
        }
    }

    /**
     * Registers a listener on the stored title entity; it does nothing if addTitleView did not set
     * that entity.
     */
    private fun observeEvent(responseData: KeywordProductTwoResponse.Data) {
        currentKeywordTitleEntity?.addSelectedSubTabChangedListener {
            // A new tab always starts on its first page, so a page index left over from the
            // earlier tab cannot go out of range.
            currentProductIndex = 0

            val baseItemList = currentBaseItemList.take(1).toMutableList()
            changeProduct(baseItemList, responseData)
        }
    }
}
