package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * The banner that asks for the delivery area (d_delivery_01). shippingPointSppData is the member's
 * delivery point, when known.
 */
class BannerDeliveryEntity : ModuleInfo<ModuleItemInfo>() {
    var shippingPointSppData: Triple<String, String, String>? = null

    /** The kind of delivery the message is about (the module's deliType). */
    var deliType: String? = null

    /** The time text of the message, painted in the mall colour (the module's deliTime). */
    var deliTime: String? = null
}
