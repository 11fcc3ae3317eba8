package com.renlavel.on.product.entity

import androidx.annotation.Keep
import app.product.detail2.LinkedModuleInfo
import app.util.formatNumber
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.DealInfoData
import com.renlavel.on.product.retrofit.model.DeliveryProductTypeCode
import com.renlavel.on.product.retrofit.model.DlvInfoData
import com.renlavel.on.product.retrofit.model.LinkAndParams

/**
 * The delivery module of the product page. linkAndParams opens the delivery-cost saving products,
 * extraLinkAndParams the delivery notice.
 */
@Keep
class PDDeliveryEntity : LinkedModuleInfo() {
    var dlvInfoData: DlvInfoData? = null
    var dealInfoData: DealInfoData? = null
    var basicInfoData: BasicInfoData? = null
    var extraLinkAndParams: LinkAndParams? = null

    /** Set once the delivery-cost saving products were asked for, so a rebind does not ask again. */
    var isReqeustData: Boolean = false
    var requestDeliveryCstProductData: ((PDDeliveryEntity) -> Unit)? = null
    /** Whether there are products that save delivery cost when bought together. */
    var hasDeliveryCstProduct: Boolean = false

    /** Smart-pick only product. */
    val isSmartPickEUse: Boolean
        get() = dlvInfoData?.spicEusePdYn == "Y"

    /** E-coupon product: nothing is shipped. */
    val isECouponUse: Boolean
        get() = dlvInfoData?.dvPdTypCd == DeliveryProductTypeCode.ECPN.name

    /** Quick-delivery only product. */
    val isQuickDeliveryEUse: Boolean
        get() = dlvInfoData?.qckDvEuseYn == "Y"

    /** Extra fee for remote places, formatted ("0" when there is none). */
    fun deliveryFeeInRemotePrice(): String = formatNumber(dlvInfoData?.inrmAdtnDvCst ?: 0)

    /** Extra fee for Jeju, formatted ("0" when there is none). */
    fun deliveryFeeInJeju(): String = formatNumber(dlvInfoData?.jejuAdtnDvCst ?: 0)
}
