/*
 * Immutable, value-compared parameters with coupon numbers, discount products, a store name and
 * benefit flags, all nullable.
 */
package app.product.state

data class StoreDibsStatusParams(
    val isSuper: String?,
    val isRequestBenefit: Boolean?,
    val cpnNos: List<String>?,
    val discountApplyProductList: List<Any>?,
    val storeNm: String?,
    val isSingleBenefitCheck: Boolean?
)
