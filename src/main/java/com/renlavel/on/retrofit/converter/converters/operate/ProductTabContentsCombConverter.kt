/*
 * Builds a tabbed product module from an asynchronously received response: a header row, a sticky
 * sub-tab bar, then each tab's title, banner and product swipe list blocks separated by dividers,
 * closed by a bottom divider. While building, it records for each tab where its items start in the
 * page list and how many there are, so the tab bar can follow scrolling. The steps must run in the
 * order header, tabs, contents, because tab ranges are measured from the items already added.
 * After the list is sent, it listens for page list updates and shifts those stored positions when
 * the module moves.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import androidx.compose.runtime.internal.StabilityInferred
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.DividerEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductTabContentsTitleEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductThemeImageBannerEntity
import app.injection.BaseItem
import injection.ViewHolderType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.sticky.ModuleType
import app.sticky.StickyTabData
import app.sticky.TabController

@StabilityInferred(parameters = 0)
class ProductTabContentsCombConverter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<ProductTabContentsCombResponse>(moduleConvertParams) {

    override val classInfo = ProductTabContentsCombResponse::class.java

    /**
     * Page index of this module's first item; it starts at the given start index and is updated
     * when list updates show the module has moved.
     */
    private var currentModuleStartIndex = moduleConvertParams.moduleStartIndex
    /**
     * Set while building the sub-tab bar; while it is null, tab ranges are not recorded and list
     * updates shift nothing.
     */
    private var currentSubTabEntity: TabController? = null
    private var tabList: List<ProductTabContentsCombResponse.Data.Tab>? = null

    private fun addHeaderView(baseItemList: MutableList<BaseItem>, response: ProductTabContentsCombResponse) {
        ProductTabContentsCombHeader(
            title = response.data?.title?.text,
            subTitle = response.data?.subTitle?.text,
        ).apply {
            setCommonHolderEntityField(this)
            showModuleImpression = true
        }.let { entity ->
            baseItemList.add(BaseItem(entity, ViewHolderType.PRODUCT_TAB_CONTENTS_COMB_HEADER_VIEW_HOLDER.ordinal))
        }
    }

    /**
     * The first tab is marked selected; the controller is kept for range bookkeeping and handed to
     * the sub-tab listener when one is present.
     */
    private fun addSubTabView(baseItemList: MutableList<BaseItem>, tabList: List<ProductTabContentsCombResponse.Data.Tab>) {
        TabController(
            tabList = tabList.mapIndexed { index, tab ->
                StickyTabData(
                    tabName = tab.tabName.orEmpty(),
                    isSelected = index == 0,
                    moduleContentAnalysisJsonData = tab.tabAnalysisJsonData,
                )
            },
            moduleType = ModuleType.PRODUCT_TAB_MIX_STICKY_VIEW,
        ).apply {
            setCommonHolderEntityField(this)
            shouldCheckTabSelectionFromScrolling = true

            addMarginView(baseItemList, 8)
            baseItemList.add(BaseItem(this, ViewHolderType.PRODUCT_TAB_MIX_SUB_TAB_VIEW_HOLDER.ordinal))

            currentSubTabEntity = this
            moduleConvertParams.subTabListener?.attachModule(this)
        }
    }

    private fun addContentView(baseItemList: MutableList<BaseItem>, tabList: List<ProductTabContentsCombResponse.Data.Tab>) {
        // Content starts after everything already in the list, so with a module start of 10 and 3
        // items added before, the first tab starts at 13.
        var currentTabStartIndex = moduleConvertParams.moduleStartIndex + baseItemList.size
        tabList.forEachIndexed { tabIndex, tab ->
            val beforeAddSize = baseItemList.size
            tab.tabData?.forEachIndexed { tabDataIndex, tabData ->
                if (tabIndex > 0 || tabDataIndex > 0) {
                    DividerEntity(
                        backgroundColor = R.color.lightgray3,
                        height = 1,
                        topMargin = 0,
                        bottomMargin = 0,
                        startMargin = 16,
                        endMargin = 16,
                        paddingTop = 0,
                        paddingBottom = 0,
                    ).let { entity ->
                        baseItemList.add(BaseItem(entity, ViewHolderType.DIVIDER_VIEW_HOLDER.ordinal))
                    }
                }

                // A title row is added only when both the title text and the title image are
                // present; the banner below follows the same rule.
                tabData.shopTitleText?.let { shopTitle ->
                    tabData.shopTitleImage?.let { shopTitleImage ->
                        ProductTabContentsTitleEntity(
                            title = shopTitle.text,
                            imgFullUrl = shopTitleImage.imgFullUrl,
                            lnkUrl = shopTitleImage.lnkUrl,
                            moduleContentAnalysisJsonData = shopTitle.moduleContentAnalysisJsonData,
                        ).let { entity ->
                            setCommonHolderEntityField(entity)
                            baseItemList.add(BaseItem(entity, ViewHolderType.PRODUCT_TAB_COMB_HEADER_TITLE_VIEW_HOLDER.ordinal))
                        }
                    }
                }

                tabData.shopBannerText?.let { shopBannerText ->
                    tabData.shopBannerImage?.let { shopBannerImage ->
                        ProductThemeImageBannerEntity(
                            title = shopBannerText.text,
                            imgFullUrl = shopBannerImage.imgFullUrl,
                            lnkUrl = shopBannerImage.lnkUrl,
                            imgAltCnts = null,
                            moduleContentAnalysisJsonData = shopBannerImage.moduleContentAnalysisJsonData,
                            moduleContentAnalysisJsonDataTitle = shopBannerText.moduleContentAnalysisJsonData,
                            useAnimation = false,
                        ).let { entity ->
                            setCommonHolderEntityField(entity)
                            baseItemList.add(BaseItem(entity, ViewHolderType.PRODUCT_THEME_IMAGE_BANNER_VIEW_HOLDER.ordinal))
                        }
                    }
                }

                // The swipe list is added only when the block has products, and each product gets
                // the shared holder fields.
                if (!tabData.pdList.isNullOrEmpty()) {
                    ProductMainSwipeListEntity(
                        productItemList = tabData.pdList,
                        isMoreVisible = false,
                    ).apply {
                        setCommonHolderEntityField(this)
                        // The first block gets 21, a later last block gets 29, and others get 21;
                        // with three blocks that gives 21, 21, 29, while a single block gets 21
                        // because the first branch matches first.
                        pageSize = when {
                            tabDataIndex <= 0 -> 21
                            tabDataIndex == tab.tabData.lastIndex -> 29
                            else -> 21
                        }
                        productItemList?.forEach { productItem ->
                            setCommonHolderEntityField(productItem)
                        }
                    }.let { entity ->
                        baseItemList.add(BaseItem(entity, ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER.ordinal))
                    }
                }
            }

            currentSubTabEntity?.let { subTabEntity ->
                subTabEntity.tabList?.getOrNull(tabIndex)?.let { targetTab ->
                    val size = baseItemList.size - beforeAddSize
                    targetTab.tabStartIndex = currentTabStartIndex
                    targetTab.tabItemCount = size
                    currentTabStartIndex += size
                }
            }
        }
    }

    // Shifts the module and tab start indexes when this module moves within the page list
    private fun observeEvent() {
        safetyCoroutineScope.launch {
            moduleConvertParams.listUpdatedFlow?.collect { info ->
                val firstBaseItem = currentBaseItemList.getOrNull(0) ?: return@collect
                val newModuleIndex = info.updatedPageBaseItemList.indexOfFirst { it === firstBaseItem }
                if (newModuleIndex < 0 || newModuleIndex == currentModuleStartIndex) {
                    return@collect
                }

                // If the module moved from 10 to 14, the offset of 4 moves a tab starting at 13 to
                // 17.
                val offset = newModuleIndex - currentModuleStartIndex
                currentModuleStartIndex = newModuleIndex

                currentSubTabEntity?.let { subTabEntity ->
                    subTabEntity.moduleStartIndex = currentModuleStartIndex + 1
                    subTabEntity.moduleSize = currentBaseItemList.size - 1

                    subTabEntity.tabList.forEach { tab ->
                        tab.tabStartIndex += offset
                    }
                }
            }
        }
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: ProductTabContentsCombResponse) {
        super.onReceiveAsyncDataResponse(requestUrl, response)

        val tabList = response.data?.tabList
        if (tabList.isNullOrEmpty()) {
            // A null or empty tab list yields an empty module instead of a header with no tabs.
            sendEmptyModuleData()
        } else {
            this.tabList = tabList
            enableImpression = PropertyBundleHelper.isSectionName(moduleId)

            val createdBaseItemList = mutableListOf<BaseItem>()

            addHeaderView(createdBaseItemList, response)
            addSubTabView(createdBaseItemList, tabList)
            addContentView(createdBaseItemList, tabList)

            DividerEntity(
                backgroundColor = R.color.lightgray3,
                height = 1,
                paddingTop = 0,
                paddingBottom = 8,
            ).let { entity ->
                createdBaseItemList.add(BaseItem(entity, ViewHolderType.DIVIDER_VIEW_HOLDER.ordinal))
            }

            // Same range as in observeEvent: module start plus one and the item count minus one,
            // leaving out the header.
            currentSubTabEntity?.let { entity ->
                entity.moduleStartIndex = currentModuleStartIndex + 1
                entity.moduleSize = createdBaseItemList.size - 1
            }

            observeEvent()
            sendNewBaseItemList(createdBaseItemList)
        }
    }
}
