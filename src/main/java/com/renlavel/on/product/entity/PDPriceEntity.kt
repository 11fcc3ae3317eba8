/*
 * Holds the values a product-detail price module shows, such as prices, promotion names, product
 * state and coupon and owner-benefit models, as mutable fields that start null or false. It also
 * has function-typed fields through which the holder supplies coupon data on demand and receives
 * max-benefit requests and analytics events.
 */
package com.renlavel.on.product.entity

import com.renlavel.on.product.data.CouponData
import com.renlavel.on.product.retrofit.model.CouponInitData
import com.renlavel.on.product.retrofit.model.DisplayNameListItem
import com.renlavel.on.product.retrofit.model.OpngInfoData
import com.renlavel.on.product.retrofit.model.PriceInfoData
import com.renlavel.on.product.retrofit.model.SelectOwnersFavorInfoResponseModel
import com.renlavel.on.product.retrofit.model.SelectQuantityDiscountPromotionResponseModel
import app.product.detail2.LinkedModuleInfo as ProductDetailLinkModuleInfo

/**
 * The price fields use different types: a String rate, Long original and sale prices and an Int
 * discount price, so arithmetic across them needs conversion. Every lambda field stays null until
 * assigned, so invoke each with a safe call.
 */
class PDPriceEntity(

    var discountRate: String? = null, // 할인율
    var originPrice: Long? = null, // 정상가
    var salesPrice: Long? = null, // 판매가
    var discountPrice: Int? = null, // 할인가
    // 가격혜택
    var priceInfo: PriceInfoData? = null,
    // 상품상태
    var opngInfo: OpngInfoData? = null,
    //프로모션
    var promotionNameList: MutableList<DisplayNameListItem>? = null,
    var morePromotionLinkUrl: String? = null,
    var showQuantitynPromotionBanner: Boolean? = null,

    var showSaleStoreForLohbs: Boolean = false,

    // 상품 쿠폰 처리
    var getCouponData: (() -> CouponData)? = null,
    var getCouponInitData: (() -> CouponInitData)? = null,
    var isRequestData: Boolean = false,

    // 모듈별 관리
    var selectQuantityDiscountPromotionResponseModel: SelectQuantityDiscountPromotionResponseModel? = null,

    //MAX 혜택
    var requestSelectProductMaxFavorInforData: ((Int, PDPriceEntity) -> Unit)? = null, //리스너처리

    var selectOwnersFavorInfoResponseModel: SelectOwnersFavorInfoResponseModel? = null,

    var setFirebaseSelectContentData: ((eventName:String, itemName:String) -> Unit)? = null,
    var mamBuyTagName : String? = null,
    var mamBuyProductType : String? = null
) : ProductDetailLinkModuleInfo()
