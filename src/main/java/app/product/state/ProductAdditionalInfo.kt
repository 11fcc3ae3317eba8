package app.product.state

import app.product.detail2.LinkedModuleInfo
import com.renlavel.on.product.retrofit.model.WebViewLinkV2

/**
 * The additional information module: which notices apply to the product (book culture
 * deduction, break-home pickup, cashable, clearance, used, store pickup) and the pages they link.
 */
class ProductAdditionalInfo : LinkedModuleInfo() {
    var isBookCultCstDdct: Boolean = false
    var isBrkHmapPkcpPsb: Boolean = false
    var isCshbltyPd: Boolean = false
    var isClrnc: Boolean = false
    var isUsedProduct: Boolean = false
    var isStorePickup: Boolean = false
    var isbnCd: String = ""
    var webViewLink: WebViewLinkV2? = null
    var pdStatCdNm: String? = null
}
