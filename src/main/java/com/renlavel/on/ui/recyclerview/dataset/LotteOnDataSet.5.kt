package com.renlavel.on.ui.recyclerview.dataset

import com.renlavel.on.main.viewmodel.EventTicket
import com.renlavel.on.main.viewmodel.ExecutorOfDatasetRelativeBundle
import com.renlavel.on.retrofit.converter.entity.BestStoreEntity
import com.renlavel.on.retrofit.converter.entity.CxReco11ViewEntity
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed05ViewEntity
import com.renlavel.on.retrofit.model.DataListPromotion
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.StoreListData
import com.renlavel.on.retrofit.model.productResultData
import com.renlavel.on.ui.recyclerview.BaseAdapter
import app.injection.BaseItem
import com.renlavel.on.ui.recyclerview.IFConvertProductViewItem
import com.renlavel.on.ui.recyclerview.MasterDataSet
import com.renlavel.on.ui.recyclerview.ViewTypes.Type.*
import com.renlavel.on.ui.recyclerview.viewholder.DealPdEntity
import com.renlavel.on.retrofit.model.ProductFundingDisItem
import com.renlavel.on.ui.recyclerview.viewholder.ProductFundingDisItemEntity
import com.renlavel.on.ui.recyclerview.viewholder.SeeMoreEntity
import com.renlavel.on.ui.recyclerview.viewholder.VideoTextBannerEntity

/**
 * Builds the master item list for the recycler adapter. Each add method that takes a nullable
 * module adds nothing when it is null, and each one fixes the holder type through the enum ordinal
 * it passes.
 */
class LotteOnDataSet : MasterDataSet(), IFConvertProductViewItem {

