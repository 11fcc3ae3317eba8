package com.renlavel.on.ui.recyclerview.dataset

import com.renlavel.on.retrofit.converter.entity.BuyOftenData
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed05ViewEntity
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.ProductItemEntity
import app.injection.BaseItem
import com.renlavel.on.ui.recyclerview.IFConvertProductViewItem
import com.renlavel.on.ui.recyclerview.MasterDataSet
import com.renlavel.on.ui.recyclerview.ViewTypes
import com.renlavel.on.retrofit.model.FooterMainModel
import com.renlavel.on.ui.recyclerview.viewholder.ProductViewItemEntity
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

// Turns Lotte On module data (feeds, reviews, banners, time sale, product
// combos and options) into view items and adds them to the data set.
class LotteOnDataSet : MasterDataSet(), IFConvertProductViewItem {

    //리뷰 텍스트
    fun addFeedTextReviewView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.FEED_TEXT_REVIEW_VIEW_HOLDER.ordinal))
        }
    }

    //리뷰 이미지
    fun addFeedReviewerImageReviewView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.FEED_REVIEWER_IMAGE_REVIEW_VIEW_HOLDER.ordinal))
        }
    }

    //리뷰영상
    fun addFeedReviewerVideoView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.FEED_REVIEWER_VIDEO_VIEW_HOLDER.ordinal))
        }
    }

    //지역 쿠폰존
    fun addFeedStoreCouponView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.FEED_STORE_COUPON_VIEW_HOLDER.ordinal))
        }
    }

    //리뷰미션
    fun addProductStoryBbsReviewView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.RODUCT_STORY_BBS_VIEW_HOLDER.ordinal))
        }
    }

    //나의 스토어 이동
    fun addMyStory01View(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.MY_STORY_01_VIEW_HOLDER.ordinal))
        }
    }

    //이미지형 상품 콤포넌트(좌상단명칭, 가운데 이미지형, 가운데명칭)
    fun addImageProductComboCenterTypeView(item: ModuleInfo<ModuleItemInfo>?) {
        if (item != null) {
            val items = item?.items
            // At least three products in the first item's pd are needed; with fewer the combo is
            // not added at all.
            val size = items?.getOrNull(0)?.pd?.size ?: 0
            if (size < 3) {
                return
            }
            addMasterItem(BaseItem(item, ViewTypes.Type.IMAGE_PRODUCT_COMBO_CENTER_VIEW_HOLDER.ordinal))
        }
    }

    //타임세일
    fun addTimeSaleView(item: ModuleInfo<ModuleItemInfo>?) {
        // A null end date is not stopped here and goes on to parsing, while an empty one ends the
        // call; any parse or later failure is caught below, so nothing at all is added.
        val info = item?.items?.getOrNull(0)?.dpEndDttm
        info?.run {
            if (isEmpty()) return
        }

        try {
            val now = DateTime.now()
            val dateTime = DateTime.parse(info, DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
            // The section is shown only while the end time is still ahead; the header row carries
            // the parsed DateTime, not the module.
            if (now < dateTime) {
                addMasterItem(BaseItem(dateTime, ViewTypes.Type.TIME_SALE_VIEW_HOLDER.ordinal))
                item?.items?.forEach { moduleItemInfo ->
                    val productItemEntity: ProductItemEntity? = moduleItemInfo?.pd?.getOrNull(0)
                    if (productItemEntity?.title?.let {
                            // Titles that are empty or the literal text "null" are skipped, so
                            // such module items get no product row.
                            it.isNotEmpty() && it != "null"
                        } == true) {
                        val productEntity = ProductEntity().apply {
                            moduleId = item.moduleId
                            items = listOf(moduleItemInfo)
                        }
                        addMasterItem(BaseItem(productEntity, ViewTypes.Type.TIME_SALE_PRODUCT_VIEW_HOLDER.ordinal))
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun addfeedStoreView(item: ModuleInfo<ModuleItemInfo>?) {
        if (item != null) {
            addMasterItem(BaseItem(item, ViewTypes.Type.FEED_STORE_VIEW_HOLDER.ordinal))
        }
    }

    fun addfeedMyStoreView(item: ModuleInfo<ModuleItemInfo>?, isAdult: Boolean) {
        if (item != null) {
            (item as? MyStoryFeed05ViewEntity)?.apply {
                this.isAdult = isAdult
                addMasterItem(BaseItem(item, ViewTypes.Type.FEED_MY_STORE_VIEW_HOLDER.ordinal))
            }
        }
    }

    fun addPromotionImageProductCombView(item: ModuleInfo<ModuleItemInfo>?, adult: Boolean, mallNo: String?) {
        // Anything other than a ProductEntity, or one without items, adds nothing.
        if (item !is ProductEntity) return
        val items = item.items ?: return
        val productItemEntityList = mutableListOf<ProductItemEntity>()
        // The header entity carries only the first plan product, plus the first image's URL and
        // link.
        val productEntity = ProductEntity(item.viewType).apply {
            val modelItemInfo = ModuleItemInfo().apply {
                items.getOrNull(0)?.spdp?.getOrNull(0)?.planPdList?.dataList?.getOrNull(0)?.let { firstProduct ->
                    firstProduct.isAdult = adult
                    pd = listOf(firstProduct)
                }
            }
            this.items = listOf(modelItemInfo)
            this.moduleId = item.moduleId
            imgUrl = items.getOrNull(0)?.img?.getOrNull(0)?.imgFullUrl
            linkUrl = items.getOrNull(0)?.img?.getOrNull(0)?.lnkUrl
            cartBtnEpsrYn = item.cartBtnEpsrYn
            areaId = item.areaId
        }
        addMasterItem(BaseItem(productEntity, ViewTypes.Type.PROMOTION_IMAGE_PRODUCT_COMB_VIEW_HOLDER.ordinal))

        // The header is already added by now, so a module without plan products still shows its
        // banner.
        val productSize = items.getOrNull(0)?.spdp?.getOrNull(0)?.planPdList?.dataList?.size ?: 0
        if (productSize < 1) {
            return
        }

        // Read once, after the header was added; every row below is inserted at this same index.
        val masterIndex = this.masterIndex
        val dataList: List<ProductItemEntity>? =
            items.getOrNull(0)?.spdp?.getOrNull(0)?.planPdList?.dataList?.subList(1, productSize)
        dataList?.forEachIndexed { _index, productItemEntity ->
            productItemEntity.apply {
                this.isAdult = adult
                productItemEntityList.add(this)
            }

            // Products are grouped two per row; the last row may hold a single one.
            val index: Int = _index + 1
            // Closes a row after every second product or at the last one: 5 products give rows
            // [0,1], [2,3], [4].
            if (index % 2 == 0 || (dataList.size - 1) == _index) {
                val productEntity = ProductEntity(item.viewType).apply {
                    val modelItemInfo = ModuleItemInfo().apply {
                        // Copied because the shared list is cleared once the row is built.
                        pd = ArrayList(productItemEntityList)
                    }
                    this.items = listOf(modelItemInfo)
                    this.mallNo = mallNo
                    // False for the row closed at index 0 or 1, true for every later row.
                    val isFirstAreaPromotionProduct = _index > 1
                    this.moduleId = item.moduleId
                    cartBtnEpsrYn = item.cartBtnEpsrYn
                    areaId = item.areaId

                    val productViewItems = convertProductEntityToProductViewItemList(this)?.asList()
                    addMasterItem(masterIndex, BaseItem(ProductViewItemEntity(productViewItems), ViewTypes.Type.PRODUCT_TWO_VIEW_HOLDER.ordinal, isFirstAreaPromotionProduct), isFirstAreaPromotionProduct)
                }
                productItemEntityList.clear()
            }
        }
    }

    fun addWishProductTwoView(item: BuyOftenData, chrgMbShopYn:String?) {
        var productItemEntityList = mutableListOf<ProductItemEntity>()

        // More than five products are cut to the first four; exactly five are all kept, so 6 gives
        // 4 and 5 gives 5.
        val pdList = if ((item.pdList?.size ?: 0) > 5) {
            item.pdList?.subList(0, 4)?.let { ArrayList(it) }
        } else {
            item.pdList
        }

        val productSize = items.size
        pdList?.forEachIndexed { _index, productItemEntity ->
            val index: Int = _index + 1

            (productItemEntity as ProductItemEntity).apply {
                this.isAdult = item.isAdult
                this.chrgMbShopYn = chrgMbShopYn
                this.moduleItemIndex = _index
                this.moduleItemSize = productSize
                productItemEntityList.add(this)
            }

            if (index % 2 == 0 || (productSize - 1) == _index) {
                val productEntity = ProductEntity(item.viewType).apply {
                    val modelItemInfo = ModuleItemInfo().apply {
                        pd = productItemEntityList
                    }
                    this.items = listOf(modelItemInfo)
                    this.moduleId = item.moduleId
                    this.mallNo = item.mallNo
                    this.cartBtnEpsrYn = item.cartBtnEpsrYn
                    this.areaId = item.areaId
                    val productViewItems = convertProductEntityToProductViewItemList(this)?.asList()
                    ProductViewItemEntity(productViewItems).apply {
                        this.goneFlagInfo = item.goneFlagInfo
                        this.goneDeliveryArrivalInfo = item.goneDeliveryArrivalInfo
                    }.also {productViewItemEntity ->
                        addMasterItem(BaseItem(productViewItemEntity, ViewTypes.Type.PRODUCT_TWO_VIEW_HOLDER.ordinal))
                    }
                }
                // A new list is made instead of clearing, because the row just added still holds
                // the old one as its pd.
                productItemEntityList = arrayListOf()
            }
        }

    }


    //베스트 리뷰 -모듈
    fun addBestReviewView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.BEST_REVIEW_VIEW_HOLDER.ordinal))
        }
    }

    fun addImageBannerLotteOnView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            // Only this module id gets an 8 margin row above the banner.
            if (it.moduleId == "image_banner_01") { // 빅배너 하나만
                addMarginView(8)
            }
            addMasterItem(BaseItem(it, ViewTypes.Type.IMAGE_BANNER_BIG_LOTTE_ON_TYPE_VIEW_HOLDER.ordinal))
        }
    }

    // 광고 배너
    fun addAdImageBannerView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.AD_IMAGE_BANNER_VIEW_HOLDER.ordinal))
        }
    }


    fun addFooterView(item: FooterMainModel?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.FOOTER_VIEW_HOLDER.ordinal))
        }
    }

    /**
     * Inserts at the given index instead of appending like the overload above.
     */
    fun addFooterView(masterIndex: Int, item: FooterMainModel?) {
        item?.let {
            addMasterItem(masterIndex, BaseItem(it, ViewTypes.Type.FOOTER_VIEW_HOLDER.ordinal))
        }
    }

    fun addDummyFooterView(item: FooterMainModel?) {
        item?.let {
            // Always inserted at index 0, ahead of every other row.
            addMasterItem(0, BaseItem(it, ViewTypes.Type.FOOTER_VIEW_HOLDER.ordinal))
        }
    }


    //옵션 - 상품 텍스트형
    fun addPdOptionTextBtnView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(masterIndex, BaseItem(it, ViewTypes.Type.PD_OPTION_TEXT_VIEW_HOLDER.ordinal))
        }
    }


    //옵션 - 상품 이미지형
    fun addPdOptionImageBtnView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(masterIndex, BaseItem(it, ViewTypes.Type.PD_OPTION_IMAGE_VIEW_HOLDER.ordinal))
        }
    }



    //옵션 - 상품 드롭다운형
    fun addPdOptionDropDownBtnView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(masterIndex, BaseItem(it, ViewTypes.Type.PD_OPTION_DROPDOWN_VIEW_HOLDER.ordinal))
        }
    }


    /*OPTION LAYER - 일반*/
    fun addPdOptionLayerTextOptionView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.PD_OPTION_LAYER_TEXT_OPTION.ordinal))
        }
    }

    fun addPdOptionLayerTextLastOptionView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.PD_OPTION_LAYER_TEXT_LAST_OPTION.ordinal))
        }
    }

}
