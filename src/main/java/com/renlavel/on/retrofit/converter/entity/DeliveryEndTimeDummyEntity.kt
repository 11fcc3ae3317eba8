/*
 * Builds the delivery cut-off module from the raw model's nearest-sequence info, falling back to
 * an empty ModuleInfo when that info is absent.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.DummyModuleEntityInterface
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

class DeliveryEndTimeDummyEntity : DummyModuleEntityInterface {
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> {

        // Without nearstSqncInfo nothing is built, even if the pickup-shop flag is present.
        return rawModel.nearstSqncInfo?.let { deliveryInfo ->

            val isPickupShopSet = rawModel.isPickupShopSet ?: false

            DeliveryEndTimeDataEntity(
                trGrpCd = deliveryInfo.trGrpCd,
                afflSqncTypCd = deliveryInfo.afflSqncTypCd,
                sqncDayText = deliveryInfo.sqncDayText,
                sqncTimeText = deliveryInfo.sqncTimeText,
                isHoliday = deliveryInfo.isHoliday ?: false,
                hasFeasibleDrtDvSqnc = deliveryInfo.hasFeasibleDrtDvSqnc ?: false,
                isPickupShopSet = isPickupShopSet
            ).also { deliveryEndTimeDataEntity ->
                deliveryEndTimeDataEntity.linkUrl = deliveryInfo.linkUrl
            }

        } ?: ModuleInfo()
    }
}
