package com.renlavel.on.ui.recyclerview.dataset

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.retrofit.model.PromotionEntityWithTitle
import app.injection.BaseItem
import com.renlavel.on.ui.recyclerview.IFConvertProductViewItem
import com.renlavel.on.ui.recyclerview.MasterDataSet
import com.renlavel.on.ui.recyclerview.ViewTypes.Type
import com.renlavel.on.ui.recyclerview.viewholder.ProductViewItemEntity

class LotteOnDataSet : MasterDataSet(), IFConvertProductViewItem {

    /**
     * Builds two-column rows from the first plan list. Nothing is added, not even the title,
     * unless that list has at least 5 entries.
     */
    fun addPlanProductPriceListView(entity: PromotionEntityWithTitle, adult: Boolean, chrgMbShopYn: String?, mallNo: String?) {
        // 필수 데이터 생성.
        var splitItems: List<ProductItemEntity> = emptyList()

        // 데이터 파싱.
        (entity.product as ModuleInfo<ModuleItemInfo> as? ProductEntity)?.let { product ->
            // 월별납부금액 리스트가 5개 이상이여야한다.
            if ((product.items?.getOrNull(0)?.spdp?.getOrNull(0)?.planPdList?.dataList?.size ?: 0) >= 5) {
                // 1. 타이틀뷰 삽입
                addTitleView(entity.title as ModuleInfo<ModuleItemInfo>)
                // 2.월별납부금액 2개씩 컬럼을 나눈다.
                product.items?.getOrNull(0)?.spdp?.getOrNull(0)?.planPdList?.dataList?.let {
                    // count is index + 1, so a row closes after the 2nd, 4th, 6th… entry. With 7
                    // entries that gives rows (1,2), (3,4), (5,6), and the 7th is left for the
                    // odd-remainder step below.
                    for ((index, item) in it.withIndex()) {
                        val count = index + 1; // 1 부터 시작하도록 보정
                        // Sets the flags directly on the shared list entries, so the caller's
                        // objects carry adult and chrgMbShopYn afterwards.
                        item.isAdult = adult
                        item.chrgMbShopYn = chrgMbShopYn

                        // 생성된 리스트에 데이터 삽입
                        splitItems = splitItems.plus(item)


                        // 2개단위로 데이터 추가 혹은 마지막 데이터일때.
                        if (count % 2 == 0 || product.items?.getOrNull(0)?.pd?.let { it.size - 1 == index } == true) {
                            // 기존 아이템 객체 생성
                            val productEntity = ProductEntity(product.viewType)

                            // 새로운 리스트를 생성한다.
                            productEntity.items = listOf(ModuleItemInfo().apply { pd = splitItems })


                            // 추가 데이터
                            productEntity.mallNo = mallNo
                            // Each row gets the parent's moduleId and cartBtnEpsrYn, so every
                            // split row carries the same module data as the original.
                            productEntity.moduleId = product.moduleId
                            productEntity.cartBtnEpsrYn = product.cartBtnEpsrYn

                            // 2분기 아이템 추가
                            val convertItem = convertProductEntityToProductViewItemList(productEntity)

                            // If the conversion returns null, the row is still added, holding
                            // ProductViewItemEntity(null).
                            addMasterItem(
                                BaseItem(
                                    ProductViewItemEntity(convertItem?.asList()),
                                    Type.PRODUCT_TWO_VIEW_HOLDER.ordinal
                                )
                            )

                            // 리스트 리셋
                            splitItems = emptyList()
                        }
                    }
                }

                // 3.홀수의 남은데이터 처리.
                product.items?.getOrNull(0)?.spdp?.getOrNull(0)?.planPdList?.dataList?.let {
                    // 홀수여야 하고, 3개이상 이여햐 작업한다.
                    if (it.size % 2 == 1 && it.size >= 3) {
                        // 필수 데이터 생성.
                        var splitItems: List<ProductItemEntity> = emptyList()

                        // 마지막 아이템 셋팅
                        splitItems = splitItems.plus(product.items?.getOrNull(0)!!.spdp?.getOrNull(0)!!.planPdList?.dataList!![it.size - 1])


                        // 기존 아이템 객체 생성
                        val productEntity = ProductEntity(product.viewType)

                        // 새로운 리스트를 생성한다.
                        productEntity.items = listOf(ModuleItemInfo().apply { pd = splitItems })


                        // 추가 데이터
                        productEntity.mallNo = mallNo
                        productEntity.moduleId = product.moduleId
                        productEntity.cartBtnEpsrYn = product.cartBtnEpsrYn

                        // 2분기 아이템 추가
                        val convertItem = convertProductEntityToProductViewItemList(productEntity)

                        // The last entry of an odd-sized list (3 or more) is added as its own
                        // two-column row. For 7 entries, this is entry 7.
                        addMasterItem(
                            BaseItem(
                                ProductViewItemEntity(convertItem?.asList()),
                                Type.PRODUCT_TWO_VIEW_HOLDER.ordinal
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps only items whose imageUrl is not empty and writes that filtered list back into
     * item.items. If none remain, nothing is added and item is left unchanged.
     */
    fun addImageTopBanner(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            item.items?.let {
                 it.filter {
                     it.imageUrl.isNotEmpty()
                 }.takeIf { it.isNotEmpty() }?.let { filterItem ->
                     item.items = filterItem
                     addMasterItem(BaseItem(item, Type.IMAGE_TOP_BANNER_VIEW_HOLDER.ordinal))
                 }
            }
        }
    }

    /**
     * Groups products into rows of three. index restarts for each pd list, but splitItems is
     * shared across lists. Items after the last closed row are not added.
     */
    fun addProductThreeTypeView(item: ModuleInfo<ModuleItemInfo>?, adult: Boolean, chrgMbShopYn: String?) {
        // 필수 데이터 생성.
        var splitItems: List<ProductItemEntity> = emptyList()


        // 데이터 파싱.
        (item as? ProductEntity)?.let { entity ->

            entity.items?.let {
                for (i in it) {
                    i.pd?.let { modulInfoItems ->
                        if (modulInfoItems.isNotEmpty()) {
                            i.pd?.forEachIndexed() { index, pd ->

                                pd.isAdult = adult
                                // Sets the flags on the original product objects.
                                pd.chrgMbShopYn = chrgMbShopYn
                                // 생성된 리스트에 데이터 삽입
                                splitItems = splitItems.plus(pd)

                                // The row closes on the 3rd, 6th, 9th… item of a pd list. With 7
                                // items, two rows are added and the 7th stays in splitItems.
                                if (index % 3 == 2) {

                                    // 기존 아이템 객체 생성
                                    val productEntity = ProductEntity(item.viewType)

                                    // 새로운 리스트를 생성한다.
                                    productEntity.items = listOf(ModuleItemInfo().apply { this.pd = splitItems })

                                    // 추가 데이터
                                    productEntity.cartBtnEpsrYn = item.cartBtnEpsrYn


                                    addMasterItem(BaseItem(productEntity, Type.PRODUCT_PRICE_THREE_TYPE_VIEW_HOLDER.ordinal))

                                    // 리스트 리셋
                                    splitItems = emptyList()
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Puts every product from every pd list into one row with view type "ad_03". The row is added
     * whenever entity.items is non-null, even if it holds no products.
     */
    fun addAdProductThreeTypeView(item: ModuleInfo<ModuleItemInfo>?, adult: Boolean, chrgMbShopYn: String?, callBack: (String)->Unit) {
        // 필수 데이터 생성.
        var splitItems: List<ProductItemEntity> = emptyList()


        // 데이터 파싱.
        (item as? ProductEntity)?.let { entity ->
            entity.items?.let {
                for (i in it) {
                    i.pd?.let { modulInfoItems ->
                        if (modulInfoItems.isNotEmpty()) {
                            i.pd?.forEach() { pd ->
                                pd.isAdult = adult
                                pd.chrgMbShopYn = chrgMbShopYn
                                // Each product keeps a reference to callBack, so the caller's
                                // lambda stays reachable for as long as the products are.
                                pd.requestAdClickCall = callBack
                                // 생성된 리스트에 데이터 삽입
                                splitItems = splitItems.plus(pd)
                            }
                        }
                    }
                }

                // 기존 아이템 객체 생성
                val productEntity = ProductEntity("ad_03")

                // 새로운 리스트를 생성한다.
                productEntity.items = listOf(ModuleItemInfo().apply { pd = splitItems })

                // 추가 데이터
                productEntity.cartBtnEpsrYn = item.cartBtnEpsrYn


                addMasterItem(BaseItem(productEntity, Type.PRODUCT_PRICE_THREE_TYPE_VIEW_HOLDER.ordinal))
            }
        }
    }


    /**
     * Uses only the first ModuleItemInfo. Each closed group of three is passed to addMasterItem
     * with the same masterIndex.
     */
    fun addProductThreeTypeView(
        masterIndex: Int,
        item: ModuleInfo<ModuleItemInfo>?,
        adult: Boolean,
        chrgMbShopYn: String?
    ) {
        // 필수 데이터 생성.
        var splitItems: List<ProductItemEntity> = emptyList()

        // 데이터 파싱.
        (item as? ProductEntity)?.let { entity ->
            entity.items?.getOrNull(0)?.pd?.forEachIndexed { index, pd ->

                pd.isAdult = adult
                // A trailing group of fewer than three is not added. With 5 products, only one row
                // of three is inserted.
                pd.chrgMbShopYn = chrgMbShopYn
                // 생성된 리스트에 데이터 삽입
                splitItems = splitItems.plus(pd)

                // 3개단위로 데이터 추가
                if (index % 3 == 2 ) {
                    // 기존 아이템 객체 생성
                    val productEntity = ProductEntity(item.viewType)

                    // 새로운 리스트를 생성한다.
                    productEntity.items = listOf(ModuleItemInfo().apply { this.pd = splitItems })

                    // 추가 데이터 셋팅
                    productEntity.moduleId = item.moduleId
                    productEntity.cartBtnEpsrYn = item.cartBtnEpsrYn

                    addMasterItem(masterIndex, BaseItem(productEntity, Type.PRODUCT_PRICE_THREE_TYPE_VIEW_HOLDER.ordinal))

                    // 리스트 리셋
                    splitItems = emptyList()
                }
            }
        }

    }

    fun addProductSellStoreListView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, Type.PRODUCT_SELL_STORE_LIST_VIEW_HOLDER.ordinal))
        }
    }

    /**
     * Uses the same three-per-row grouping as addProductThreeTypeView, and also copies areaId onto
     * each row.
     */
    fun addProductVerticalTypeView(
        item: ModuleInfo<ModuleItemInfo>?,
        adult: Boolean,
        chrgMbShopYn: String?
    ) {
        var splitItems: List<ProductItemEntity> = emptyList()

        // 데이터 파싱.
        (item as? ProductEntity)?.let { entity ->
            entity.items?.let {
                for (i in it) {
                    i.pd?.let { modulInfoItems ->
                        if (modulInfoItems.isNotEmpty()) {
                            i.pd?.forEachIndexed() { index, pd ->

                                pd.isAdult = adult
                                pd.chrgMbShopYn = chrgMbShopYn
                                // 생성된 리스트에 데이터 삽입
                                splitItems = splitItems.plus(pd)

                                // Rows close on every third item of each pd list. Items after the
                                // last closed row are not added.
                                if (index % 3 == 2) {

                                    // 기존 아이템 객체 생성
                                    val productEntity = ProductEntity(item.viewType)

                                    // 새로운 리스트를 생성한다.
                                    productEntity.items = listOf(ModuleItemInfo().apply { this.pd = splitItems })

                                    // 추가 데이터
                                    productEntity.moduleId = item.moduleId
                                    productEntity.cartBtnEpsrYn = item.cartBtnEpsrYn
                                    productEntity.areaId = item.areaId
                                    addMasterItem(BaseItem(productEntity, Type.PRODUCT_PRICE_VERTICAL_TYPE_VIEW_HOLDER.ordinal))

                                    // 리스트 리셋
                                    splitItems = emptyList()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the other banner helpers, this one also requires at least one item. A null or empty
     * items list adds nothing.
     */
    fun addImageBanner(item: ModuleInfo<ModuleItemInfo>?) {
        if((item?.items?.size ?: 0) > 0){
            // Safe to use !! here because the size check above is only positive when item is
            // non-null.
            addMasterItem(BaseItem(item!!, Type.IMAGE_BANNER_VIEW_HOLDER.ordinal))
        }
    }

    fun addImageBannerO4O(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let { it ->
            addMasterItem(BaseItem(it, Type.IMAGE_BANNER_O4O_VIEW_HOLDER.ordinal))
        }
    }

    fun addImageBannerForSticky(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let { it ->
            addMasterItem(BaseItem(it, Type.IMAGE_BANNER_FOR_STICKY_VIEW_HOLDER.ordinal))
        }
    }

    /**
     * Uses the same view type as addImageBanner, but inserts at masterIndex and does not check
     * whether the list is empty.
     */
    fun addImageBanner(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let { it ->
            val itemInfo = BaseItem(it, Type.IMAGE_BANNER_VIEW_HOLDER.ordinal)
            addMasterItem(masterIndex, itemInfo)
        }
    }

    fun addQuickMenuView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, Type.QUICK_MENU_VIEW_HOLDER.ordinal))
        }
    }


    fun addGridQuickMenuView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, Type.QUICK_MENU_GRID_VIEW_HOLDER.ordinal))
        }
    }

    fun addSlideImageBannerTypeView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, Type.SLIDE_IMAGE_BANNER_VIEW_HOLDER.ordinal))
        }
    }

}
