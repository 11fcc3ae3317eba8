/*
 * Carries optional flags for a favor box benefit request. As a data class, it can be compared and
 * copied with single flags changed.
 */
package app.product.state

/**
 * Most fields default to null, so "not set" stays distinct from false. The exceptions are
 * isRequestAdditionFavorInfoListApi and isDiscountCouponLayoutSelect, which default to false.
 */
data class FavorBoxBenefitRequestParams(
    val isRequestQtyApi: Boolean? = null,
    val discountApplyProductList: List<Any>? = null,
    val isRequestAdditionFavorInfoListApi: Boolean? = false,
    val fromOptionApi: Boolean? = null,
    val isResetPurchaseQty: Boolean? = null,
    val isSingleBenefitCheck: Boolean? = null,
    val isOrderPromotion: Boolean? = null,
    val isDiscountCouponLayoutSelect: Boolean? = false,
    val isDiscountCouponIncluded: Boolean? = null,
    val discountType: String? = null,
    val isQuantityDiscount: Boolean? = null,
    val priceBenefit: Boolean? = null,
    val isOption: Boolean? = null,
    val isRefresh: Boolean? = null
)
