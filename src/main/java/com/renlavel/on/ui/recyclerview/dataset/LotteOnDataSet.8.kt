package com.renlavel.on.ui.recyclerview.dataset

import com.renlavel.on.ext.isGreaterThan
import com.renlavel.on.ext.isVisibleReviewCount
import com.renlavel.on.retrofit.converter.entity.DSearch04ProductItemEntity
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.ProductItemEntity
import app.injection.BaseItem
import com.renlavel.on.ui.recyclerview.IFConvertProductViewItem
import com.renlavel.on.ui.recyclerview.MasterDataSet
import com.renlavel.on.ui.recyclerview.ViewTypes
import com.renlavel.on.ui.recyclerview.viewItem.MediaType
import com.renlavel.on.ui.recyclerview.viewItem.ProductType
import com.renlavel.on.ui.recyclerview.viewItem.ProductViewItem
import com.renlavel.on.ui.recyclerview.viewholder.NoDataItem
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class LotteOnDataSet : MasterDataSet(), IFConvertProductViewItem {
    //ddayTime
    fun addDdayItemView(item : ModuleInfo<ModuleItemInfo>?) {
        // Only the first item's end time decides. A null module, an empty item list or a blank end
        // time adds nothing.
        val endTime = item?.items?.getOrNull(0)?.dpEndDttm
        if(endTime.isNullOrEmpty()) return
        val now = DateTime.now()
        // The end time needs milliseconds and a zone offset. A string that does not match this
        // pattern makes the parse throw, and nothing here catches it.
        val lastTime = DateTime.parse(endTime, DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
        // The D-day module is added only while its end time is still in the future. An end time
        // equal to or before now adds nothing.
        if(now < lastTime) {
            item?.let {
                val item = BaseItem(it, ViewTypes.Type.DDAY_VIEW_HOLDER.ordinal)
                addMasterItem(item)
            }
        }
    }

    // 상품 리스트 아이템 + Section Title
    fun addPageProductCombView(item : ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            // A null module adds nothing.
            val item = BaseItem(it, ViewTypes.Type.PRODUCT_COMB_PAGE_VIEW_HOLDER.ordinal)
            addMasterItem(item)
        }
    }


    /**
     * The default index is taken when the call is made, so without one the item goes wherever
     * getMasterIndex() points at that moment.
     */
    fun addNoDataView(masterIndex: Int = getMasterIndex(),item : NoDataItem) {
        addMasterItem(masterIndex, BaseItem(item, ViewTypes.Type.NO_DATA_VIEW_HOLDER.ordinal))
    }

    // 쿠폰
    fun addCouponCombView(item : ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.COUPON_COMB_VIEW_HOLDER.ordinal))
        }
    }


    fun addSlimTypeCouponCombView(item : ModuleInfo<ModuleItemInfo>?) {
        val couponJson = item?.items?.get(0)?.txt?.get(0)?.rmksCnts ?: ""

        item?.let {
            val item = BaseItem(it, ViewTypes.Type.COUPON_COMB_SLIM_VIEW_HOLDER.ordinal)
            addMasterItem(item)
        }
    }



    /**
     * 상품탭 서브탭
     */
    fun addProductComb08SubTabView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.PRODUCT_COMB_08_SUB_TAB_VIEW_HOLDER.ordinal))
        }
    }


    //배너 (이미지형)배너 card
    fun addImageBannerCard(item: ModuleInfo<ModuleItemInfo>?) {
        item ?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.IMAGE_BANNER_CARD_VIEW_HOLDER.ordinal))
        }
    }

    override fun convertProductEntityToProductViewItemList(productEntity: ProductEntity): Array<ProductViewItem?>? {
        val mallNo = productEntity.mallNo ?: ""
        val productItemSize = productEntity.productItems?.size ?: 0
        val moduleId = productEntity.moduleId ?: ""
        val cartBtnEpsrYn = productEntity.cartBtnEpsrYn
        val areaId = productEntity.areaId

        // A null or empty product list returns null rather than an empty array.
        if (productItemSize == 0) {
            return null
        } else {
            // The array keeps the same length and order as productItems. A null source item leaves
            // a null slot at its index.
            val viewItemArray = arrayOfNulls<ProductViewItem>(productItemSize)
            for (index in 0 until productItemSize) {
                val viewItem = convertProductItemEntityToProductViewItem(
                    productEntity.productItems?.getOrNull(index),
                    moduleId,
                    mallNo,
                    cartBtnEpsrYn,
                    areaId
                )
                viewItemArray[index] = viewItem
            }
            return viewItemArray
        }
    }


    override fun convertProductItemEntityToProductViewItem(
        productItemEntity: ProductItemEntity?,
        moduleId: String,
        mallNo: String,
        cartBtnEpsrYn: String?,
        areaID: String?
    ): ProductViewItem? {
        productItemEntity?.let { productItem ->
            // every module is laid out as product_05
            val productModuleType = when (moduleId) {
                "product_comb_03", "product_comb_04", "seltProductComb03", "seltDCxRecoProductComb05",
                "d_cx_reco_product_comb_05", "promotion_04", "promotion_05", "promotion_08", "shop_01" -> "product_05"
                else -> "product_05"
            }
            val sitmNo = productItem.sitmNo ?: ""
            val spdNo = productItem.spdNo ?: ""
            val spdNm = productItem.spdNm ?: ""
            val pdNo = productItem.pdNo ?: ""
            val slTypCd = productItem.slTypCd ?: ""
            val brand = productItem.brand ?: ""
            val brdNm = productItem.brdNm ?: ""
            val title = productItem.title ?: ""
            val store = productItem.store ?: ""
            val item = productItem.id ?: ""
            val pdSetYn = productItem.pdSetYn ?: ""
            // Any selling type code other than "BNDL" or "CNSL", including null, counts as a
            // normal product.
            val productType = when (productItem.slTypCd) {
                "BNDL" -> ProductType.BUNDLE
                "CNSL" -> ProductType.CONSULTING
                else -> {
                    ProductType.NORMAL
                }
            }
            val isAdult = if (productItem.isAdult) {
                true
            } else {
                val ageLimitYn = productItem.ageLmtCd ?: ""
                if (ageLimitYn.isNotEmpty() && ageLimitYn == "19") {
                    false
                } else {
                    true
                }
            }

            val thumbnailImageUrl = productItem.imgUrl ?: ""

            // A video wins over a 360 image, and a 360 image wins over a plain image.
            val mediaType =
                if (!productItem.videoUrl.isNullOrEmpty())
                    MediaType.VIDEO
                else if (!productItem.img360Id.isNullOrEmpty())
                    MediaType.BELTEVIK
                else
                    MediaType.IMAGE

            val emblImg = productItem.emblImg ?: ""

            var hasInfoTitle = false
            var infoTitle = ""
            var hasBrand = false
            var brandName = ""
            when (productModuleType) {
                "product_04", "product_05" -> {
                    if (brand.isNotEmpty()) {
                        // A brand is prefixed to the title with a space. For example, brand "ABC"
                        // and title "Shirt" give "ABC Shirt".
                        infoTitle = "$brand $title"
                        brandName = brand
                    } else {
                        infoTitle = title
                        brandName = ""
                    }
                    hasInfoTitle = true
                    hasBrand = true
                }
                "product_07" -> {
                    infoTitle = brand
                    brandName = infoTitle
                    hasInfoTitle = true
                }
                "product_09" -> {
                    infoTitle = "by.$store"
                    brandName = ""
                    hasInfoTitle = true
                }
            }

            val scoreAverage = productItem.stscrAvgScr
            val reviewCount = productItem.rvCnt
            // A score is shown only for module "seltDCxReco15". Every other module hides it
            // whatever the review count.
            val hasScore =
                moduleId == "seltDCxReco15" && isVisibleReviewCount(
                    reviewCount
                )
            var hasDiscountRate = false
            var displayPercent = ""
            var displayOriginPrice = ""
            when (productModuleType) {
                "product_05" -> {
                    // The discount percent and original price stay empty unless the percent passes
                    // the greater-than-zero check.
                    if (isGreaterThan(productItem.percent, 0)) {
                        hasDiscountRate = true
                        displayPercent = productItem.percent ?: ""
                        displayOriginPrice = productItem.originPrice ?: ""
                    }
                }
            }

            var hasDisplayPrice = false
            var displayPrice = ""
            when (productModuleType) {
                "product_04", "product_05", "product_08" -> {
                    hasDisplayPrice = true
                    val discountPrice = productItem.price ?: "0"
                    val discountPercent = (productItem.slPrc)?.toString() ?: ""
                    // The sale price is kept only when it is non-empty, not "0", and slPrc is
                    // present. Otherwise slPrice is shown, or "0" if that is null. For example,
                    // price "12000" with slPrc set shows "12000", while price "0" falls back to
                    // slPrice.
                    displayPrice = if (
                        discountPrice.isEmpty()
                        || discountPrice == "0"
                        || discountPercent.isEmpty()
                    ) {
                        productItem.slPrice ?: "0"
                    } else {
                        discountPrice
                    }

                }
            }

            var withOnepp = false
            var onepPrice = ""
            var onepPercent = ""
            when (productModuleType) {
                "product_05" -> {
                    withOnepp = productItem.chrgMbShopYn == "Y"
                    onepPrice = productItem.mOnerFfvrPrc ?: "0"
                    onepPercent = productItem.onerDcRt ?: "0"
                }
            }
            // The cart button is shown only when the module flag is exactly "Y" and isAdult is
            // true.
            val isSellTypeBntAddToCart = cartBtnEpsrYn == "Y" && isAdult
            val broadcastCompanyDivCode = productItem.bcstCoDvsCd ?: ""
            val isFlexibleDeliveryImageMark =
                productModuleType != "product_04"
                        && productModuleType != "product_05"
                        && productModuleType != "product_comb_03"
            val shouldShowRentalPrice = productItem.shouldShowRentalPrice()
            // rental products show only the monthly rental price
            if (shouldShowRentalPrice) {
                displayPrice = productItem.monthlyRentalPrice ?: "0"
                hasDiscountRate = false
                hasDisplayPrice = true
                withOnepp = false
            }

            val productViewItem = ProductViewItem(
                moduleId = moduleId,
                moduleAreaId = areaID,
                sitemNo = sitmNo,
                specNo = spdNo,
                specName = spdNm,
                productId = pdNo,
                sellingTypeCode = slTypCd,
                brandId = brand,
                productName = title,
                store = store,
                itemId = item,
                pdSetYn = pdSetYn,
                brandName = brdNm,
                productType = productType,
                isAdult = isAdult,
                thumbnailImageUrl = thumbnailImageUrl,
                mediaType = mediaType,
                hasPurcHelperMark = false,
                purcHelperUrl = "",
                hasBrand = hasBrand,
                emblImg = emblImg,
                hasInfoTitle = hasInfoTitle,
                infoTitle = infoTitle,
                brandName,
                hasScore = hasScore,
                scoreAverage = scoreAverage,
                reviewCount = reviewCount,
                hasDiscountRate = hasDiscountRate,
                displayPercent = displayPercent,
                displayOriginPrice = displayOriginPrice,
                hasDisplayPrice = hasDisplayPrice,
                displayPrice = displayPrice,
                withOnepp = withOnepp,
                onepPrice = onepPrice,
                onepPercent = onepPercent,
                broadcastCompanyDivCode = broadcastCompanyDivCode,
                isSellTypeBntAddToCart = isSellTypeBntAddToCart,
                isFlexibleDeliveryImageMark = isFlexibleDeliveryImageMark,
                mallNo = mallNo,
                itemIndex = productItem.moduleItemIndex ?: 0,
                itemSize = productItem.moduleItemSize ?: 1,
                flagInfo = productItem.flagInfoList,
                isQty = (productItem.isQuantityDcPromotion ),
                arvInfo = productItem.arvInfo,
                isRental = shouldShowRentalPrice
            )

            // Null prices become 0 rather than leaving these fields unset.
            productViewItem.intOriginPrice = productItem.slPrc?.toLong() ?: 0
            productViewItem.intPrice = productItem.scndFvrPrc?.toLong() ?: 0
            return productViewItem
        } ?: return null
    }

    override fun convertDSearch04ProductItemEntityToProductViewItemList(
        productEntity: DSearch04ProductItemEntity
    ): Array<ProductViewItem?>? {
        // The isAdult value is read once from the entity and passed to every item.
        val productItemSize = productEntity.items?.size ?: 0
        val moduleId = productEntity.moduleId ?: ""
        val mallNo = productEntity.mallNo ?: ""
        val isAdult = productEntity.isAdult
        // As with the other entity type, no items returns null rather than an empty array.
        if (productItemSize == 0) {
            return null
        } else {
            // Slots follow the items' order, and a null item leaves its slot null.
            val viewItemArray = arrayOfNulls<ProductViewItem>(productItemSize)
            for (index in 0 until productItemSize) {
                val viewItem = convertDSearch04ProductItemToProductViewItem(
                    productEntity.items?.getOrNull(index),
                    moduleId,
                    mallNo,
                    isAdult,
                    productEntity.cartBtnEpsrYn
                )
                viewItemArray[index] = viewItem
            }
            return viewItemArray
        }
    }

}
