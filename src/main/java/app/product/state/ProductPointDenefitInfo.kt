package app.product.state

import app.product.detail2.LinkedModuleInfo
import com.renlavel.on.product.retrofit.model.BnftInfoData

/**
 * The point benefit module: the benefit info and the promotion, point-join and card installment
 * pages it links to.
 */
class ProductPointDenefitInfo : LinkedModuleInfo() {
    var linkUrl: String? = null
    var lpointJoinUrl: String? = null
    var cardInstallmentUrl: String? = null
    var bnftInfo: BnftInfoData? = null
}
