package com.renlavel.on.ui.recyclerview.dataset

import com.renlavel.on.retrofit.converter.entity.BuyOftenData
import com.renlavel.on.retrofit.converter.entity.DSearch04ProductItem
import com.renlavel.on.retrofit.converter.entity.DeliveryEndTimeDataEntity
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.DealProductSwipeEntity
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.retrofit.model.RecoRecommendProduct
import com.renlavel.on.retrofit.model.RecoRefreshData
import app.injection.BaseItem
import com.renlavel.on.ui.recyclerview.IFConvertProductViewItem
import com.renlavel.on.ui.recyclerview.MasterDataSet
import com.renlavel.on.ui.recyclerview.ViewTypes
import com.renlavel.on.ui.recyclerview.viewItem.MediaType
import com.renlavel.on.ui.recyclerview.viewItem.ProductType
import com.renlavel.on.ui.recyclerview.viewItem.ProductViewItem
import com.renlavel.on.ui.recyclerview.viewholder.AdImageBannerEntity
import com.renlavel.on.ui.recyclerview.viewholder.DealProductCombOneImageEntity
import com.renlavel.on.ui.recyclerview.viewholder.DealProductCombTwoItemEntity
import com.renlavel.on.ui.recyclerview.viewholder.DealProductCombTwoTopEntity
import com.renlavel.on.ui.recyclerview.viewholder.GridCategoryItem
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerListedItemData
import com.renlavel.on.ui.recyclerview.viewholder.LiveItem
import com.renlavel.on.ui.recyclerview.viewholder.LiveSubItem
import com.renlavel.on.ui.recyclerview.viewholder.RecoTitleEntity
import com.renlavel.on.ui.recyclerview.viewholder.SeeMoreEntity
import com.renlavel.on.ui.recyclerview.viewholder.TitleEntity
import com.renlavel.on.util.getNumberWithThousandsFormat

// Builders that convert product data and add the banner, title, recommendation and deal views
// to the master data set.
class LotteOnDataSet : MasterDataSet(), IFConvertProductViewItem {

    /**
     * Maps a search product into a ProductViewItem; returns null when productItem is null, and any
     * missing text field becomes an empty string.
     */
    override fun convertDSearch04ProductItemToProductViewItem(productItem: DSearch04ProductItem?, moduleId: String, mallNo: String, isAdult: Boolean, cartBtnEpsrYn: String?): ProductViewItem? {
        productItem?.let {
            val itemId = productItem.sItemId ?: ""
            val spdId = productItem.spdId ?: ""
            val productCtgId = productItem.id  ?: ""
            val brandNameProductBadge = productItem.brandName ?: ""
            val brandId = productItem.brandNo ?: ""
            val productName = productItem.goodsName  ?: ""
            val productUpCd = ""
            val productType = ProductType.NORMAL
            var isUnderAgeForProductBadge = false
            // False only when the user is not adult and ageLmtCd is exactly "19"; for an adult
            // user it is always true.
            isUnderAgeForProductBadge = if(!isAdult) {
                !(!productItem.ageLmtCd.isNullOrEmpty() && productItem.ageLmtCd == "19")
            } else {
                true
            }
            val nolimitImgPrdId = ""
            // A video URL takes precedence over a 360 id, and IMAGE is used when both are empty.
            val mediaType = if(!productItem.videoUrl.isNullOrEmpty()) MediaType.VIDEO else {
                if(!productItem.img360Id.isNullOrEmpty()) MediaType.BELTEVIK else MediaType.IMAGE
            }
            // A null index gives orderNo the text "null", while the index argument below falls
            // back to 0.
            val orderNo =productItem.index.toString()
            val productAttr = ""
            val discountProductBadge = false
            val discountProductText = ""
            val paymentOfferProductBadge = false
            val giftProductBadge = false

            // With an empty brand the description is the goods name alone; brand "Nike" and name
            // "Shoes" give "Nike Shoes".
            val productDesc = if (brandNameProductBadge.isNullOrEmpty()){
                productItem.goodsName ?: ""
            } else {
                brandNameProductBadge + " " + (productItem.goodsName ?: "")
            }
            // A null sale price is formatted as "0".
            val price = getNumberWithThousandsFormat(productItem.salePrice ?: "0")

            // Only the exact value "Y" shows the cart badge; null or any other value hides it.
            val isDisplayCartBadge = cartBtnEpsrYn == "Y"
            val broadcastType = productItem.bcstCoDvsCd ?: ""

            return ProductViewItem(moduleId = moduleId, itemId = itemId, spdId = spdId, sItemId = "", productCtgId = productCtgId, productId = "", productUpCd = productUpCd, brandNameProductBadge = brandNameProductBadge, brandId = brandId, nolimitImgPrdId = nolimitImgPrdId, productName = productName, productAttr = productAttr, productType = productType, isUnderAgeForProductBadge = isUnderAgeForProductBadge, imgUrl = productItem.imgUrl ?: "", mediaType = mediaType, showMediaButton = true, orderNo = orderNo, discountProductBadge = discountProductBadge,
                discountProductText = discountProductText, newProductBadge = true, productDesc = productDesc, brandName = brandNameProductBadge, paymentOfferProductBadge = paymentOfferProductBadge,
                paymentOfferProductInfo = null, giftProductBadge = giftProductBadge, isDisplayLikeBadge = false, isDisplayCartBadge = isDisplayCartBadge,
                freePriceProductBadge = false, price = price, broadcastType = broadcastType,
                 mallNo = mallNo, index = productItem.index?:0)

        }
        // Reached only when productItem is null.
        return null
    }

