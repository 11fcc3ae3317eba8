/*
 * Converts a raw time-deal dummy module into a TimeDealMainEntity, carrying over the day, time,
 * countdown and shop number and converting the deal list.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.TimeDealData
import com.renlavel.on.retrofit.model.TimeDealMainEntity

/** The time deal modules seltDTimedeal01/05: the current day and time and the deals by time slot. */
class TimeDealMainDummyEntity : CommonDummyModuleEntity() {
    /**
     * Missing string fields become empty strings rather than null, the deal list goes through
     * convert, and requestId is set after construction from the raw request id, empty when absent.
     */
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        TimeDealMainEntity(
            nowDay = rawModel.nowDay.orEmpty(),
            nowTime = rawModel.nowTime.orEmpty(),
            nowCntTime = rawModel.nowCntTime.orEmpty(),
            timedealShopNo = rawModel.timedealShopNo.orEmpty(),
            tmDealList = convert<List<TimeDealData>>(rawModel.tmDealList)
        ).apply { requestId = rawModel.dummyModuleRequestId.orEmpty() }
}
