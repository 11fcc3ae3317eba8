package app.product.detail2

/**
 * 상품 상세 메인 API 요청 파라미터
 */
data class RequestProductDetailMainApiParams(
    val pdNo: String,
    val mallNo: String,
    val spdNo: String? = null,
    val sitmNo: String? = null,
    val selSpdNo: String? = null,
    val isOptionUpdate: Boolean? = null,
    val isBundleOptionUpdate: Boolean? = null,
    val isBundleProductFromWeb: Boolean = false,
    val srchOnlyThisItm: Boolean? = null,
    val slTypCd: String? = null,
    val needRefreshData: Boolean? = null,
    val chNo: String? = null,
    var customType: String? = null,
) {
}
