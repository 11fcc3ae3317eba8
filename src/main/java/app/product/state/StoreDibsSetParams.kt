/*
 * Immutable parameter bundle of coupon numbers, discount products and request flags, compared by
 * value.
 */
package app.product.state

data class StoreDibsSetParams(
    val cpnNos: List<String>?,
    val discountApplyProductList: List<Any>?,
    val isRequestQtyApi: Boolean?,
    val isSuper: String?,
    val isSingleBenefitCheck: Boolean?
)
