/*
 * Turns a raw seltDDelivery01 module into a BannerDeliveryEntity that carries only the raw model's
 * deliType and deliTime, leaving its shippingPointSppData null.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The delivery banner seltDDelivery01: the delivery type and time it shows. */
class BannerDeliveryDummyEntity : CommonDummyModuleEntity() {
    /**
     * Each call builds a new entity, so results never share state.
     */
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        BannerDeliveryEntity().apply {
            deliType = rawModel.deliType
            deliTime = rawModel.deliTime
        }
}
