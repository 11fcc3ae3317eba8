package com.renlavel.on.ui.recyclerview.viewItem

import com.renlavel.on.retrofit.model.FoFlagInfo
import com.renlavel.on.ui.model.ProductItem

/**
 * One product as a product view holder shows it, already worked out by the converter: which parts
 * show (name, discount, price, owners price, cart, rank) and the texts they show. Built by
 * convertRawProductToProductViewItem and convertDSearch04ProductItemToProductViewItem; the module,
 * area and mall are set after construction.
 *
 * Constructor names are the converter's: itemId is the seller item number (sitmNo), spdId the
 * seller product number, pdId the product number, name the product name, discountPrice the price
 * shown, discountRate the owners benefit price and oneRate the owners discount rate. A
 * hasOverseaPurchase item shows overseaPath as its rank.
 */
class ProductViewItem(
    val itemId: String = "",
    val spdId: String = "",
    val spdNm: String = "",
    val pdId: String = "",
    val slTypCd: String = "",
    val brand: String = "",
    val name: String = "",
    val store: String = "",
    val pdMatCd: String = "",
    val pdSetYn: String = "",
    val brdNm: String = "",
    val productType: ProductType = ProductType.NORMAL,
    val isNotRestricted: Boolean = true,
    val imgUrl: String = "",
    val mediaType: MediaType = MediaType.IMAGE,
    val hasOverseaPurchase: Boolean = false,
    val overseaPath: String = "",
    val formatName: Boolean = false,
    val emblImg: String = "",
    val hasEmblImg: Boolean = false,
    val formatPrd: String = "",
    val formatBrand: String = "",
    val hasPercent: Boolean = false,
    val percent: String = "",
    val originPrice: String = "",
    val hasDiscountPrice: Boolean = false,
    val discountPrice: String = "",
    val hasDiscount: Boolean = false,
    discountRate: String = "",
    val oneRate: String = "",
    val isCartEnabled: Boolean = false,
    val disableProductDetail: Boolean = false,
    var moduleItemIndex: Int = 0,
    var moduleItemSize: Int = 1,
    val storeImg: String? = null,
    val flagInfoList: List<FoFlagInfo>? = null,
    val isQuantityDcPromotion: Boolean? = null,
    val arvInfo: String? = null,
    val hasRental: Boolean = false,
    val productRating: String? = null,
    val ratingBold: String? = null,
    val stscrAvgScr: String? = null,
    val rvCount: Int? = null,
    purchaseCount: String? = null,
    val purchaseDttm: String? = null,
    val alcoholCategoryYn: String? = null,
    val bcstCoDvsCd: String? = null
) : ProductItem {

    /** Image of the broadcasting store, shown over the product image when it has one. */
    data class StoreImage(val imgUrl: String?)

    var moduleId: String = ""
    var areaId: String = ""
    override var mallNumber: String? = ""

    /** Numeric list price (slPrc) and sale price (scndFvrPrc), for analytics; 0 when unknown. */
    var intOriginPrice: Long = 0L
    var intPrice: Long = 0L

    /** Set by a list shown in the all-view popup, whose analytics codes differ. */
    var isAllViewPopup: Boolean = false
    var showHeart: Boolean = false

    override var entryPoint: String? = null
    override var dpInfwCd: String? = null

    // The view holders' names for the parts above.
    val pdNo: String get() = pdId
    val spdNo: String get() = spdId
    val sitmNo: String get() = itemId
    val id: String get() = pdId
    val title: String get() = name
    val mallNo: String get() = mallNumber.orEmpty()
    val emblemImg: String get() = emblImg
    val hideAdultIcon: Boolean get() = isNotRestricted
    val showRank: Boolean get() = hasOverseaPurchase
    val rankValue: String get() = overseaPath
    val showNameInfo: Boolean get() = formatPrd.isNotEmpty() || name.isNotEmpty()
    val productNameText: String get() = formatPrd.ifEmpty { name }
    val productNameBold: String get() = formatBrand
    val showDiscountInfo: Boolean get() = hasPercent
    val showPriceInfo: Boolean get() = hasDiscountPrice
    val price: String get() = discountPrice
    val showRentalPrice: Boolean get() = hasRental
    val showOwnersInfo: Boolean get() = hasDiscount
    val ownersPrice: String = discountRate
    /** How many times the viewer bought it; 0 when unknown. */
    val purchaseCount: Int = purchaseCount?.toIntOrNull() ?: 0
    val ownersDCRate: String get() = oneRate
    val showCart: Boolean get() = isCartEnabled
    val rvCnt: Int? get() = rvCount
    val reviewCount: Int? get() = rvCount
    val reviewScore: String get() = stscrAvgScr.orEmpty()
    val showReviewInfo: Boolean get() = (rvCount ?: 0) > 0
    val isAlcoholCategory: Boolean get() = alcoholCategoryYn == "Y"
    val broadCastStoreImgData: StoreImage? get() = storeImg?.let { StoreImage(it) }

    // ProductItem, for the detail screen and analytics.
    override var moduleID: String?
        get() = moduleId
        set(value) { moduleId = value.orEmpty() }
    override var areaID: String?
        get() = areaId
        set(value) { areaId = value.orEmpty() }
    override val productItemName: String get() = name
    override val originalPrice: String get() = intOriginPrice.toString()
    override val salesPrice: String get() = intPrice.toString()
    override val discountRate: String get() = percent
    override fun showCartButton(): Boolean = isCartEnabled
    override val promotionComment: String? get() = null
    override val sellerProductNumber: String get() = spdId
    override val sellerItemNumber: String get() = itemId
    override val sellTypeCode: String get() = slTypCd
    override val productFlagList: List<FoFlagInfo>? get() = flagInfoList
    override val brandNameOfProductItem: String get() = brand
    override val defaultProductImage: String get() = imgUrl
    override val entryPointDisplaying: String? get() = entryPoint
    override val productNumber: String get() = pdId
    override val displayInflowCode: String? get() = dpInfwCd
    override val deliveryArrivalInfo: String? get() = arvInfo
    override val productSetYN: String get() = pdSetYn
    override fun getIsQuantityDcPromotion(): Boolean? = isQuantityDcPromotion
    override fun validateAdultProduct(): Boolean = isNotRestricted
}
