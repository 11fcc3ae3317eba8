/*
 * Builds an OnersInfoViewEntity whose onerData is the response's list as given. A null list stays
 * null, and viewType is not set here.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The owners membership module seltDOnersInfo: the viewer's membership entries. */
class OnersInfoDummyEntity : CommonDummyModuleEntity() {
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        OnersInfoViewEntity().apply { onerData = rawModel.onerData }
}
