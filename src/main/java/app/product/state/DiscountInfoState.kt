package app.product.state

import app.product.detail2.LinkedModuleInfo
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.OpngInfoData
import com.renlavel.on.product.retrofit.model.ProductBundle

/**
 * The discount area under the price: opening info, the event put-box, promotion and
 * marketing-agreement pages, and the product or bundle it belongs to.
 */
class DiscountInfoState : LinkedModuleInfo() {
    var opngInfo: OpngInfoData? = null
    var eventProductPutboxUrl: String? = null
    var promotionAdditionFavorUrl: String? = null
    var marketingAgreementUrl: String? = null
    var isBundleProduct: Boolean = false
    var basicInfo: BasicInfoData? = null
    var bundleInfo: ProductBundle? = null
}
