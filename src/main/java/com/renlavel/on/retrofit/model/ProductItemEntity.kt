/*
 * Wraps a product record and adapts it to ProductItem and QuickCartItem. Most interface members
 * are getters over short-named fields such as spdNo, slPrc and mmSlQty; prices pass through
 * thousands formatting, and Y/N flags are compared with "Y". Quick-cart state lives in
 * cartResultMap, keyed by an int index: setQuickCartTotalOrdQty writes to it and getQuickCartCount
 * reads totalOrdQty back. Mutable fields such as isDibs, slot, dpInfwCd and entryPoint are set
 * after construction.
 */
package com.renlavel.on.retrofit.model

import com.renlavel.on.R
import com.renlavel.on.cart.Cart
import com.renlavel.on.ext.isVisibleSalesCount
import com.renlavel.on.ui.model.ProductItem
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.util.checkValidationByPoint
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.zeroIfNull

/**
 * Every constructor parameter has a default, so an instance can be built from any subset of
 * values. Only these parameters take part in the data class equals, hashCode and copy; body
 * properties such as cartResultMap, isAdult and clickUrl do not.
 */
data class ProductItemEntity(
    val scatNo: String? = null,
    val lrtrNo: String? = null,
    val pdStatCd: String? = null,
    val toysPdYn: String? = null,
    val prmmPdYn: String? = null,
    val sitmYn: String? = null,
    val dvProcTypCd: String? = null,
    val dvPdTypCd: String? = null,
    val dvMnsCd: String? = null,
    val qckDvUseYn: String? = null,
    val crdayDvPsbYn: String? = null,
    val fprdDvPsbYn: String? = null,
    val dnDvPdYn: String? = null,
    val itmByMinPurYn: String? = null,
    val dvRsvDvsCd: String? = null,
    val imgJsn: List<imgJsnItemEntity>? = null,
    val prirRnkg: String? = null,
    val goodsNo: String? = null,
    val brandName: String? = null,
    val salePrice: String? = null,
    val turn: String? = null,
    val instCpnRate: String? = null,
    val orgPrice: String? = null,
    var catNo: String? = null,
    var catName: String? = null,
    val mallCd: String? = null,
    val goodsRank: String? = null,
    val catDepth: String? = null,
    val goodsName: String? = null,
    val brandNo: String? = null,
    var reviewCount: String? = null,
    var reviewScore: String? = null,
    var benefitPrice1: String? = null,
    var benefitPrice2: String? = null,
    var martDawnDelivery: Boolean = false,
    var rankFlagList: String? = null,
    var delta: Int = 0,
    var isNew: String = "N",
    val dispRnk: String? = null,
    val rank: String? = null,
    val store: String? = null,
    val storeprofile: String? = null,
    val like: String? = null,
    val likeCnt: String? = null,
    val kind: String? = null,
    val salepercent: String? = null,
    val leftday: String? = null,
    var isDibs: Boolean = false,
    var isInitDibs: Boolean = false,
    var isIndexedResponse: Boolean = false,
    val isBrand: String? = null,
    val geBgType: String? = null,
    val geComment: String? = null,
    val geState: String? = null,
    val geStoreName: String? = null,
    val geTitle: String? = null,
    val geTime: String? = null,
    val endTime: String? = null,
    val geColor: String? = null,
    val subItems: List<ModuleEntityItemComment>? = null,
    val subItems_: List<ProductItemSecondEntity_>? = null,
    val prdType: String? = null,

    var linkUrl: String? = null,
    override var moduleID: String? = null,
    override var areaID: String? = null,
    var moduleItemIndex: Int? = null,
    var moduleItemSize: Int? = null,
    var subTabIndex: Int = 0
) : PdData(), ProductItem, QuickCartItem {

    // Read by isChargedMembersShop, where null or any value other than "Y" gives false.
    var chrgMbShopYn: String? = null // 충전회원전용상품 여부 [Y/N]

    var clickUrl: String? = null
    // Holds at most one CartResult per key, so storing again under the same key replaces the
    // earlier result.
    override val cartResultMap: HashMap<Int, Cart.CartResult> = HashMap()
    // Defaults to false, so validateAdultProduct rejects items whose ageLmtCd is "19" until this
    // is set to true.
    var isAdult: Boolean = false // for Adult product check
    var mallNo: String? = null
    var slot: Slot? = null

    override var dpInfwCd: String? = null

    override var entryPoint: String? = null

    var requestAdClickCall: ((String) -> Unit)? = null

    // id, title and comment expose spdNo, spdNm and pblcStnc unchanged under display-oriented
    // names.
    val id: String?
        get() = spdNo

    val title: String?
        get() = spdNm

    val comment: String?
        get() = pblcStnc

    val price: String?
        get() = scndFvrPrc.getNumberWithThousandsFormat()

    val slPrice: String?
        get() = slPrc.getNumberWithThousandsFormat()

    val mOnerFfvrPrc: String?
        get() {
            return onerFvrPrc.getNumberWithThousandsFormat()
        }

    val saleCount: String?
        get() = mmSlQty.getNumberWithThousandsFormat()

    val originPrice: String?
        get() = slPrc.getNumberWithThousandsFormat()

    // When dcVal is null the result is null; otherwise it is whatever checkValidationByPoint
    // returns for dcVal. discountRate exposes this value.
    val percent: String?
        get() {
            val percent = if (dcVal == null) {
                null
            } else {
                dcVal!!.checkValidationByPoint()
            }
            return percent
        }

    val imgUrl: String?
        get() = imgFullUrl

    val brand: String?
        get() = brdNm

    val videoUrl: String?
        get() {
            return vdoUrl
        }

    // Only a non-null, non-empty vdoUrl counts as a video; an empty string gives false.
    val isVideo: Boolean
        get() {
            return !videoUrl.isNullOrEmpty()
        }

    val is360: Boolean
        get() {
            return !img360Id.isNullOrEmpty()
        }

    // Returns -1 when bcstCoDvsCd is null or any code other than "IM" or "OT". For example, "OT"
    // gives logo_channel_onetv and "XX" gives -1, so callers must check for -1 before using the
    // value as a drawable.
    val brdLogoId: Int
        get() = if (bcstCoDvsCd != null) {
            when (bcstCoDvsCd) {
                "IM" -> {
                    R.drawable.logo_channel_imall // 아이몰
                }

                "OT" -> {
                    R.drawable.logo_channel_onetv // 원TV
                }

                else -> -1
            }
        } else {
            -1
        }

    override val productNumber: String? get() = pdNo

    override val sellerProductNumber: String? get() = spdNo

    override val sellerItemNumber: String? get() = sitmNo

    override val mallNumber: String? get() = mallNo

    override val sellTypeCode: String? get() = slTypCd

    override val defaultProductImage: String? get() = imgFullUrl

    override val displayInflowCode: String? get() = dpInfwCd

    override val entryPointDisplaying: String? get() = entryPoint

    override val discountRate: String? get() = percent

    override val originalPrice: String? get() = slPrc.toString()

    // Unlike price, this returns scndFvrPrc through toString, without thousands separators.
    override val salesPrice: String? get() = scndFvrPrc.toString()

    override val brandNameOfProductItem: String? get() = brand

    override val productItemName: String? get() = title

    override val promotionComment: String? get() = comment

    override fun showCartButton(): Boolean = cartBtnEpsrYn.equals("Y")

    // Falls back to 0f when stscrAvgScr is null, whereas productReviewScore keeps the null.
    val rvAvgScore: Float
        get() = stscrAvgScr ?: 0f

    val rvCount: Int
        get() = rvCnt ?: 0


    // Returns null when no result has been stored under index.
    override fun getQuickCartCount(index: Int): Int? {
        return cartResultMap[index]?.totalOrdQty
    }

    /**
     * @return 퀵카트로 추가하려는 상품의 상품번호, 판매자 상품번호, 단품번호 정보
     */
    override fun getQuickCartListInfo(): List<Cart.CartResult> {
        // Builds a new one-element list on each call from pdNo, spdNo and sitmNo, and does not
        // read or change cartResultMap.
        return listOf(Cart.CartResult(pdNo, spdNo, sitmNo))
    }

    override fun setQuickCartTotalOrdQty(key: Int, result: Cart.CartResult) {
        cartResultMap[key] = result
    }

    // 성인 확인이 안 된 상태에서 19세 제한 상품이면 false
    override fun validateAdultProduct(): Boolean {
        // Example: with isAdult false and ageLmtCd "19" the result is false; ageLmtCd "15" or a
        // null ageLmtCd gives true; with isAdult true the result is always true.
        return !(!isAdult && !ageLmtCd.isNullOrEmpty() && ageLmtCd.equals("19"))
    }

    override val isChargedMembersShop: Boolean get() {
        return chrgMbShopYn.equals("Y")
    }

    override val ownersBenefitPrice: String? get() {
        return onerFvrPrc.toString()
    }

    override val ownersDiscountRate: String? get() {
        return onerDcRt
    }

    override val productSetYN: String? get() = pdSetYn

    override val dpProductName: String? get() = dpPdNm

    override val productVideoUrl: String? get() = videoUrl

    override val `360ImageId`: String? get() = img360Id

    override fun showCoupon(): Boolean = cpnOffrYn.equals("Y")

    // A null cpnNm becomes an empty string, so this never returns null; leading and trailing
    // whitespace is removed.
    override val couponName: String? get() = cpnNm.orEmpty().trim()

    override val couponDescription: String? get() = cpnEpn.orEmpty().trim()

    override val couponLinkUrl: String? get() = lnkUrl

    // Requires slQtyEpsrYn to equal "Y" and the parsed mmSlQty to pass isVisibleSalesCount. A null
    // or non-numeric mmSlQty, such as "1,200", parses to null, and that null goes through
    // zeroIfNull before the check.
    override fun showSalesCount(): Boolean =
        (slQtyEpsrYn.equals("Y") && mmSlQty?.toIntOrNull().zeroIfNull().isVisibleSalesCount())

    // Null when mmSlQty is absent or not a plain integer string.
    override val salesCount: Int? get() = mmSlQty?.toIntOrNull()

    // Requires rmdrQtyEpsrYn to equal "Y" and spdStkTotQty, after zeroIfNull, to be above 0;
    // stockCount below still returns the raw value.
    override fun showStockCount(): Boolean =
        rmdrQtyEpsrYn.equals("Y") && spdStkTotQty.zeroIfNull() > 0

    override val stockCount: Int? get() = spdStkTotQty

    override val dealNumber: Int? get() = dealNo

    override val productReviewScore: Float? get() = stscrAvgScr

    override val productReviewCount: Int? get() = rvCnt

    override val emblemImageUrl: String? get() = emblImg

    override val productFlagList: List<FoFlagInfo>? get() = flagInfoList

    // Passes isQuantityDcPromotion through unchanged, including null.
    override fun getIsQuantityDcPromotion(): Boolean? = isQuantityDcPromotion

    override val saleStateCode: String? get() = slStatCd

    override val horizontalProductImageUrl: String? get() = wdthImgUrl

    override val multiPriceYnCode: String? get() = isMultiPriceYn

    override val deliveryArrivalInfo: String? get() = arvInfo
}
