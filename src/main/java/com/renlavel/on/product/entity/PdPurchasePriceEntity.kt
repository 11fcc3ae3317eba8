/*
 * Carries the price, stock, delivery fee, purchase limits and promotion data for a product's
 * purchase module, as a ModuleInfo of ModuleItemInfo items. Constructor values are fixed except
 * salesPrice and slStatCd. The body's fields and function properties start as null or false and
 * can be set after construction, so each callback must be null-checked before it is called.
 */
package com.renlavel.on.product.entity

import com.renlavel.on.product.data.CouponData
import com.renlavel.on.product.retrofit.model.CouponInitData
import com.renlavel.on.product.retrofit.model.DisplayNameListItem
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

class PdPurchasePriceEntity(
    val dvBgtDtTxt: String? = null,
    val hdcCdNm: String? = null,
    // 배송비
    val dvDeliveryPrice: Int? = null,

    val seller: String? = null,
    var salesPrice : Long? = null,   //  상품 금액
    val stkQty : Long? = null,      //  재고 수량
    var slStatCd : String?= null,       //  판매 상태 코드
    val hasOption : Boolean = false
) : ModuleInfo<ModuleItemInfo>(){
    var maxPurQty : Long?=null    //"인당 최대 구매수량",
    /**
     * Starts at 1 rather than null, so a minimum quantity exists even when none is assigned.
     */
    var minPurQty : Long? = 1L      //"최소 구매 수량",
    var maxCountLimitType : String? = null
    var isRegularDelivery : Boolean = false     //"정기배송 여부",
    var quantityInPurchaseView: Long? = null // 현재 구매창에 설정된 수량
    var promotionDisplayName : String? = null
    var qtyDcAplyTotAmt: Int? = null// 총 할인액
    var savePrice: Long? = null // 총 절약 금액
    var saveOriginPrice: Long? = null
    var hasAdditionalOptionMap: Boolean = false
    /**
     * Takes the quantity, the total discount amount and a set-option flag, and stays null until
     * assigned.
     */
    var setQuantityPromotionText: ((quantity: Long, qtyDcAplyTotAmt: Int, setOption: Boolean) -> Unit)? = null
    var getShowQuantityPromotionText: (() -> Boolean)? = null
    /**
     * Gives the stock as a String, separate from the Long in stkQty.
     */
    var getStockCount: (() -> String)? = null
    var getMessageCodeDataSet: ((messageCode: String) -> String)? = null
    var getCouponInitData: (() -> CouponInitData)? = null
    var getCouponData: (() -> CouponData)? = null
    var mamBuyProductType: String? = null
    var mamBuyTagName: String? = null
    var mamBuyCmplYn: String? = null
    var orderLayerDispList: List<DisplayNameListItem>? = null
    var callBackQauntityChangeFavor: Boolean = false
    var masterIndex : Int? = null
}