    /**
     * Inserts at materIndex, which defaults to the current masterIndex.
     */
    fun addGridCategoryView(materIndex: Int = this.masterIndex, item: GridCategoryItem) {
        addMasterItem(materIndex, BaseItem(item.apply { }, ViewTypes.Type.GRID_CATEGORY_VIEW_HOLDER.ordinal))
    }

    fun addImageBannerFashionMagazineView(materIndex: Int = this.masterIndex, item: AdImageBannerEntity) {
        // Modules image_banner_15 and image_banner_20 use the fashion magazine layout; every other
        // module id uses the big magazine layout.
        when(item.moduleId){
            "image_banner_15", "image_banner_20" -> {
                addMasterItem(materIndex, BaseItem(item.apply { }, ViewTypes.Type.IMAGE_BANNER_FASHION_MAGAZINE_VIEW_HOLDER.ordinal))
            }

            else -> {
                addMasterItem(materIndex, BaseItem(item.apply { }, ViewTypes.Type.IMAGE_BANNER_BIG_MAGAZINE_VIEW_HOLDER.ordinal))
            }
        }

    }

    /**
     * Appends without an explicit position, unlike the index-taking builders.
     */
    fun addLiveBroadcastProductView(item : LiveItem) {
        addMasterItem(BaseItem(item.apply { }, ViewTypes.Type.LIVE_BROADCAST_PRODUCT_VIEW_HOLDER.ordinal))
    }

    fun addLiveSubView(masterIndex : Int = this.masterIndex, item : LiveSubItem) {
        addMasterItem(masterIndex, BaseItem(item.apply {  }, ViewTypes.Type.LIVE_SUB_VIEW_HOLDER.ordinal, true), true)
    }

