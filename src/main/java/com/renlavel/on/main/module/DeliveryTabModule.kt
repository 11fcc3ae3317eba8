/*
 * Turns one module's server data into a view entry in a LotteOnDataSet, choosing the view by the
 * module id given at construction. The caller builds the module with context such as mall number,
 * area id and shipping point data, then calls createViewEntity once per module. A matching branch
 * copies that context onto the entity before adding it. Data that fails the cast, or a module id
 * with no branch, adds nothing.
 */
package com.renlavel.on.main.module

import com.renlavel.on.retrofit.converter.entity.DMyAddressEntity
import com.renlavel.on.retrofit.converter.entity.DeliveryEndTimeDataEntity
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet
import com.renlavel.on.ui.recyclerview.viewholder.BannerDeliveryEntity
import com.renlavel.on.ui.recyclerview.viewholder.MyDeliveryEntity

class DeliveryTabModule(
    private val theModuleId: String,
    private val theAreaId: String? = null,
    private val theMallNo: String,
    private val theChrgMbShopYn: String? = null,
    private val theIsAdultMember: Boolean = false,
    private val theUserName: String? = null,
    private val theCartBtnEpsrYn: String? = null,
    private val theShippingPointSppData: Triple<String, String, String>? = null
) {
    /**
     * Adds the view matching this module id to the data set.
     */
    fun createViewEntity(moduleData: ModuleInfo<ModuleItemInfo>, dataSet: LotteOnDataSet) {
        // The branch is picked by theModuleId alone, not by the type of moduleData. For example,
        // id "seltDMyAddress" with data that is not a DMyAddressEntity fails the safe cast and
        // adds nothing.
        when (theModuleId) {
            "seltDDelivery01" -> {
                //배송 가능지역 설정 배너
                val deliveryInfoEntity: BannerDeliveryEntity? =
                    moduleData as? BannerDeliveryEntity?
                deliveryInfoEntity?.let {
                    // The context fields are set before the entity is added, because the data set
                    // receives this same object.
                    it.shippingPointSppData = theShippingPointSppData
                    it.mallNo = theMallNo
                    it.areaId = theAreaId
                    dataSet.addBannerDeliveryInfoView(it)
                }
            }
            "seltDDelivery02" -> {
                //배송 도착시간/가능지역 설정 등 얼럿 타이틀
                val entity: DeliveryEndTimeDataEntity? = moduleData as? DeliveryEndTimeDataEntity?
                entity?.let { deliveryEndTimeDataEntity ->
                    if (theMallNo == "4" && deliveryEndTimeDataEntity.isPickupShopSet) {
                        // This returns from createViewEntity itself, so for mall number "4" with a
                        // pickup shop set, no end-time view is added.
                        return
                    }
                    if (deliveryEndTimeDataEntity.afflSqncTypCd.isNullOrEmpty().not()) {
                        // Only the "DRT_DV" type adds a view. A null, empty or any other
                        // afflSqncTypCd adds nothing.
                        if (deliveryEndTimeDataEntity.afflSqncTypCd == "DRT_DV") {
                            deliveryEndTimeDataEntity.mallNo = theMallNo
                            deliveryEndTimeDataEntity.areaId = theAreaId
                            dataSet.addDeliveryEndTimeView(deliveryEndTimeDataEntity)
                        }
                    }
                }
            }
            "seltDMyAddress" -> {
                //배송지 바로 설정/변경
                val myAddressData = moduleData as? DMyAddressEntity?
                (myAddressData)?.let {
                    dataSet.addMyDeliveryAddressView(it)
                }
            }
            "d_my_delivery" -> {
                //최근배송 상품
                val entity: ModuleInfo<ModuleItemInfo> = MyDeliveryEntity()
                // A new MyDeliveryEntity is built instead of casting moduleData. Only the grocery
                // info and view type copied here, plus this module's id and area, reach the data
                // set.
                entity.groceryDeliveryInfo = moduleData.groceryDeliveryInfo
                entity.moduleId = theModuleId
                entity.areaId = theAreaId
                entity.viewType = moduleData.viewType
                dataSet.addMyDeliveryGridItemView(entity)
            }
            else -> {
                //no-op
            }
        }
    }
}