    fun addReviewThreeView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = REVIEW_THREE_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addProductOneReviewView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = PRODUCT_ONE_REVIEW_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 최근 본 상품 담기 및 전시 모듈
     */
    fun addRecentProductView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = RECENT_PRODUCT_VIEW_HOLDER.ordinal
                )
            )
        }
    }


    /**
     * The image tab item carries both the bundle executor and the event ticket for its holder.
     */
    fun addImageTabView(
        moduleInfo: ModuleInfo<ModuleItemInfo>?,
        executorOfDatasetRelativeBundle: ExecutorOfDatasetRelativeBundle,
        eventTicket: EventTicket
    ) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = IMAGE_TAB_PRODUCT_TWO_LIST_VIEW_HOLDER.ordinal,
                    callback = executorOfDatasetRelativeBundle,
                    callExtScreenEvent = eventTicket
                )
            )
        }
    }

    /**
     * Module 1개
     */
    fun addModuleInfo(
        moduleInfo: ModuleInfo<ModuleItemInfo>?,
        viewType: Int
    ) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = viewType
                )
            )
        }
    }

    /**
     * Inserts at the given master index. This overload differs from the others only in the
     * callback type; this one takes the bundle executor plus an event ticket.
     */
    fun addModuleInfo(
        masterIndex: Int,
        moduleInfo: ModuleInfo<ModuleItemInfo>?,
        viewType: Int,
        executorOfDatasetRelativeBundle: ExecutorOfDatasetRelativeBundle,
        eventTicket: EventTicket
    ) {
        moduleInfo?.let {
            addMasterItem(
                masterIndex,
                item = BaseItem(
                    item = moduleInfo,
                    viewType = viewType,
                    callback = executorOfDatasetRelativeBundle,
                    callExtScreenEvent = eventTicket
                )
            )
        }
    }

    /**
     * This overload takes a callback receiving an event ticket, an Int and a string-keyed map.
     */
    fun addModuleInfo(masterIndex:Int, moduleInfo: ModuleInfo<ModuleItemInfo>?, viewType: Int, executorOfDatasetRelativeO4OMap: (EventTicket , Int , Map<String ,Any>) ->  Unit , eventTicket: EventTicket) {
        moduleInfo?.let {
            addMasterItem(
                masterIndex,
                item = BaseItem(
                    item = moduleInfo,
                    viewType = viewType,
                    callback = executorOfDatasetRelativeO4OMap,
                    callExtScreenEvent = eventTicket
                )
            )
        }
    }

    /**
     * This overload takes a callback receiving an event ticket, an Int, a String and a Boolean.
     */
    fun addModuleInfo(masterIndex:Int, moduleInfo: ModuleInfo<ModuleItemInfo>?, viewType: Int, executorOfDatasetRelativeO4OOnTv: (EventTicket , Int , String , Boolean) ->  Unit , eventTicket: EventTicket) {
        moduleInfo?.let {
            addMasterItem(
                masterIndex,
                item = BaseItem(
                    item = moduleInfo,
                    viewType = viewType,
                    callback = executorOfDatasetRelativeO4OOnTv,
                    callExtScreenEvent = eventTicket
                )
            )
        }
    }

    /**
     * The pick-refresh callback carries no event ticket, so the item is built without
     * callExtScreenEvent.
     */
    fun addModuleInfo(
        masterIndex: Int,
        moduleInfo: ModuleInfo<ModuleItemInfo>?,
        viewType: Int,
        executorOfDatasetRelativePickRefresh: (Int, Int, Triple<String, String, Boolean>, String, String, String, String, Any?) -> Unit
    ) {
        moduleInfo?.let {
            addMasterItem(
                masterIndex,
                item = BaseItem(
                    item = moduleInfo,
                    viewType = viewType,
                    callback = executorOfDatasetRelativePickRefresh
                )
            )
        }
    }

    /**
     * Inserts at getMasterIndex() rather than a caller-chosen index, and sets no event ticket.
     */
    fun addModuleInfo(
        moduleInfo: ModuleInfo<ModuleItemInfo>?,
        viewType: Int,
        executorOfDatasetRelativeBundle: ExecutorOfDatasetRelativeBundle
    ) {
        moduleInfo?.let {
            addMasterItem(
                getMasterIndex(),
                item = BaseItem(
                    item = moduleInfo,
                    viewType = viewType,
                    callback = executorOfDatasetRelativeBundle,
                    callExtScreenEvent = null
                )
            )
        }
    }

    /**
     * The safe cast gives a null item instead of throwing when the entity is not a ModuleInfo. The
     * master index is stored on the item itself rather than passed to addMasterItem.
     */
    private fun addPromotionCombListMoreButtonView(masterIndex: Int, moduleInfo: SeeMoreEntity): BaseItem {
        return BaseItem(
            item = moduleInfo as? ModuleInfo<ModuleItemInfo>,
            viewType = MORE_BUTTON_VIEW_HOLDER.ordinal
        ).apply { this.masterIndex = masterIndex }
    }

    fun addPromotionBanner(masterIndex: Int, promotionBannerList: DataListPromotion?) {
        promotionBannerList?.let {
            addMasterItem(
                masterIndex,
                BaseItem(
                    item = promotionBannerList,
                    viewType = IMAGE_BANNER_PROMOTION_COMB_LIST_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 뷰의 더보기 버튼 아이템을 만들어 반환 합니다.
     *
     * callback 으로 요청할 deviceId 를 전달 합니다.
     */
    fun addMoreButtonView(
        masterIndex: Int,
        moreText: String = "",
        moreCallBack: (moreDeviceId: Int, targetMasterIndex: Int, callBackPageId: String) -> Unit
    ): BaseItem {
        // Only builds and returns the item; it is not added to the master list here, so the caller
        // must add it. The module-level viewType string marks this as the see-more entity, while
        // the holder type comes from MORE_BUTTON_VIEW_HOLDER.
        return SeeMoreEntity().apply {
            viewType = "vt_see_more_add_data"              // 더보기 버튼 뷰
            // When the button fires, the callback receives the device id to request, the target
            // master index and a page id.
            setRequestMoreCallBack(moreCallBack)           // 더보기 버튼 콜백이 발생하면, 호출한 addMoreButtonView 콜백에 정보를 연결 한다.
            // The button title is read from a single ModuleItemInfo holding moreText.
            items = arrayListOf(
                ModuleItemInfo().apply {
                    text = moreText
                }
            )                                              // button title 이 필요함.
        }.run {
            BaseItem(
                item = this,
                viewType = MORE_BUTTON_VIEW_HOLDER.ordinal
            ).apply {
                this.masterIndex = masterIndex
                // Marks this entry as the more button, separate from its view type.
                this.isMore = true
            }
        }
    }

    fun addVideoTextBannerView(
        moduleInfo: ModuleInfo<ModuleItemInfo>?,
        getAdapterCallBack: (() -> BaseAdapter)?
    ) {
        moduleInfo?.let {
            (moduleInfo as VideoTextBannerEntity).apply {
                setGetAdapterCallBack(
                    callBack = getAdapterCallBack
                )
            }
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = VIDEO_TEXT_BANNER_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addVideoBanner4View(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = VIDEO_BANNER_4_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addVideoBanner5View(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = VIDEO_BANNER_5_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addGridView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            // Only "d_midcategory_01" gets the expanding grid. Every other module viewType,
            // including null, falls back to the plain grid.
            when (moduleInfo.viewType) {
                "d_midcategory_01" -> {
                    addMasterItem(
                        BaseItem(
                            item = moduleInfo,
                            viewType = GRID_EXPAND_VIEW_HOLDER.ordinal
                        )
                    )
                }
                else -> addMasterItem(
                    BaseItem(
                        item = moduleInfo,
                        viewType = GRID_VIEW_HOLDER.ordinal
                    )
                )
            }
        }
    }

    /**
     * 상품 상세 - 베네핏(배송 / 무료배송 / 부가서비스)
     */
    fun addBannerDeliveryInfoView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = PRODUCT_DELIVERY_INFO_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addContentOneView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = CONTENT_ONE_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addThemeImagesTwoView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = THEME_IMAGES_TWO_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addBackgroundImageBannerBigView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = BACKGROUND_IMAGE_BANNER_BIG_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addTodayStore(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = TODAY_STORE_VIEW_HOLDER.ordinal
                )
            )
        }
    }
    /**
     * Adds one item per funding entry, each followed by a 34 margin, including after the last. For
     * 2 entries that gives item, margin, item, margin. Modules of another type or with null items
     * add nothing. An element that is not a ProductFundingDisItem throws on the cast.
     */
    fun addProductFundingDisTypeView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        (moduleInfo as? ProductFundingDisItemEntity)?.items?.forEachIndexed { index, fundingEntity ->
            addMasterItem(
                BaseItem(
                    item = (fundingEntity as ProductFundingDisItem),
                    viewType = PRODUCT_FUNDING_DIS_VIEW_HOLDER.ordinal
                )
            )
            addMarginView(34)
        }
    }

    fun addCxRecoView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = CX_RECO_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addTimeDealTitleView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = TIME_DEAL_TITLE_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addTimeDealProductView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = TIME_DEAL_PRODUCT_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * Same holder as the single-argument overload, but inserted at the given master index.
     */
    fun addTimeDealProductView(masterIndex:Int, moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                masterIndex = masterIndex,
                item = BaseItem(
                    item = moduleInfo,
                    viewType = TIME_DEAL_PRODUCT_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addDealTwoView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = DEAL_TWO_VIEW_HOLDER.ordinal
                )
            )
        }
    }
    /**
     * Has no null guard; the entity is always added at the given index.
     */
    fun addDealTwoView(masterIndex:Int, item: DealPdEntity) {
        addMasterItem(
            masterIndex,
            BaseItem(
                item = item,
                viewType = DEAL_TWO_VIEW_HOLDER.ordinal
            )
        )
    }

    fun addDealCategoryView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = DEAL_CATEGORY_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addBestStoreView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        (moduleInfo as? BestStoreEntity)?.let {entity ->
            entity.storeList?.forEachIndexed { index, data ->
                val storeData = (data as? StoreListData)
                // Only the store at position 0 of storeList gets its title flag set to true.
                data.setShowTitle(index == 0)
                val dataSize = storeData?.sellerPdList?.dataList?.size ?: 0
                // Stores whose product list is null or empty are skipped. Sizes [0, 3] add one
                // item.
                if (0 < dataSize) {
                    addMasterItem(
                        BaseItem(
                            item = storeData,
                            viewType = BEST_STORE_VIEW_HOLDER.ordinal
                        )
                    )
                }
            }
        }
    }

    /**
     * Expands the entity into one item per product result. A module that is not a
     * CxReco11ViewEntity adds nothing.
     */
    fun addCxReco11View(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        (moduleInfo as? CxReco11ViewEntity)?.let {entity ->
            entity.productResult?.forEachIndexed { index, productResult ->
                val productResultData = (productResult as? productResultData)?.apply {
                    // Each result records its own position in productResult.
                    setFaIndex(index)
                }
                // The margin goes before every result except the first, so N results get N-1
                // margins. For 3 results: item, margin, item, margin, item.
                if (index > 0) addMarginView(16)

                addMasterItem(
                    BaseItem(
                        item = productResultData,
                        viewType = CX_RECO_11_VIEW_HOLDER.ordinal
                    )
                )
            }
        }
    }

    fun addProductRecomBrandListView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = PRODUCT_RECOM_BRANDLIST_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addCxReco07View(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = CX_RECO_07_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addProductFundingMainTypeView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = PRODUCT_FUNDING_MAIN_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addProductSellNewMyFeedView(moduleInfo: ModuleInfo<ModuleItemInfo>?, isAdult: Boolean) {
        (moduleInfo as? MyStoryFeed05ViewEntity)?.let {
            // The adult flag is set on the entity before it is added to the list.
            it.setAdult(isAdult)
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = PRODUCT_SELL_NEW_MY_FEED_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addBrandBannerView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = BRAND_BANNER_VIEW_HOLDER.ordinal
                )
            )
        }
    }
}