    /**
     * A null item adds nothing.
     */
    fun addLiveDividerView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let{
            addMasterItem(masterIndex, BaseItem(item.apply {  }, ViewTypes.Type.LIVE_DIVIDER_VIEW_HOLDER.ordinal, true), true)
        }
    }

    fun addSearchBestCategoryView(item : ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    it.apply { },
                    ViewTypes.Type.SEARCH_BEST_CATEGORY_VIEW_HOLDER.ordinal
                )
            )
        }
    }
    fun addSearchBestProductView(masterIndex: Int, productEntity: ProductEntity) {


        addMasterItem(masterIndex, BaseItem(productEntity.apply {  }, ViewTypes.Type.SEARCH_BEST_PRODUCT_ITEM_VIEW_HOLDER.ordinal))
    }

    /**
     * Unlike addLiveDividerView, a null item is not filtered and is still added as a row.
     */
    fun addSearchBestEmptyProductView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        addMasterItem(masterIndex, BaseItem(item.apply { }, ViewTypes.Type.SEARCH_BEST_EMPTY_PRODUCT_ITEM_VIEW_HOLDER.ordinal))
    }

    /**
     * Nothing is added, not even the bottom margin, when the module or its items list is null.
     */
    fun addImageBannerListedView(item : ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            it.items?.let { items ->
                val moduleId = it.moduleId ?: ""
                // Shows at most 5 banners; each row carries its own index and the capped count.
                val datasize = if(items.size > 5) 5 else items.size
                for(index in 0 until datasize) {
                    addMasterItem(BaseItem(
                        ImageBannerListedItemData(index, datasize, moduleId, items.getOrNull(index)).apply {  },
                        ViewTypes.Type.IMAGE_BANNER_LISTED_VIEW_HOLDER.ordinal))
                }

                // With 8 items, rows 0 to 4 are shown, the first item's text becomes "전체보기(5/8)",
                // and the see-more entity receives all 8 items.
                if(items.size > 5) {
                    // The first item's text is set after its row was already built from it.
                    items.getOrNull(0)?.let { first ->
                        first.text = "전체보기($datasize/${items.size})"
                    }
                    val entity = SeeMoreEntity("vt_see_more_image_banner_17")
                    entity.items = items
                    addMoreButtonView(entity)
                }

                // Also added when items is empty, so an empty list yields only this margin.
                addMarginView(36)
            }
        }

    }
    fun addCxReco15TitleView(
        emphasis: String,
        fullTxt: String,
        moduleId: String,
        brdNm: String? = null,
        brdNo: String? = null,
        cartBtnEpsrYn: String? = null,
        isShowAllview: Boolean = false,
        moduleMallNo : String? = null
    ) {
        // Builds a title whose emphasis list has a single entry, the given emphasis text.
        val entity = TitleEntity()
        entity.moduleId = moduleId
        entity.cartBtnEpsrYn = cartBtnEpsrYn
        entity.showAllview = isShowAllview
        entity.mallNo = moduleMallNo
        entity.viewType = "vt_title_main_all_view"
        entity.items = listOf(
            CustomTitleItem(
                mainText = fullTxt,
                emphasisText = listOf(emphasis)
            )
        )

        addMasterItem(BaseItem(entity, ViewTypes.Type.TITLE_VIEW_HOLDER.ordinal))
    }

    fun addCxReco04TitleView(
        emphasis: String,
        fullTxt: String,
        moduleId: String,
        brdNm: String? = null,
        brdNo: String? = null,
        cartBtnEpsrYn: String? = null,
        isShowAllview: Boolean = false,
        subTabIndex: Int = 0,
        mallNo : String
    ) {
        // Same title layout as addCxReco15TitleView, but this entity also carries the brand and
        // the sub-tab index.
        val entity = RecoTitleEntity()
        entity.moduleId = moduleId
        entity.cartBtnEpsrYn = cartBtnEpsrYn
        entity.brdNm = brdNm
        entity.brdNo = brdNo
        // Always true here, whatever isShowAllview is passed.
        entity.showAllview = true
        entity.subTabIndex = subTabIndex
        entity.viewType = "vt_title_main_all_view"
        entity.items = listOf(
            CustomTitleItem(
                mainText = fullTxt,
                emphasisText = listOf(emphasis)
            )
        )
        entity.mallNo = mallNo
        addMasterItem(BaseItem(entity, ViewTypes.Type.CX_RECO_TITLE_VIEW_HOLDER.ordinal))
    }

    fun addCxRecoTitleSwipeView(recoRecommendProduct: RecoRecommendProduct) {
        addMasterItem(BaseItem(recoRecommendProduct, ViewTypes.Type.RECO_TITLE_SWIPE_VIEW_HOLDER.ordinal))
    }

    fun addRecoRefreshView(item: RecoRefreshData) {
        addMasterItem(BaseItem(item, ViewTypes.Type.RECO_REFRESH_VIEW_HOLDER.ordinal))
    }

    fun addDealProductSwipeView(item: DealProductSwipeEntity) {
        addMasterItem(BaseItem(item, ViewTypes.Type.DEAL_PRODUCT_SWIPE_VIEW_HOLDER.ordinal))
    }

    fun addDealProductCombOneImageView(dealProductCombOneImageEntity: DealProductCombOneImageEntity) {
        addMasterItem(BaseItem(dealProductCombOneImageEntity, ViewTypes.Type.DEAL_PRODUCT_COMB_ONE_IMAGE_HOLDER.ordinal))
    }

    /**
     * productItemEntity may be null and is added as it is.
     */
    fun addDealProductCombOneView(productItemEntity: ProductItemEntity?) {
        addMasterItem(BaseItem(productItemEntity, ViewTypes.Type.DEAL_PRODUCT_COMB_ONE_ITEM_HOLDER.ordinal))
    }

    fun addDealProductCombTwoTopView(dealProductCombTwoTopEntity: DealProductCombTwoTopEntity) {
        addMasterItem(BaseItem(dealProductCombTwoTopEntity, ViewTypes.Type.DEAL_PRODUCT_COMB_TWO_TOP_HOLDER.ordinal))
    }

    fun addDealProductCombTwoItemView(dealProductCombTwoItemEntity: DealProductCombTwoItemEntity) {
        addMasterItem(BaseItem(dealProductCombTwoItemEntity, ViewTypes.Type.DEAL_PRODUCT_COMB_TWO_ITEM_HOLDER.ordinal))
    }

    fun addWishTitleSwipeView(item: BuyOftenData) {
        addMasterItem(BaseItem(item, ViewTypes.Type.WISH_TITLE_SWIPE_VIEW_HOLDER.ordinal))
    }

    fun addDeliveryEndTimeView(item: DeliveryEndTimeDataEntity) {
        addMasterItem(BaseItem(item, ViewTypes.Type.DELIVERY_END_TIME_VIEW_HOLDER.ordinal))
    }

    fun addMyDeliveryGridItemView(item: ModuleInfo<ModuleItemInfo>) {
        addMasterItem(BaseItem(item, ViewTypes.Type.MY_DELIVERY_GRID_VIEW_HOLDER.ordinal))
    }

    fun addMyDeliveryAddressView(item: ModuleInfo<ModuleItemInfo>) {
        addMasterItem(BaseItem(item, ViewTypes.Type.MY_DELIVERY_ADDRESS_VIEW_HOLDER.ordinal))
    }

}
