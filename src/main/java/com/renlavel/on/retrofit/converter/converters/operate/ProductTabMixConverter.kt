/*
 * Builds the adapter items for a tabbed product module: a sticky sub-tab bar, then for each DpSet
 * a title, product rows and a closing item. createBaseItemList calls addSubTabView before
 * addContentView, so the TabController already exists when each tab's starting adapter position
 * and item count are written into its tab data. After both builders run, the controller gets the
 * module's start index and total size. observeEvent then keeps those positions in step when the
 * module moves within an updated page list. currentModuleStartIndex and currentSubTabEntity carry
 * this state between the steps.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.injection.BaseItem
import injection.ViewHolderType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import app.model.ModuleHolderEntity
import app.sticky.ModuleType
import app.sticky.StickyTabData
import app.sticky.TabController

class ProductTabMixConverter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    /**
     * Adapter position of this module's first item; it starts from the params and observeEvent
     * rewrites it when the page list shifts.
     */
    private var currentModuleStartIndex = moduleConvertParams.moduleStartIndex

    /**
     * Set by addSubTabView and read by addContentView and observeEvent, so the sub-tab must be
     * built before the content.
     */
    private var currentSubTabEntity: TabController? = null

    override fun createBaseItemList(): MutableList<BaseItem> {
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val baseItemList = mutableListOf<BaseItem>()

        val dpSetList = moduleConvertParams.shopModule.dpSetList ?: listOf()
        addSubTabView(baseItemList, dpSetList)
        addContentView(baseItemList, dpSetList)

        // This runs after both builders, so moduleSize counts the margins, the tab bar and every
        // content item.
        currentSubTabEntity?.run {
            moduleStartIndex = currentModuleStartIndex
            moduleSize = baseItemList.size
        }
        observeEvent()
        return baseItemList
    }

    private fun addSubTabView(baseItemList: MutableList<BaseItem>, dpSetList: List<DpSet>) {
        // Each DpSet gives one tab, in order, and only the first starts selected; the tab text and
        // analytics data come from the first txt entry, while the title in addContentView uses the
        // second.
        val stickTabDataList = dpSetList.mapIndexed { index, dpSet ->
            StickyTabData(
                  tabName = dpSet.compositeData?.tabText.orEmpty()
                , isSelected = index == 0
                , moduleContentAnalysisJsonData = dpSet.compositeData?.txt?.getOrNull(0)?.moduleContentAnalysisJsonData
            )
        }

        val subTabEntity = TabController(stickTabDataList, ModuleType.PRODUCT_TAB_MIX_STICKY_VIEW)
        setCommonHolderEntityField(subTabEntity)
        subTabEntity.shouldCheckTabSelectionFromScrolling = true

        addMarginView(baseItemList, 8)
        baseItemList.add(
            BaseItem(
                data = subTabEntity,
                viewType = ViewHolderType.PRODUCT_TAB_MIX_SUB_TAB_VIEW_HOLDER.ordinal,
            )
        )
        addMarginView(baseItemList, 4)

        currentSubTabEntity = subTabEntity
        // The listener gets the controller as soon as it exists; when there is no listener this
        // step is skipped.
        moduleConvertParams.subTabListener?.attachModule(currentSubTabEntity)
    }

    /**
     * 컨텐츠 데이터 조립
     */
    private fun addContentView(baseItemList: MutableList<BaseItem>, dpSetList: List<DpSet>) {
        // Content begins after the items already added (margins and tab bar), offset by the module
        // start; for example, a start of 10 with 3 items already added gives 13.
        var tabStartIndex = moduleConvertParams.moduleStartIndex + baseItemList.size
        dpSetList.forEachIndexed { index, dpSet ->
            val oldSize = baseItemList.size

            val txtData = dpSet.compositeData?.txt?.getOrNull(1)

            // 타이틀
            val moduleTitle = ProductTabMixTitleEntity(
                  title = "# ${txtData?.txtCnts.orEmpty()}"
                , linkUrl = txtData?.lnkUrl.orEmpty()
                , moduleContentAnalysisJsonData = txtData?.moduleContentAnalysisJsonData
                , pos = index
            ).also { setCommonHolderEntityField(it) }.also { it.showModuleImpression = true }

            // The first title sits closer to the tab bar, while later titles leave a wider gap
            // between sections.
            val titleTopPadding = when (index) {
                0 -> 16
                else -> 26
            }
            addMarginView(baseItemList, titleTopPadding)
            baseItemList.add(
                BaseItem(
                      data = moduleTitle
                    , viewType = ViewHolderType.PRODUCT_TAB_MIX_TITLE_VIEW_HOLDER.ordinal
                )
            )

            // 상품 리스트
            val compositeProductList = dpSet.compositeData?.pd?.take(10) ?: emptyList()
            val shopModule = moduleConvertParams.shopModule

            // At most 10 products are used. The first two become full-width rows and the rest
            // become half-width items, each told how many half items there are; for example, 7
            // products give 2 full rows and 5 halves with moduleItemSize 5.
            if (compositeProductList.isNotEmpty()) {
                compositeProductList.take(2).forEach {
                    it.showWishButton = true
                    setCommonHolderEntityField(it)
                    val productEntity = ProductEntity(shopModule, it).also(::setCommonHolderEntityField)
                    baseItemList.add(
                        BaseItem(
                            data = productEntity,
                            viewType = ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER.ordinal,
                        )
                    )
                }

                val halfProductList = compositeProductList.drop(2)
                val halfItemSize = halfProductList.size
                halfProductList.forEach {
                    it.showWishButton = true
                    setCommonHolderEntityField(it)
                    val productEntity = ProductEntity(shopModule, it).also(::setCommonHolderEntityField)
                    productEntity.moduleItemSize = halfItemSize
                    baseItemList.add(
                        BaseItem(
                            data = productEntity,
                            viewType = ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                            spanSize = 3,
                            sideMargin = 16,
                            middleMargin = 16,
                        )
                    )
                }
                baseItemList.addEmptyView()
            } else {
                // A set with no products still gets one empty-state item, so its tab spans the
                // title plus this item.
                baseItemList.add(
                    BaseItem(
                        data = ModuleHolderEntity().also { setCommonHolderEntityField(it) },
                        viewType = ViewHolderType.PRODUCT_MAIN_SWIPE_EMPTY_VIEW_HOLDER.ordinal,
                    )
                )
            }

            // 서브탭 인덱스 설정
            val contentSize = baseItemList.size - oldSize
            // contentSize counts the margin, the title and every item added for this set, and each
            // tab takes the running start before it advances; for example, a start of 13 with 9
            // items means the next tab starts at 22. If the tab list has no entry at this index,
            // the counter does not advance.
            currentSubTabEntity?.tabList?.getOrNull(index)?.apply {
                this.tabStartIndex = tabStartIndex
                this.tabItemCount = contentSize
                tabStartIndex += contentSize
            }
        }
    }

    /**
     * A new event cancels handling of the previous one. The current first item is found by
     * identity in the updated page list; if it is missing, or its position is unchanged, nothing
     * happens.
     */
    private fun observeEvent() {
        safetyCoroutineScope.launch {
            moduleConvertParams.eventFlow?.collectLatest { eventFlow ->
                val updatedBaseItemList = eventFlow.updatedPageBaseItemList
                val standardCustomBaseEntity = currentBaseItemList.getOrNull(0) ?: return@collectLatest
                val updatedModuleStartIndex = updatedBaseItemList.indexOfFirst { it === standardCustomBaseEntity }
                if (updatedModuleStartIndex < 0) return@collectLatest
                if (updatedModuleStartIndex == currentModuleStartIndex) return@collectLatest

                // Every tab start shifts by the same difference while tab item counts stay the
                // same; for example, a move from 20 to 25 adds 5 to each tab start.
                val indexDifference = updatedModuleStartIndex - currentModuleStartIndex
                currentModuleStartIndex = updatedModuleStartIndex
                currentSubTabEntity?.run {
                    moduleStartIndex = updatedModuleStartIndex
                    tabList.forEach {
                        it.tabStartIndex += indexDifference
                    }
                }
            }
        }
    }
}
