package app.product.state

import com.renlavel.on.product.retrofit.model.DiscountApplyProductListItemData

/**
 * 쿠폰 다운로드 요청 파라미터
 */
data class CouponDownloadRequestParams(
    val cpnNos: List<String?>?,
    val discountApplyProductList: List<DiscountApplyProductListItemData?>?,
    val isRequestQtyApi: Boolean? = true,
    val fromStoreDibs: Boolean? = false,
    val showCompleteGetCouponPopup: Boolean? = true,
    val isResetPurchaseQty: Boolean? = false,
    val isSingleBenefitCheck: Boolean? = false,
    val isOrderPromotion: Boolean? = false,
    val isDiscountCouponIncluded: Boolean? = null,
    val isPurchaseCouponIncluded: Boolean? = null,
    val isQuantityDiscount: Boolean? = null,
    val discountType: String? = null
)
