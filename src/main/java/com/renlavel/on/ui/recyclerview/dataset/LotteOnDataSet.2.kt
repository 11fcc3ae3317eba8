package com.renlavel.on.ui.recyclerview.dataset

import com.renlavel.on.lotteplus.retrofit.model.O4ODataEntity
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule14Dt
import com.renlavel.on.lotteplus.retrofit.model.PdModule14
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.PdListEntity
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.ui.recyclerview.BaseAdapter
import app.injection.BaseItem
import com.renlavel.on.ui.recyclerview.IFConvertProductViewItem
import com.renlavel.on.ui.recyclerview.MasterDataSet
import com.renlavel.on.ui.recyclerview.ViewTypes
import com.renlavel.on.ui.recyclerview.viewholder.ProductViewItemEntity

class LotteOnDataSet : MasterDataSet(), IFConvertProductViewItem {

    fun addO4OServiceIntroduceView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.O4O_SERVICE_INTRODUCE_VIEW_HOLDER.ordinal))
        }
    }

    fun addO4o18OnTvTabList(item: ModuleInfo<ModuleItemInfo>?, callBack: (() -> BaseAdapter)?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.ON_TV_TAB_LIST_VIEW_HOLDER.ordinal))
        }
    }

    fun addO4o18OnTvCotentList(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.ON_TV_CONTENT_LIST_VIEW_HOLDER.ordinal))
        }
    }

    fun addRegularStoreListView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.REGULAR_STORE_LIST_VIEW_HOLDER.ordinal))
        }
    }

    fun addDepartmentShoppingInfo(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.DEPARTMENT_SHOPPING_INFO_LIST_VIEW_HOLDER.ordinal))
        }
    }

    //단골매장 배너
    fun addRegularStoreBannerView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.REGULAR_STORE_BANNER_VIEW_HOLDER.ordinal))
        }
    }

    //단골매장 설정 콘텐츠
    fun addRegularStoreSettingView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.REGULAR_STORE_SETTING_VIEW_HOLDER.ordinal))
        }
    }

    //단골매장 앱카드 결제바코드
    fun addBarcodePaymentView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.BARCODE_PAYMENT_VIEW_HOLDER.ordinal))
        }
    }

    fun addAffiliateEventInformationView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.AFFILIATE_EVENT_INFO_VIEW_HOLDER.ordinal))
        }
    }

    fun addNonStoreAffiliateEventInformationView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.NON_STORE_AFFILIATE_EVENT_INFO_VIEW_HOLDER.ordinal))
        }
    }

    fun addO4LobsCouponHeaderView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.O4_LABS_COUPON_HEADER_VIEW_HOLDER.ordinal))
        }
    }

    /**
     * The products are grouped two at a time, and each group becomes one list item. For 5 products
     * the groups are [0,1], [2,3] and [4], because a group is closed at every even count and at
     * the last index. Any element that is not a PdModule14 throws a ClassCastException.
     */
    fun addO4LobsCouponProductsView(item: ModuleInfo<ModuleItemInfo>?) {
        val dataAny = (item as? O4ODataEntity)?.dataAny

        dataAny?.let { data ->
            if (data is O4Omodule14Dt)
            {
                var tempPdList : MutableList<PdModule14> = mutableListOf()
                // This is read once, so every group is inserted at the same master position rather
                // than after the previous group.
                val itemIndex = masterIndex

                data.pdList?.mapIndexed { index, itemInfo ->

                    tempPdList.add(itemInfo as PdModule14)

                    val currentIndex = index
                    val newIndex = currentIndex + 1

                    // With no pdList nothing is added. A single product still makes one group,
                    // because index 0 is the last index.
                    if(newIndex % 2 == 0 || data.pdList?.size?.minus(1) == currentIndex) {

                        val itemO4OData = O4ODataEntity()
                        val O4Omodule14Dt = O4Omodule14Dt()

                        O4Omodule14Dt.pdList = tempPdList
                        itemO4OData.dataAny = O4Omodule14Dt

                        // The extra flag is true from the fourth group onward. For 7 products, the
                        // last group closes at index 6, so newIndex is 7 and the flag is true.
                        addMasterItem(itemIndex, BaseItem(itemO4OData, ViewTypes.Type.O4_LABS_COUPON_PRODUCT_VIEW_HOLDER.ordinal, newIndex > 6), newIndex > 6)

                        // 다음에 왔을 때 새로 넣어야 함.
                        tempPdList = mutableListOf()
                    }
                }
            }
        }
    }

    fun addO4OSmartCouponBookView(item : ModuleInfo<ModuleItemInfo>?) {

        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.O4O_SMART_COUPON_BOOK_VIEW_HOLDER.ordinal))
        }
    }

    fun addMoreListView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.MORE_LIST_VIEW_HOLDER.ordinal))
        }
    }

    /**
     * Returns the number of two-product rows added, or 0 when item is not a ProductEntity or has
     * no products.
     */
    fun addProductPriceListViewRenew(item: ModuleInfo<ModuleItemInfo>?, adult: Boolean, chrgMbShopYn: String?) : Int {
        var productEntityList = listOf<ProductItemEntity>()
        var addedCount = 0
        (item as? ProductEntity)?.items?.map { info ->
            if (info.pd.isNullOrEmpty() == false) {
                val moduleItemSize = info.pd?.size
                info.pd?.mapIndexed { index, pd ->
                    val newIndex = index + 1
                    // This mutates the incoming product. moduleItemIndex and moduleItemSize are
                    // counted within this entry's pd only, not across all entries.
                    productEntityList += listOf((pd as ProductItemEntity).apply {
                        this.isAdult = adult
                        this.chrgMbShopYn = chrgMbShopYn
                        this.moduleItemIndex = index
                        this.moduleItemSize = moduleItemSize
                    })

                    // Odd positions wait for their partner unless they are the last product.
                    if(newIndex % 2 != 0 && info.pd?.size?.minus(1) != index) {
                        return@mapIndexed
                    }

                    val productEntity = ProductEntity(item.viewType)
                    val moduleItemInfo = ModuleItemInfo()
                    moduleItemInfo.pd = productEntityList
                    productEntity.items = listOf(moduleItemInfo)
                    productEntity.moduleId = item.moduleId
                    productEntity.mallNo = item.mallNo
                    productEntity.cartBtnEpsrYn = item.cartBtnEpsrYn
                    productEntity.areaId = item.areaId

                    val itemArray = convertProductEntityToProductViewItemList(productEntity)
                    addMasterItem(
                        BaseItem(
                            ProductViewItemEntity(itemArray?.asList()),
                            ViewTypes.Type.PRODUCT_TWO_VIEW_HOLDER.ordinal
                        )
                    )
                    // Reassigning keeps the list already handed to moduleItemInfo.pd out of the
                    // next group.
                    productEntityList = listOf()
                    addedCount++

                }
            }
        }
        return addedCount
    }

    /**
     * Only the first entry of items is used. Every group goes to the same given masterIndex.
     */
    fun addProductPriceListViewMasterIndex(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?, isAdult: Boolean, chrgMbShopYn: String?) {
        var productEntityList = listOf<ProductItemEntity>()
        (item as? ProductEntity)?.items?.let { itemList ->
            itemList.getOrNull(0)?.let { info ->
                info.pd?.mapIndexed { index, pd ->
                    val newIndex = index + 1
                    productEntityList += listOf((pd as ProductItemEntity).apply {
                        this.isAdult = isAdult
                        this.chrgMbShopYn = chrgMbShopYn
                    })

                    if(newIndex % 2 != 0 && itemList.getOrNull(0)?.pd?.size?.minus(1) != index) {
                        return@mapIndexed
                    }

                    val productEntity = ProductEntity(item.viewType)
                    val moduleItemInfo = ModuleItemInfo()
                    moduleItemInfo.pd = productEntityList
                    productEntity.items = listOf(moduleItemInfo)
                    productEntity.mallNo = item.mallNo
                    productEntity.moduleId = item.moduleId
                    productEntity.cartBtnEpsrYn = item.cartBtnEpsrYn
                    productEntity.areaId = item.areaId

                    val itemArray = convertProductEntityToProductViewItemList(productEntity)
                    addMasterItem(masterIndex,
                        BaseItem(
                            ProductViewItemEntity(itemArray?.asList()),
                            ViewTypes.Type.PRODUCT_TWO_VIEW_HOLDER.ordinal
                        )
                    )
                    productEntityList = listOf()

                }
            }
        }
    }

    /**
     * The flags are set on the products in place. The whole entity then becomes one swipe row,
     * with no pairing.
     */
    fun addRecoProductListView(item: ModuleInfo<ModuleItemInfo>?, isAdult: Boolean, chrgMbShopYn: String?) {
        (item as? PdListEntity)?.let { pdListEntity ->
            pdListEntity.pdList?.map {
                it.isAdult = isAdult
                it.chrgMbShopYn = chrgMbShopYn
            }

            addMasterItem(
                BaseItem(
                    item,
                    ViewTypes.Type.CX_RECO_PRODUCT_SWIPE_TEN_LIST_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * Nothing is added to the master list here. The rows are only built and returned, each tagged
     * with masterIndex. mallNo comes from the parameter, not from item.
     */
    fun getItemsForProductPriceListView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?, isAdult: Boolean, chrgMbShopYn: String?, mallNo: String?): List<BaseItem> {
        val items : MutableList<BaseItem> = mutableListOf()
        var productEntityList = listOf<ProductItemEntity>()
        (item as? ProductEntity)?.items?.let { itemList ->
            itemList.getOrNull(0)?.let { info ->
                info.pd?.mapIndexed { index, pd ->
                    val newIndex = index + 1
                    productEntityList += listOf((pd as ProductItemEntity).apply {
                        this.isAdult = isAdult
                        this.chrgMbShopYn = chrgMbShopYn
                    })

                    if(newIndex % 2 != 0 && itemList.getOrNull(0)?.pd?.size?.minus(1) != index) {
                        return@mapIndexed
                    }

                    val productEntity = ProductEntity(item.viewType)
                    val moduleItemInfo = ModuleItemInfo()
                    moduleItemInfo.pd = productEntityList
                    productEntity.items = listOf(moduleItemInfo)
                    productEntity.mallNo = mallNo
                    productEntity.moduleId = item.moduleId
                    productEntity.areaId = item.areaId
                    productEntity.cartBtnEpsrYn = item.cartBtnEpsrYn

                    val itemArray = convertProductEntityToProductViewItemList(productEntity)
                    items.add(BaseItem(ProductViewItemEntity(itemArray?.asList()), ViewTypes.Type.PRODUCT_TWO_VIEW_HOLDER.ordinal).apply {
                        this.masterIndex = masterIndex
                    })
                    productEntityList = listOf()

                }
            }
        }
        return items
    }

    // 모든 상품 쌍을 첫 쌍을 추가할 때의 master index 위치에 sticky 아이템으로 추가함
    fun addProductPriceListViewForStickyRenew(item: ModuleInfo<ModuleItemInfo>?, adult: Boolean, chrgMbShopYn: String?) : Int {
        var productEntityList = arrayListOf<ProductItemEntity>()
        // This is set lazily at the first closed group. Later groups reuse that position even if
        // masterIndex changes after the insertions.
        var index = -1
        var listCount = 0
        (item as? ProductEntity)?.items?.getOrNull(0)?.pd?.mapIndexed { idx, pd ->
            val newIndex = idx + 1
            productEntityList.add((pd as ProductItemEntity).apply {
                this.isAdult = adult
                this.chrgMbShopYn = chrgMbShopYn
            })

            if(newIndex % 2 != 0 && item.items?.getOrNull(0)?.pd?.size?.minus(1) != idx) {
                return@mapIndexed
            }

            if (index < 0) index = masterIndex

            val productEntity = ProductEntity(item.viewType)
            productEntity.moduleId = item.moduleId
            productEntity.mallNo = item.mallNo
            val moduleItemInfo = ModuleItemInfo()
            // The group gets its own copy, so the later reset cannot reach it.
            moduleItemInfo.pd = ArrayList(productEntityList)
            productEntity.items = listOf(moduleItemInfo)
            productEntity.cartBtnEpsrYn = item.cartBtnEpsrYn

            val itemArray = convertProductEntityToProductViewItemList(productEntity)
            addMasterItem(
                index, BaseItem(
                    ProductViewItemEntity(itemArray?.asList()),
                    ViewTypes.Type.PRODUCT_TWO_VIEW_FOR_STICKY_VIEW_HOLDER.ordinal,
                    idx > 3
                ),
                true
            )

            // 다음에 왔을 때 새로 넣어야 함.
            listCount++
            productEntityList = arrayListOf()
        }
        return listCount
    }

}
