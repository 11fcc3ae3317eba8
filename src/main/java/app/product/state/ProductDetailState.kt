/*
 * Collects the mutable state of a product detail screen in one linked module: identity, pricing,
 * quantity limits, options, reviews, seller and delivery data. Constructor parameters cover the
 * core values, and the body adds fields that are filled in later, mostly nullable strings and
 * lists that default to null. Dialog and banner callbacks are plain nullable function properties
 * that a host assigns; nothing in this class invokes them.
 */
package app.product.state

import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.BundleSellerProduct
import com.renlavel.on.product.retrofit.model.LinkAndParams
import com.renlavel.on.product.retrofit.model.OpngInfoData
import com.renlavel.on.product.retrofit.model.PriceInfoData as PriceOrgInfo
import com.renlavel.on.product.retrofit.model.ProductBundle
import com.renlavel.on.product.retrofit.model.SelectQuantityDiscountPromotionResponseModel
import com.renlavel.on.product.retrofit.model.UserInfo
import app.product.detail2.LinkedModuleInfo
import app.product.purchase.CouponHolder

/**
 * Every constructor parameter has a default, so an empty state can be built with no arguments and
 * then filled in field by field.
 */
class ProductDetailState(
    var productId: Long? = null,
    var openInfo: OpngInfoData? = null,
    var tagList: List<Any>? = null,
    var titleText: String? = null,
    var soldOut: Boolean? = null,
    var quantityDiscount: SelectQuantityDiscountPromotionResponseModel? = null,
    var imageUrl: String? = null,
    var thumbUrl: String? = null,
    var linkUrl: String? = null,
    var optionList: List<Any>? = null,
    var extraOptionList: List<Any>? = null,
    var messageText: String? = null,
    var isBundleProduct: Boolean = false,
    var priceState: CouponHolder? = null,
    var priceInfo: PriceOrgInfo? = null,
    var basicInfo: BasicInfoData? = null,
    var bundleInfo: ProductBundle? = null,
    var sellerId: Long? = null,
    var eventTitle: String? = null,
    var eventUrl: String? = null,
    var reviewList: List<Any>? = null,
    var categoryId: Long? = null,
    var categoryName: String? = null,
    var minQuantity: Int? = null,
    var maxQuantity: Int? = null,
    var stepQuantity: Int? = null,
    var userInfo: UserInfo? = null
) : LinkedModuleInfo() {
    /**
     * Unlike most body fields, adultOnly starts at false instead of null.
     */
    var adultOnly: Boolean? = false
    /**
     * bannerState receives four untyped arguments, and each dialog callback below takes a nullable
     * flag.
     */
    var bannerState: ((Any?, Any?, Any?, Any?) -> Unit)? = null
    var optionDialog: ((Boolean?) -> Unit)? = null
    var couponDialog: ((Boolean?) -> Unit)? = null
    var shippingDialog: ((Boolean?) -> Unit)? = null
    var benefitDialog: ((Boolean?) -> Unit)? = null
    /**
     * enabled and sameDayDelivery are non-null, starting at true and false respectively.
     */
    var enabled: Boolean = true
    var couponList: List<Any>? = null
    var shipMessage: String? = null
    var deliveryType: String? = null
    var storeCode: String? = null
    var sameDayDelivery: Boolean = false
    var bannerList: List<String>? = null
    var brdNm: String? = null
    var pdNm: String? = null
    var brdNo: String? = null
    var brdFlag: String? = null
    var brdFlags: List<String>? = null
    var brdImgUrl: String? = null
    var pblcStnc: String? = null
    var imgUrl: String? = null
    var spdNo: String? = null
    var slTypCd: String? = null
    var trGrpCd: String? = null
    var trNo: String? = null
    var templateType: String? = null
    var sizeGdeYn: String? = null
    var sizeGdeTyp: String? = null
    var sizeLktbImgUrl: String? = null
    var sitmNoList: List<String>? = null
    var scatNo: String? = null
    var stdCatIds: String? = null
    var bundleSitmNoList: List<String>? = null
    var affiliateSellerNm: String? = null
    var bundleSpdNo: String? = null
    var flagShipStoreYn: String? = null
    var bundleSellerProductList: List<BundleSellerProduct>? = null
    var firstAttrText: String? = null
    var secondAttrText: String? = null
    /**
     * Reviews have two separate link-and-parameter holders, and both stay null until set.
     */
    var reviewListLink: LinkAndParams? = null
    var reviewBList: LinkAndParams? = null
}
