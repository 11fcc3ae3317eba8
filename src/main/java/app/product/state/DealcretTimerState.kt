package app.product.state

import app.product.detail2.LinkedModuleInfo
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.ProductBundle

/**
 * The members-only deal timer module: the product or, for a bundle product, the bundle whose
 * deal time it counts down.
 */
class DealcretTimerState : LinkedModuleInfo() {
    var basicInfo: BasicInfoData? = null
    var bundleInfo: ProductBundle? = null
    var isBundleProduct: Boolean = false
}
