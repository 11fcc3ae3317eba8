/*
 * Describes one product card as a read-only set of optional display fields: names, prices, coupon,
 * delivery, brand, review, ad and analytics data. Almost every getter has a default of null,
 * false, 0 or "N", so an implementer overrides only what its source data carries. A few defaults
 * are derived from other members: the owners' discount and benefit price fall back to the plain
 * discount rate and sales price, and the rental price and its visibility come from originalPrice.
 * The wish flags and the ad-impression-sent flag are the only values an implementer must keep as
 * writable state.
 */
package product.display

import app.util.AppHelpers
import app.util.SpanUtils
import com.google.gson.JsonObject
import com.renlavel.on.retrofit.model.CardPromotionInfo
import com.renlavel.on.retrofit.model.ProductArriveInfo
import com.renlavel.on.retrofit.model.ReactionInfo
import com.renlavel.on.ui.recyclerview.viewItem.Slot

/**
 * Implementers must supply productItemName, the prices, discountRate, entryPointDisplaying,
 * adImpressionUrl, highlightedSalePlace, itemSlot, the two wish flags and the ad-impression-sent
 * flag with its setter. Every other member has a default here.
 */
interface ProductItem {

    val productItemName: String?

    val originalPrice: String?

    val salesPrice: String?

    val discountRate: String?

    val ownersDiscountRate: String?
        get() = discountRate

    /**
     * When an implementer has no separate member benefit, the owners' price shown equals
     * salesPrice, just as ownersDiscountRate mirrors discountRate.
     */
    val ownersBenefitPrice: String?
        get() = salesPrice

    val couponDescription: String?
        get() = null

    val couponName: String?
        get() = null

    val couponLinkUrl: String?
        get() = null

    val deliveryArrivalInfo: String?
        get() = null

    val brandNumber: String?
        get() = null

    val brandNameOfProductItem: String?
        get() = null

    val dpProductName: String?
        get() = null


    val rankingFlag: String?
        get() = null

    val recentPdViewBg: String?
        get() = null


    val recentPdViewText: String?
        get() = null

    val productArriveData: ProductArriveInfo?
        get() = null

    val packageImgUrls: List<*>?
        get() = null

    val extraFlagInfoList: List<*>?
        get() = null

    val salesCount: Int?
        get() = null

    val productReviewScore: Float?
        get() = null

    val stockCount: Int?
        get() = null

    /**
     * The rental figure is the original price passed through SpanUtils.formatNumber, so it is
     * null-sensitive on originalPrice and only meaningful when shouldShowRentalPrice holds.
     */
    val monthlyRentalPrice: String?
        get() = SpanUtils.formatNumber(originalPrice)

    val productNumber: String?
        get() = null
    val sellerProductNumber: String?
        get() = null
    val sellerItemNumber: String?
        get() = null
    val mallCodeNumber: String?
        get() = null
    val sellTypeCode: String?
        get() = null
    val defaultProductImage: String?
        get() = null
    val entryPointDisplaying: String?

    val extraFlagInfoV2List: List<*>?
        get() = null

    val maxBenefitPrice: String?
        get() = null

    val cardPromotion: CardPromotionInfo?
        get() = null

    val horizontalProductImageUrl: String?
        get() = null

    val productReviewCount: Int?
        get() = null

    val productFlagList: List<*>?
        get() = null

    /**
     * Paired with isSendAdImpressionUrl and its setter, which record whether this URL has been
     * sent for this item.
     */
    val adImpressionUrl: String?

    val adClickIdUrl: String?
        get() = null

    val salesFlagInfoList: List<*>?
        get() = null

    val promotionComment: String?
        get() = null
    val emblemImageUrl: String?
        get() = null
    val highlightedSalePlace: String?
    var isAddWish: Boolean
    val purchaseBuyDate: String?
        get() = null
    val rankNumber: String?
        get() = null
    val saleStartDate: String?
        get() = null
    val saleStartDateNumberFormat: String?
        get() = null
    val saleEndDateNumberFormat: String?
        get() = null
    val saleStateCode: String?
        get() = null
    val salesFlagInfoV2List: List<*>?
        get() = null
    val productVideoUrl: String?
        get() = null
    val productAreaCodeGA: String?
        get() = null
    val productIndex: String?
        get() = null
    val shopNoGA: String?
        get() = null
    /**
     * A "Y"/"N" string rather than a Boolean; the default marks the item as not a set.
     */
    val productSetYN: String?
        get() = "N"

    // quantity promotion
    fun getIsQuantityDcPromotion(): Boolean? = null
    /**
     * Non-null, unlike most counts here; zero stands for no purchase count.
     */
    val purchaseBuyCount: Int
        get() = 0

    val maxBenefitPriceValue: Double?
        get() = null

    fun get360ImageId(): String? = null

    val isChargedMembersShop: Boolean
        get() = false

    val isAlcoholCategory: Boolean
        get() = false

    /**
     * Mutable alongside isAddWish, so the wish state lives on the item object itself.
     */
    var isInitWishData: Boolean

    /**
     * Read-only here; implementers must change it through setSendAdImpressionUrl, not by
     * assignment.
     */
    val isSendAdImpressionUrl: Boolean

    fun setSendAdImpressionUrl(isSend: Boolean)

    val reactionInfoData: ReactionInfo?
        get() = null

    val reactionMessage: String?
        get() = null

    val reactionBoldText: String?
        get() = null

    val itemSlot: Slot?

    fun showWishButton(): Boolean = true

    val rankingDelta: Int
        get() = 0

    val saleWaitYn: Boolean
        get() = false

    val moduleItemPosition: Int
        get() = 0

    val isAdFlagDisplay: Boolean
        get() = false

    val isAd: Boolean
        get() = false

    val isAdRenewal: Boolean
        get() = false

    val isOfficialBrand: Boolean
        get() = false

    val isOneOrOneDotOneProduct: Boolean
        get() = false

    val isLastIndex: Boolean
        get() = false

    val isNewRanking: String?
        get() = null

    /**
     * Nullable return, but the default gives a definite false, so callers must still handle null
     * from overrides.
     */
    fun showCartButton(): Boolean? = false

    /**
     * True only for sell type "CNSL" with an original price that parses above zero; for example,
     * "CNSL" with originalPrice "35000" gives true, while the same price under any other sell
     * type, or "CNSL" with originalPrice "0", gives false.
     */
    fun shouldShowRentalPrice(): Boolean =
        sellTypeCode == "CNSL" &&
                AppHelpers.parseIntOrZero(originalPrice) > 0

    fun validateAdultProduct(): Boolean = false

    fun showCoupon(): Boolean = false

    val showModuleImpressionGA: Boolean
        get() = false

    // for Ga, amplitude //
    val moduleAmplitudeJsonData: JsonObject?
        get() = null
    /**
     * A property separate from checkEnableImpression; both default to false and an implementer may
     * override either one independently.
     */
    val enableImpressionGA: Boolean
        get() = false
    val moduleAnalysisJsonDataGA: JsonObject?
        get() = null
    val moduleProductAnalysisJsonDataGA: JsonObject?
        get() = null
    fun checkEnableImpression(): Boolean = false

}
