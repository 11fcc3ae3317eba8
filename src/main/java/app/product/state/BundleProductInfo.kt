/*
 * Carries basic product data and bundle data for a linked module, with a bundle flag that stays
 * false unless a caller sets it.
 */
package app.product.state

import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.ProductBundle
import app.product.detail2.LinkedModuleInfo

class BundleProductInfo(
    var basicInfo: BasicInfoData? = null,
    var bundleInfo: ProductBundle? = null,
    var isBundleProduct: Boolean = false
) : LinkedModuleInfo()
