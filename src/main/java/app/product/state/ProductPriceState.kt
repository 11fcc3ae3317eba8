/*
 * Mutable UI state for the product's basic price module. Each constructor argument only seeds a
 * same-named var, so callers can build the state with defaults and overwrite fields later. dlcrtYn
 * starts as "N" and dlcrtPrcDpYn starts as "Y", while the other fields start as null or false.
 */
package app.product.state

import app.product.detail2.LinkedModuleInfo
import com.renlavel.on.product.retrofit.model.OpngInfoData
import com.renlavel.on.product.retrofit.model.PriceInfoData

/**
 * 상품 기본 정보 모듈 UiState
 */
class ProductPriceState(
    productName: String? = null,
    basePrice: Long? = null,
    discountPrice: Long? = null,
    quantity: Int? = null,
    priceInfo: PriceInfoData? = null,
    opngInfo: OpngInfoData? = null,
    isBundleProduct: Boolean = false,
    dlcrtYn: String? = "N",
    dlcrtPrcDpYn: String? = "Y"
) : LinkedModuleInfo() {
    var productName = productName
    var basePrice = basePrice
    var discountPrice = discountPrice
    var quantity = quantity
    var priceInfo = priceInfo
    var opngInfo = opngInfo
    var isBundleProduct = isBundleProduct
    var dlcrtYn = dlcrtYn
    var dlcrtPrcDpYn = dlcrtPrcDpYn
    /** Name of the signed-in member, shown with the member price. */
    var userName: String? = null
}
