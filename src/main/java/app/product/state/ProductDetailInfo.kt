/*
 * Describes a product for a linked module: seller and basic data, price and detail types, names
 * and codes, plus two callbacks a host can attach.
 */
package app.product.state

import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.SlrInfoData
import app.product.detail2.LinkedModuleInfo
import app.product.ContactType
import app.product.InquiryType

class ProductDetailInfo(
    val slrInfo: SlrInfoData? = null,
    var basicInfo: BasicInfoData? = null,
    val priceInfo: ContactType? = null,
    val detailInfo: InquiryType? = null,
    val productName: String? = null,
    val brandName: String? = null,
    var categoryCode: String? = null,
    val sellerName: String? = null,
    val regionCode: String? = null
) : LinkedModuleInfo() {
    /**
     * Both callbacks default to null and must be invoked null-safely; optionInfo takes a nullable
     * string and a flag.
     */
    var optionInfo: ((String?, Boolean) -> Unit)? = null
    var dialogInfo: ((Any?) -> Unit)? = null
}
