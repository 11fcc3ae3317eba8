package app.product.state

/**
 * 쿠폰 다운로드 요청 파라미터
 */
data class CouponDownloadRequestParams(
    val cpnNos: List<Any>?,
    val discountApplyProductList: List<Any>?,
    val isRequestQtyApi: Boolean? = true,
    val fromStoreDibs: Boolean? = false,
    val showCompleteGetCouponPopup: Boolean? = true,
    val isResetPurchaseQty: Boolean? = false,
    val isSingleBenefitCheck: Boolean? = false,
    val isOrderPromotion: Boolean? = false
)
